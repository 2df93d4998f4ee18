package com.example.indofunsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.callback.Dialoglistener;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkDialogUtils;
import com.example.indofunsdk.config.SdkPreferencesUtils;
import com.example.indofunsdk.config.SdkResoureUtil;
import com.example.indofunsdk.config.SdkToastUtil;
import com.example.indofunsdk.config.SdkTools;
import com.example.indofunsdk.model.SdkUserProfile;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

/**
 * Personal centre opened by INDOPlatformService.indofunPersonalCenterLogoutCallBack: profile,
 * profile edit, password change, binding, account deletion and logout.
 */
public class SdkCenterActivity extends Activity {

    private static final String TAG = "SdkCenterActivity";

    private TextView idText, nameText, emailText;
    private EditText nameEdit, emailEdit, currentPasswordEdit, newPasswordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SdkResoureUtil.getComponentsLayoutId(this, "sdk_activity_center"));
        initview();
    }

    private void initview() {
        idText = findViewById(SdkResoureUtil.getId(this, "sdk_center_id_tv"));
        nameText = findViewById(SdkResoureUtil.getId(this, "sdk_center_name_tv"));
        emailText = findViewById(SdkResoureUtil.getId(this, "sdk_center_email_tv"));
        nameEdit = findViewById(SdkResoureUtil.getId(this, "sdk_center_name_et"));
        emailEdit = findViewById(SdkResoureUtil.getId(this, "sdk_center_email_et"));
        currentPasswordEdit = findViewById(SdkResoureUtil.getId(this, "sdk_center_current_password_et"));
        newPasswordEdit = findViewById(SdkResoureUtil.getId(this, "sdk_center_new_password_et"));

        findViewById(SdkResoureUtil.getId(this, "sdk_center_close_btn")).setOnClickListener(v -> finish());
        findViewById(SdkResoureUtil.getId(this, "sdk_center_save_btn")).setOnClickListener(v -> saveProfile());
        findViewById(SdkResoureUtil.getId(this, "sdk_center_password_btn")).setOnClickListener(v -> changePassword());
        findViewById(SdkResoureUtil.getId(this, "sdk_center_bind_btn")).setOnClickListener(v -> {
            Intent intent = new Intent(this, SdkBindAccActivity.class);
            intent.putExtra("is_hide_back", false);
            intent.putExtra("is_hide_close", false);
            startActivity(intent);
        });
        findViewById(SdkResoureUtil.getId(this, "sdk_center_delete_btn")).setOnClickListener(v -> confirmDelete());
        findViewById(SdkResoureUtil.getId(this, "sdk_center_logout_btn")).setOnClickListener(v -> logout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a change made on the bind screen shows at once.
        loadProfile();
    }

    private void loadProfile() {
        INDORequest.getUserProfileWithURL(SdkConstants.CHANGE_PROFILE, new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {
                SdkUserProfile profile = parse(response);
                if (profile == null) {
                    return;
                }
                if (profile.getStatus() == 1) {
                    SdkUserProfile.DataBean.UserBean user = profile.getData().getUser();
                    runOnUiThread(() -> {
                        idText.setText(String.valueOf(user.getUser_id()));
                        nameText.setText(user.getName());
                        emailText.setText(user.getEmail());
                        nameEdit.setText(user.getName());
                        emailEdit.setText(user.getEmail());
                    });
                } else {
                    SdkToastUtil.showToastSync(profile.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "users/me onFailure: " + e.getMessage());
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
            }
        });
    }

    private void saveProfile() {
        String name = nameEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_empty_name));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_bad_email));
            return;
        }
        INDORequest.updateProfileWithURL(SdkConstants.CHANGE_PROFILE, name, email, new ReplyCallBack(this::loadProfile));
    }

    private void changePassword() {
        String current = currentPasswordEdit.getText().toString();
        String password = newPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(password)) {
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_empty_passwords));
            return;
        }
        INDORequest.updatePasswordWithURL(SdkConstants.CHANGE_PROFILE, current, password, new ReplyCallBack(() -> runOnUiThread(() -> {
            currentPasswordEdit.setText("");
            newPasswordEdit.setText("");
        })));
    }

    private void confirmDelete() {
        new SdkDialogUtils(this, getString(R.string.partIui_delete_tips), new Dialoglistener() {
            @Override
            public void sureBtnClick() {
                INDORequest.deleteAccountWithURL(SdkConstants.CHANGE_PROFILE, new ReplyCallBack(() -> runOnUiThread(() -> logout())));
            }

            @Override
            public void cancelBtnClick() {

            }
        }).show();
    }

    /**
     * Clears the saved login and tells the game through LogoutcallBack.
     */
    private void logout() {
        SdkPreferencesUtils.saveValueWithKey("loginToken", "", this);
        INDOPlatformService.loginResult = null;
        if (INDOPlatformService.mlogoutcallBack != null) {
            INDOPlatformService.mlogoutcallBack.onLogout(true);
        }
        finish();
    }

    private SdkUserProfile parse(String response) {
        if (!SdkTools.isJson(response)) {
            Log.e(TAG, "invalid response: " + response);
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
            return null;
        }
        try {
            return new Gson().fromJson(response, SdkUserProfile.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "unparsable response: " + e.getMessage());
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
            return null;
        }
    }

    /**
     * Shows the server's message of a users/me change and runs onAccepted when its status is 1.
     * Only status and message are read, whatever data the reply carries.
     */
    private class ReplyCallBack implements INDORequest.ResultCallBack {
        private final Runnable onAccepted;

        ReplyCallBack(Runnable onAccepted) {
            this.onAccepted = onAccepted;
        }

        @Override
        public void onSuccess(String response) {
            if (!SdkTools.isJson(response)) {
                Log.e(TAG, "invalid response: " + response);
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
                return;
            }
            JsonObject reply = JsonParser.parseString(response).getAsJsonObject();
            if (reply.has("message") && !reply.get("message").isJsonNull()) {
                SdkToastUtil.showToastSync(reply.get("message").getAsString());
            }
            if (reply.has("status") && reply.get("status").getAsInt() == 1) {
                onAccepted.run();
            }
        }

        @Override
        public void onFailure(Exception e) {
            Log.e(TAG, "onFailure: " + e.getMessage());
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
        }
    }
}
