/*
 * Runs the SDK's login screen: one layout holds login, register and forgot-password panels, and
 * showPanel keeps just one of them visible. Guest, account, register and social sign-in
 * (onSignedIn, an override of the base activity) each send a request through INDORequest with a
 * LoginResultCallBack, which parses the reply and, on status 1, hands it to loginSuccess on the UI
 * thread. loginSuccess stores the result and token, saves the account name, reports onLoginSuccess
 * and the events, sets loggedIn and finishes. onDestroy reads loggedIn to tell a finished login
 * from a cancel, and account names persist in the preferences as a JSON list, newest first.
 */
package com.example.indofunsdk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkEventsUtil;
import com.example.indofunsdk.config.SdkPreferencesUtils;
import com.example.indofunsdk.config.SdkTiktokEventUtil;
import com.example.indofunsdk.config.SdkToastUtil;
import com.example.indofunsdk.model.SdkLoginResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Login screen opened by INDOPlatformService.indofunSDKLoginCallBack: guest, account, register,
 * Google, Facebook and forgot password. Finishing without a login reports onLoginCancel.
 */
public class SdkLoginActivity extends SdkBaseActivity {

    /**
     * The three panels share one layout; showPanel makes one VISIBLE and the other two GONE, and
     * onBackPressed reads loginPanel's visibility to decide where Back goes.
     */
    private View loginPanel, registerPanel, forgotPanel;
    private EditText nameEdit, passwordEdit;
    private EditText registerNameEdit, registerEmailEdit, registerPasswordEdit;
    private EditText forgotEmailEdit;

