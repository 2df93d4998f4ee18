/*
 * The main login screen: back presses and outside taps do not close it. It offers
 * name-and-password login or registration, guest login, Google and Facebook sign-in, phone login
 * and a help entry. Each view leads to one action in onClick. Third-party sign-in starts through
 * GoogleLoginManager and FacebookLogin, guest and account calls go through AdManager with a
 * loginReply handler, and the phone and help entries open other dialogs through DialogManager.
 * Name and password are checked only for the login and register buttons.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.zaltaro.core.thirdparty.FacebookLogin;
import com.zaltaro.core.thirdparty.GoogleLoginManager;

public class SdkLoginDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText nameEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private Button registerButton;
    private Button guestButton;
    private Button googleButton;
    private Button facebookButton;
    private Button phoneButton;
    private TextView unableText;

    @Override
    public String getLayoutName() {
        return "sdkloginlog";
    }

    @Override
    public void initView(View view) {
        // Set before the views are found, so the dialog stays up until something dismisses it in
        // code.
        setCancelable(false);
        nameEdit = find(view, "mfwgt_sdklogin_name_et");
        passwordEdit = find(view, "mfwgt_sdklogin_password_et");
        loginButton = find(view, "mfwgt_sdklogin_login_btn");
        registerButton = find(view, "mfwgt_sdklogin_register_btn");
        guestButton = find(view, "mfwgt_sdklogin_guest_btn");
        googleButton = find(view, "mfwgt_sdklogin_google_btn");
        facebookButton = find(view, "mfwgt_sdklogin_facebook_btn");
        phoneButton = find(view, "mfwgt_sdklogin_phone_btn");
        unableText = find(view, "mfwgt_sdklogin_unable_tv");
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        guestButton.setOnClickListener(this);
        googleButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        unableText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == googleButton) {
            // TYPE_LOGIN selects the login mode when starting Google sign-in.
            GoogleLoginManager.getInstance().startSignIn(activity, GoogleLoginManager.TYPE_LOGIN);
        } else if (v == facebookButton) {
            FacebookLogin.getInstance().logIn(activity, FacebookLogin.MODE_FACEBOOK);
        } else if (v == guestButton) {
            // Guest login has no name or password, so loginReply gets nulls; the true flag is the
            // same as for the account login.
            AdManager.guestLogin(activity, loginReply(null, null, true));
        } else if (v == phoneButton) {
            // The phone step starts with an empty number.
            DialogManager.getInstance().showPhoneLoginDialog(activity, "");
        } else if (v == unableText) {
            DialogManager.getInstance().showUnableToLoginDialog(activity);
        } else if (v == loginButton || v == registerButton) {
            String name = trimmed(nameEdit);
            // The name is trimmed but the password is not.
            String password = passwordEdit.getText().toString();
            if (refuseEmpty("dialog_empty_field", name, password)) {
                return;
            }
            if (v == loginButton) {
                AdManager.accountLogin(activity, name, password, loginReply(name, password, true));
            } else {
                // false marks a registration for loginReply, and the name and password go along
                // just as they do for login.
                AdManager.registerAccount(activity, name, password, loginReply(name, password, false));
            }
        }
    }
}
