package com.lorlaza.wilhoutdbtkc.studentialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ResponseCallback;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;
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
    public String getLogName() {
        return "sdkloginlog";
    }

    @Override
    public void initView(View view) {
        setCancelable(false);
        nameEdit = (EditText) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_sdklogin_name_et"));
        passwordEdit = (EditText) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_sdklogin_password_et"));
        loginButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_sdklogin_login_btn"));
        registerButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_sdklogin_register_btn"));
        guestButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_sdklogin_guest_btn"));
        googleButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_sdklogin_google_btn"));
        facebookButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_sdklogin_facebook_btn"));
        phoneButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_sdklogin_phone_btn"));
        unableText = (TextView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_sdklogin_unable_tv"));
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
            GoogleLoginManager.getInstance().startSignIn(activity, GoogleLoginManager.TYPE_LOGIN);
        } else if (v == facebookButton) {
            FacebookLogin.getInstance().logIn(activity, FacebookLogin.MODE_FACEBOOK);
        } else if (v == guestButton) {
            AdManager.guestLogin(activity, loginReply(activity, null, null, true));
        } else if (v == phoneButton) {
            DialogManager.getInstance().showPhoneLoginDialog(activity, "");
        } else if (v == unableText) {
            DialogManager.getInstance().showUnableToLoginDialog(activity);
        } else if (v == loginButton || v == registerButton) {
            String name = nameEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString();
            if (refuseEmpty(activity, name, password)) {
                return;
            }
            if (v == loginButton) {
                AdManager.accountLogin(activity, name, password, loginReply(activity, name, password, true));
            } else {
                AdManager.registerAccount(activity, name, password, loginReply(activity, name, password, false));
            }
        }
    }

    /**
     * Shows the "fill in every field" message and returns true when any value is empty.
     */
    static boolean refuseEmpty(Activity activity, String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlga_empty_field")));
                return true;
            }
        }
        return false;
    }

    /**
     * A successful login is handled by AdManager (AppManager.handleLoginResponse closes the dialogs).
     * A refusal is shown; code 2 for an account login (no such account) offers to register the
     * name, for a registration (name taken) offers to log in with it.
     */
    static ResponseCallback loginReply(final Activity activity, final String name, final String password, final boolean isLogin) {
        return new ResponseCallback() {
            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onError(final String response, final int errCode) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errCode == 2 && name != null) {
                            if (isLogin) {
                                DialogManager.getInstance().showContinueRegisterDialog(activity, name, password, response);
                            } else {
                                DialogManager.getInstance().showContinueLoginDialog(activity, name, password, response);
                            }
                        } else {
                            MessageToast.showMessage(activity, errCode, response);
                        }
                    }
                });
            }
        };
    }
}