    /**
     * Set once a login succeeded, so onDestroy knows whether leaving the screen is a cancel.
     */
    private boolean loggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout("sdk_activity_login");
        // initview looks views up by their layout names, so it must follow setContentLayout.
        initview();
    }

    private void initview() {
        loginPanel = view("sdk_login_panel");
        registerPanel = view("sdk_register_panel");
        forgotPanel = view("sdk_forgot_panel");
        nameEdit = view("sdk_login_name_et");
        passwordEdit = view("sdk_login_password_et");
        registerNameEdit = view("sdk_register_name_et");
        registerEmailEdit = view("sdk_register_email_et");
        registerPasswordEdit = view("sdk_register_password_et");
        forgotEmailEdit = view("sdk_forgot_email_et");

        // The last account that logged in here is offered again.
        ArrayList<String> accounts = savedAccounts();
        // savedAccounts never returns null, and saveAccount puts the newest name at index 0, so
        // get(0) is the account saved most recently.
        if (!accounts.isEmpty()) {
            nameEdit.setText(accounts.get(0));
        }

        // Closing without a login lets onDestroy send onLoginCancel(true), since loggedIn is still
        // false then.
        onClick("sdk_login_close_btn", v -> finish());
        onClick("sdk_login_guest_btn", v -> guestLogin());
        onClick("sdk_login_submit_btn", v -> accountLogin());
        onClick("sdk_login_google_btn", v -> googleSignIn());
        onClick("sdk_login_facebook_btn", v -> facebookSignIn());
        onClick("sdk_login_register_btn", v -> showPanel(registerPanel));
        onClick("sdk_login_forgot_btn", v -> showPanel(forgotPanel));
        onClick("sdk_register_submit_btn", v -> register());
        onClick("sdk_register_back_btn", v -> showPanel(loginPanel));
        onClick("sdk_forgot_submit_btn", v -> forgotPassword());
        onClick("sdk_forgot_back_btn", v -> showPanel(loginPanel));
    }

    private void showPanel(View panel) {
        // Panels are compared by reference: showPanel(registerPanel) leaves loginPanel GONE,
        // registerPanel VISIBLE and forgotPanel GONE.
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
        // isFinishing is false when the system destroys the activity only to recreate it, so no
        // cancel goes out then; loggedIn keeps a successful login, which also ends in finish, from
        // being reported as a cancel.
        if (!loggedIn && isFinishing() && INDOPlatformService.mlogincallBack != null) {
            INDOPlatformService.mlogincallBack.onLoginCancel(true);
        }
    }

    private void guestLogin() {
        // A null account means a guest login adds nothing to the saved account list.
        INDORequest.guestLoginWithURL(SdkConstants.GUEST_LOGIN, new LoginResultCallBack(SdkEventsUtil::eventGuestLogin, null));
    }

    private void accountLogin() {
        String name = nameEdit.getText().toString().trim();
        // The password is not trimmed, so surrounding spaces are sent as typed; only the name
        // loses them.
        String pass = passwordEdit.getText().toString();
        // Either field empty stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            toast(R.string.sdk_screen_msg_empty_account);
            return;
        }
        // name is passed as the account, so a successful login moves it to the front of the saved
        // list.
        INDORequest.accountLoginWithURL(SdkConstants.ACCOUNT_LOGIN, name, pass, new LoginResultCallBack(SdkEventsUtil::eventOfficialAccountLogin, name));
    }

    private void register() {
        String name = registerNameEdit.getText().toString().trim();
        String email = registerEmailEdit.getText().toString().trim();
        String pass = registerPasswordEdit.getText().toString();
        // Checks run name, email, password in that order, so only the first empty field's message
        // shows.
        if (TextUtils.isEmpty(name)) {
            toast(R.string.sdk_screen_msg_empty_name);
            return;
        }
        if (TextUtils.isEmpty(email)) {
            toast(R.string.sdk_screen_msg_empty_email);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            toast(R.string.sdk_screen_msg_empty_password);
            return;
        }
        // A successful registration is handled as a login: LoginResultCallBack logs the new
        // account in and saves its name.
        INDORequest.accountRegisterWithURL(SdkConstants.REGISTER_INDOFUN, name, email, pass, new LoginResultCallBack(SdkEventsUtil::eventAccountCreationComplete, name));
    }

    private void forgotPassword() {
        String email = forgotEmailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            toast(R.string.sdk_screen_msg_empty_email);
            return;
        }
        // The runnable given to ReplyCallBack returns to the login panel; it goes through
        // runOnUiThread because showPanel changes view visibility.
        INDORequest.forgetPasswordWithURL(SdkConstants.FORGET_PASSWORD, email, new ReplyCallBack(() -> runOnUiThread(() -> showPanel(loginPanel))));
    }

    @Override
    protected void onSignedIn(String provider, String openId, String token, String email) {
        // Any provider other than "google" gets the Facebook login event.
        Runnable event = "google".equals(provider) ? SdkEventsUtil::eventGoogleAccountLogin : SdkEventsUtil::eventFacebookAccountLogin;
        // The account is null, so social logins are not added to the saved name list.
        INDORequest.login3rdWithURL(SdkConstants.SOCIAL_LOGIN, provider, token, openId, new LoginResultCallBack(event, null));
    }

    /**
     * Does what INDOPlatformService's own login paths do on success: saves loginToken, sets
     * loginResult, reports onLoginSuccess and the login events. account, when not null, is kept
     * under SAVE_ACCOUNT_KEY for the next login.
     */
    private void loginSuccess(SdkLoginResult result, Runnable event, String account) {
        INDOPlatformService.loginResult = result;
        // The access token is stored under "loginToken" before the game is told of the login.
        SdkPreferencesUtils.saveValueWithKey("loginToken", result.getData().getAccess_token(), this);
        if (account != null) {
            saveAccount(account);
        }
        // Set before finish so the onDestroy that follows does not also report onLoginCancel.
        loggedIn = true;
        INDOPlatformService.mlogincallBack.onLoginSuccess(result.getData().getUser_id(), result.getData().getAccess_token());
        // event is the kind-specific event chosen by the caller; the general login events after it
        // fire for every kind.
        event.run();
        SdkEventsUtil.eventLoginComplete();
        SdkTiktokEventUtil.ttLogin();
        finish();
    }

    private ArrayList<String> savedAccounts() {
        // A missing or empty value, malformed JSON (logged) or JSON that parses to null all end in
        // a new empty list, so callers never see null; stored ["bob","amy"] comes back as those
        // two, newest first.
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
        // Removing before inserting keeps names unique: saving "amy" into ["bob","amy"] gives
        // ["amy","bob"]. The list has no size limit.
        accounts.remove(account);
        accounts.add(0, account);
        SdkPreferencesUtils.saveValueWithKey(SdkConstants.SAVE_ACCOUNT_KEY, new Gson().toJson(accounts), this);
    }

    /**
     * Handles the reply of every login request of this screen; event sends the login kind's
     * event.
     */
    private class LoginResultCallBack implements INDORequest.ResultCallBack {
        /**
         * event is the login kind's event; account is the name to save on success, or null to save
         * nothing.
         */
        private final Runnable event;
        private final String account;

        LoginResultCallBack(Runnable event, String account) {
            this.event = event;
            this.account = account;
        }

        @Override
        public void onSuccess(String response) {
            SdkLoginResult result = parse(response, SdkLoginResult.class);
            // A reply that parse turns into null is dropped here without any message.
            if (result == null) {
                return;
            }
            // Status 1 is the only success; any other shows the server's message. runOnUiThread
            // runs loginSuccess at once when already on the UI thread, otherwise posts it there.
            if (result.getStatus() == 1) {
                runOnUiThread(() -> loginSuccess(result, event, account));
            } else {
                SdkToastUtil.showToastSync(result.getMessage());
            }
        }

        @Override
        public void onFailure(Exception e) {
            Log.e(TAG, "login onFailure: " + e.getMessage());
            // Every request failure shows the same generic message, whatever the cause.
            toast(R.string.sdk_screen_msg_failed);
        }
    }
}
