/*
 * Each onResume fetches users/me and copies the user into both the read-only texts and the edit
 * fields. Save, password change and deletion all send to the same CHANGE_PROFILE constant through
 * different INDORequest methods, and answer through ReplyCallBack. Each accepted reply has its own
 * follow-up: reloading the profile, clearing the password fields, or logging out. Logout clears
 * the saved token and the in-memory login, calls the game's logout listener and closes the screen.
 */
package com.example.indofunsdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.callback.Dialoglistener;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkDeleteAccountDialog;
import com.example.indofunsdk.config.SdkPreferencesUtils;
import com.example.indofunsdk.config.SdkToastUtil;
import com.example.indofunsdk.model.SdkUserProfile;

/**
 * Personal centre opened by INDOPlatformService.indofunPersonalCenterLogoutCallBack: profile,
 * profile edit, password change, binding, account deletion and logout.
 */
public class SdkCenterActivity extends SdkBaseActivity {

    /**
     * The texts show the server's values. The edits start as copies of them and are what
     * saveProfile sends.
     */
    private TextView idText, nameText, emailText;
    private EditText nameEdit, emailEdit, currentPasswordEdit, newPasswordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout("sdk_activity_center");
        initview();
    }

    private void initview() {
        idText = view("sdk_center_id_tv");
        nameText = view("sdk_center_name_tv");
        emailText = view("sdk_center_email_tv");
        nameEdit = view("sdk_center_name_et");
        emailEdit = view("sdk_center_email_et");
        currentPasswordEdit = view("sdk_center_current_password_et");
        newPasswordEdit = view("sdk_center_new_password_et");

        onClick("sdk_center_close_btn", v -> finish());
        onClick("sdk_center_save_btn", v -> saveProfile());
        onClick("sdk_center_password_btn", v -> changePassword());
        onClick("sdk_center_bind_btn", v -> {
            Intent intent = new Intent(this, SdkBindAccActivity.class);
            // Both extras are false, so both leave buttons stay visible, unlike the guest path
            // from pay.
            intent.putExtra("is_hide_back", false);
            intent.putExtra("is_hide_close", false);
            startActivity(intent);
        });
        onClick("sdk_center_delete_btn", v -> confirmDelete());
        onClick("sdk_center_logout_btn", v -> logout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a change made on the bind screen shows at once.
        loadProfile();
    }

    private void loadProfile() {
        // The reply's status is read here instead of through ReplyCallBack, because the user data
        // is needed. An accepted reply shows no message.
        INDORequest.getUserProfileWithURL(SdkConstants.CHANGE_PROFILE, new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {
                SdkUserProfile profile = parse(response, SdkUserProfile.class);
                if (profile == null) {
                    return;
                }
                if (profile.getStatus() == 1) {
                    SdkUserProfile.DataBean.UserBean user = profile.getData().getUser();
                    // The view updates are posted to the main thread, whichever thread delivers
                    // the reply.
                    runOnUiThread(() -> {
                        idText.setText(String.valueOf(user.getUser_id()));
                        nameText.setText(user.getName());
                        emailText.setText(user.getEmail());
                        nameEdit.setText(user.getName());
                        emailEdit.setText(user.getEmail());
                    });
                } else {
                    // A rejected reply shows only the server's message, and the fields keep their
                    // previous contents.
                    SdkToastUtil.showToastSync(profile.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "users/me onFailure: " + e.getMessage());
                toast(R.string.sdk_screen_msg_failed);
            }
        });
    }

    private void saveProfile() {
        String name = nameEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        // Name is checked before email, so only the first empty field is reported.
        if (TextUtils.isEmpty(name)) {
            toast(R.string.sdk_screen_msg_empty_name);
            return;
        }
        if (TextUtils.isEmpty(email)) {
            toast(R.string.sdk_screen_msg_empty_email);
            return;
        }
        // An accepted save reloads the profile, so the texts show what the server stored rather
        // than what was typed.
        INDORequest.updateProfileWithURL(SdkConstants.CHANGE_PROFILE, name, email, new ReplyCallBack(this::loadProfile));
    }

    private void changePassword() {
        String current = currentPasswordEdit.getText().toString();
        String password = newPasswordEdit.getText().toString();
        // Both passwords only need to be non-empty. Their content is left for the server to judge.
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(password)) {
            toast(R.string.sdk_screen_msg_empty_passwords);
            return;
        }
        // The fields are cleared only when the change is accepted, so a rejected attempt keeps
        // what was typed for a retry.
        INDORequest.updatePasswordWithURL(SdkConstants.CHANGE_PROFILE, current, password, new ReplyCallBack(() -> runOnUiThread(() -> {
            currentPasswordEdit.setText("");
            newPasswordEdit.setText("");
        })));
    }

    private void confirmDelete() {
        // Nothing is sent until the user confirms. Cancelling does nothing.
        new SdkDeleteAccountDialog(this, getString(R.string.sdk_screen_delete_tips), new Dialoglistener() {
            @Override
            public void sureBtnClick() {
                // Logout runs only after the server accepts the deletion, and on the main thread
                // because it finishes the activity.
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
        // Saving "" rather than removing the key reads back the same way, because getValueWithKey
        // also returns "" for a missing key. getLoginAccess_token therefore finds no token.
        SdkPreferencesUtils.saveValueWithKey("loginToken", "", this);
        // With loginResult null, getLoginUser_id returns "" and getLoginAccess_token falls back to
        // the token just cleared.
        INDOPlatformService.loginResult = null;
        // The listener is optional. Without one, the logout happens silently before the screen
        // closes.
        if (INDOPlatformService.mlogoutcallBack != null) {
            INDOPlatformService.mlogoutcallBack.onLogout(true);
        }
        finish();
    }
}
