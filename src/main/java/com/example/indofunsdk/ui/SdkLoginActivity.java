package com.example.indofunsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkEventsUtil;
import com.example.indofunsdk.config.SdkPreferencesUtils;
import com.example.indofunsdk.config.SdkResoureUtil;
import com.example.indofunsdk.config.SdkTiktokEventUtil;
import com.example.indofunsdk.config.SdkToastUtil;
import com.example.indofunsdk.config.SdkTools;
import com.example.indofunsdk.model.SdkLoginResult;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Login screen opened by INDOPlatformService.indofunSDKLoginCallBack: guest, account, register,
 * Google, Facebook and forgot password. Finishing without a login reports onLoginCancel.
 */
public class SdkLoginActivity extends Activity {

    private static final String TAG = "SdkLoginActivity";

    private View loginPanel, registerPanel, forgotPanel;
    private EditText nameEdit, passwordEdit;
    private EditText registerNameEdit, registerEmailEdit, registerPasswordEdit;
    private EditText forgotEmailEdit;
    private CallbackManager callbackManager;

    /**
     * Set once a login succeeded, so onDestroy knows whether leaving the screen is a cancel.
     */
    private boolean loggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SdkResoureUtil.getComponentsLayoutId(this, "sdk_activity_login"));
        initview();
    }

    private void initview() {
        loginPanel = findViewById(SdkResoureUtil.getId(this, "sdk_login_panel"));
        registerPanel = findViewById(SdkResoureUtil.getId(this, "sdk_register_panel"));
        forgotPanel = findViewById(SdkResoureUtil.getId(this, "sdk_forgot_panel"));
        nameEdit = findViewById(SdkResoureUtil.getId(this, "sdk_login_name_et"));
        passwordEdit = findViewById(SdkResoureUtil.getId(this, "sdk_login_password_et"));
        registerNameEdit = findViewById(SdkResoureUtil.getId(this, "sdk_register_name_et"));
        registerEmailEdit = findViewById(SdkResoureUtil.getId(this, "sdk_register_email_et"));
        registerPasswordEdit = findViewById(SdkResoureUtil.getId(this, "sdk_register_password_et"));
        forgotEmailEdit = findViewById(SdkResoureUtil.getId(this, "sdk_forgot_email_et"));

        // The last account that logged in here is offered again.
        ArrayList<String> accounts = savedAccounts();
        if (!accounts.isEmpty()) {
            nameEdit.setText(accounts.get(0));
        }

        findViewById(SdkResoureUtil.getId(this, "sdk_login_close_btn")).setOnClickListener(v -> finish());
        findViewById(SdkResoureUtil.getId(this, "sdk_login_guest_btn")).setOnClickListener(v -> guestLogin());
        findViewById(SdkResoureUtil.getId(this, "sdk_login_submit_btn")).setOnClickListener(v -> accountLogin());
        findViewById(SdkResoureUtil.getId(this, "sdk_login_google_btn")).setOnClickListener(v -> googleLogin());
        findViewById(SdkResoureUtil.getId(this, "sdk_login_facebook_btn")).setOnClickListener(v -> facebookLogin());
        findViewById(SdkResoureUtil.getId(this, "sdk_login_register_btn")).setOnClickListener(v -> showPanel(registerPanel));
        findViewById(SdkResoureUtil.getId(this, "sdk_login_forgot_btn")).setOnClickListener(v -> showPanel(forgotPanel));
        findViewById(SdkResoureUtil.getId(this, "sdk_register_submit_btn")).setOnClickListener(v -> register());
        findViewById(SdkResoureUtil.getId(this, "sdk_register_back_btn")).setOnClickListener(v -> showPanel(loginPanel));
        findViewById(SdkResoureUtil.getId(this, "sdk_forgot_submit_btn")).setOnClickListener(v -> forgotPassword());
        findViewById(SdkResoureUtil.getId(this, "sdk_forgot_back_btn")).setOnClickListener(v -> showPanel(loginPanel));
    }

    private void showPanel(View panel) {
        loginPanel.setVisibility(panel == loginPanel ? View.VISIBLE : View.GONE);
        registerPanel.setVisibility(panel == registerPanel ? View.VISIBLE : View.GONE);
        forgotPanel.setVisibility(panel == forgotPanel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the register and forgot forms for the login form first.
        if (loginPanel.getVisibility() != View.VISIBLE) {
            showPanel(loginPanel);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!loggedIn && isFinishing() && INDOPlatformService.mlogincallBack != null) {
            INDOPlatformService.mlogincallBack.onLoginCancel(true);
        }
    }

    private void guestLogin() {
        INDORequest.guestLoginWithURL(SdkConstants.GUEST_LOGIN, new LoginResultCallBack(SdkEventsUtil::eventGuestLogin, null));
    }

    private void accountLogin() {
        String name = nameEdit.getText().toString().trim();
        String pass = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_empty_account));
            return;
        }
        INDORequest.accountLoginWithURL(SdkConstants.ACCOUNT_LOGIN, name, pass, new LoginResultCallBack(SdkEventsUtil::eventOfficialAccountLogin, name));
    }

    private void register() {
        String name = registerNameEdit.getText().toString().trim();
        String email = registerEmailEdit.getText().toString().trim();
        String pass = registerPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_empty_name));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_bad_email));
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_empty_password));
            return;
        }
        INDORequest.accountRegisterWithURL(SdkConstants.REGISTER_INDOFUN, name, email, pass, new LoginResultCallBack(SdkEventsUtil::eventAccountCreationComplete, name));
    }

    private void forgotPassword() {
        String email = forgotEmailEdit.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_bad_email));
            return;
        }
        INDORequest.forgetPasswordWithURL(SdkConstants.FORGET_PASSWORD, email, new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String result) {
                SdkLoginResult reply = parse(result);
                if (reply != null) {
                    SdkToastUtil.showToastSync(reply.getMessage());
                    if (reply.getStatus() == 1) {
                        runOnUiThread(() -> showPanel(loginPanel));
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
            }
        });
    }

    private void googleLogin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(SdkConstants.DEFAULT_WEB_CLIENT_ID)
                .requestEmail()
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), SdkConstants.RC_SIGN_IN);
    }

    private void facebookLogin() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                INDORequest.login3rdWithURL(SdkConstants.SOCIAL_LOGIN, "facebook", loginResult.getAccessToken().getToken(),
                        loginResult.getAccessToken().getUserId(), new LoginResultCallBack(SdkEventsUtil::eventFacebookAccountLogin, null));
            }

            @Override
            public void onCancel() {
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_sign_in_failed));
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "facebook login: " + error.getMessage());
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_sign_in_failed));
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SdkConstants.RC_SIGN_IN) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                INDORequest.login3rdWithURL(SdkConstants.SOCIAL_LOGIN, "google", account.getIdToken(), account.getId(),
                        new LoginResultCallBack(SdkEventsUtil::eventGoogleAccountLogin, null));
            } catch (ApiException e) {
                Log.e(TAG, "google login: " + e.getMessage());
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_sign_in_failed));
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Null when the reply is not a login reply; the reason is logged.
     */
    private SdkLoginResult parse(String response) {
        if (!SdkTools.isJson(response)) {
            Log.e(TAG, "invalid response: " + response);
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
            return null;
        }
        try {
            return new Gson().fromJson(response, SdkLoginResult.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "unparsable response: " + e.getMessage());
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
            return null;
        }
    }

    /**
     * Does what INDOPlatformService's own login paths do on success: saves loginToken, sets
     * loginResult, reports onLoginSuccess and the login events. account, when not null, is kept
     * under SAVE_ACCOUNT_KEY for the next login.
     */
    private void loginSuccess(SdkLoginResult result, Runnable event, String account) {
        INDOPlatformService.loginResult = result;
        SdkPreferencesUtils.saveValueWithKey("loginToken", result.getData().getAccess_token(), this);
        if (account != null) {
            saveAccount(account);
        }
        loggedIn = true;
        INDOPlatformService.mlogincallBack.onLoginSuccess(result.getData().getUser_id(), result.getData().getAccess_token());
        event.run();
        SdkEventsUtil.eventLoginComplete();
        SdkTiktokEventUtil.ttLogin();
        finish();
    }

    private ArrayList<String> savedAccounts() {
        String json = SdkPreferencesUtils.getValueWithKey(SdkConstants.SAVE_ACCOUNT_KEY, this);
        ArrayList<String> accounts = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                accounts = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "saved accounts: " + e.getMessage());
            }
        }
        return accounts == null ? new ArrayList<>() : accounts;
    }

    private void saveAccount(String account) {
        ArrayList<String> accounts = savedAccounts();
        accounts.remove(account);
        accounts.add(0, account);
        SdkPreferencesUtils.saveValueWithKey(SdkConstants.SAVE_ACCOUNT_KEY, new Gson().toJson(accounts), this);
    }

    /**
     * Handles the reply of every login request of this screen; event sends the login kind's
     * event.
     */
    private class LoginResultCallBack implements INDORequest.ResultCallBack {
        private final Runnable event;
        private final String account;

        LoginResultCallBack(Runnable event, String account) {
            this.event = event;
            this.account = account;
        }

        @Override
        public void onSuccess(String response) {
            SdkLoginResult result = parse(response);
            if (result == null) {
                return;
            }
            if (result.getStatus() == 1) {
                runOnUiThread(() -> loginSuccess(result, event, account));
            } else {
                SdkToastUtil.showToastSync(result.getMessage());
            }
        }

        @Override
        public void onFailure(Exception e) {
            Log.e(TAG, "login onFailure: " + e.getMessage());
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
        }
    }
}
