/*
 * Builds the account page from the current session and routes each of its eight clickable views.
 * initView reads the session details from AppManager once to fill the account and user id texts.
 * It then registers this dialog as the click listener for every button and the close icon. onClick
 * compares the clicked view with those fields and opens another dialog through DialogManager,
 * opens customer service with a reset callback, or dismisses. The password choice reads a stored
 * preference at click time, and the security flag reads the session again at click time.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppConstants;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.premildesttener.ResetCallback;
import com.lorlaza.wilhoutdbtkc.untientity.SessionState;
import com.sdk.core.login.LoginManager;

// Account page: the logged-in account and the dialogs that manage it
public class UserCenterDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView accountText;
    private TextView uidText;
    private Button switchButton;
    private Button passwordButton;
    private Button securityButton;
    private Button bindButton;
    private Button policyButton;
    private Button refundButton;
    private Button serviceButton;
    private ImageView closeButton;

    @Override
    public String getLayoutName() {
        return "usercenterlog";
    }

    @Override
    public void initView(View view) {
        accountText = find(view, "mfwgt_usercenter_account_tv");
        uidText = find(view, "mfwgt_usercenter_uid_tv");
        switchButton = find(view, "mfwgt_usercenter_switch_btn");
        passwordButton = find(view, "mfwgt_usercenter_password_btn");
        securityButton = find(view, "mfwgt_usercenter_security_btn");
        bindButton = find(view, "mfwgt_usercenter_bind_btn");
        policyButton = find(view, "mfwgt_usercenter_policy_btn");
        refundButton = find(view, "mfwgt_usercenter_refund_btn");
        serviceButton = find(view, "mfwgt_usercenter_service_btn");
        closeButton = find(view, "mfwgt_usercenter_close_iv");
        // With no session details, both text views keep the text the layout gives them, and the
        // buttons are still wired below.
        SessionState.AccountDetails settings = AppManager.getInstance().getSessionDetails();
        if (settings != null) {
            // the account name is what the player logs in with, the user id names the account on the server
            accountText.setText(activity.getString(DeviceUtils.getResourceId(activity, "string", "dialog_account_format"), DeviceUtils.orEmpty(settings.getAccountName())));
            // Each format string is looked up by name through DeviceUtils.getResourceId with the
            // type "string", so these names must match string resources of exactly these names.
            uidText.setText(activity.getString(DeviceUtils.getResourceId(activity, "string", "dialog_uid_format"), DeviceUtils.orEmpty(settings.getUserId())));
        }
        switchButton.setOnClickListener(this);
        passwordButton.setOnClickListener(this);
        securityButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        policyButton.setOnClickListener(this);
        refundButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == switchButton) {
            DialogManager.getInstance().showAccountSwitchDialog(activity);
        } else if (v == passwordButton) {
            // An account logged in with a password changes it; one without (guest, Google, Facebook) sets one
            String password = (String) PrefsUtils.get(activity, AppConstants.pswFastKey, "");
            // TextUtils.isEmpty treats both null and "" as empty. A stored value that is empty, or
            // a read that falls back to the "" passed as the default, leads to the set-password
            // dialog. Any non-empty stored value leads to change-password.
            if (TextUtils.isEmpty(password)) {
                DialogManager.getInstance().showUpdatePasswordDialog(activity);
            } else {
                DialogManager.getInstance().showChangePasswordDialog(activity);
            }
        } else if (v == securityButton) {
            // 1: an email is bound to the account, 0: none yet
            String email = AppManager.getInstance().getSessionDetails() == null ? "" : AppManager.getInstance().getSessionDetails().getBoundEmail();
            // A missing session gives "" and so 0. A null or empty bound email also gives 0, and
            // any non-empty one gives 1.
            DialogManager.getInstance().showAccountSecurityDialog(activity, TextUtils.isEmpty(email) ? 0 : 1);
        } else if (v == bindButton) {
            DialogManager.getInstance().showAccountBindDialog(activity);
        } else if (v == policyButton) {
            DialogManager.getInstance().showRelatedPolicyDialog(activity);
        } else if (v == refundButton) {
            DialogManager.getInstance().showRefundDialog(activity);
        } else if (v == serviceButton) {
            // The URL is read from getUserInfo at click time. onReset reads this dialog's activity
            // field when it runs, not when the callback is created.
            AppManager.getInstance().openCustomerServiceWithCallback(activity, AppManager.getInstance().getUserInfo().getCustomerServiceUrl(), new ResetCallback() {
                @Override
                public void onReset() {
                    // The service page logged out: the SDK session ends and the login dialog shows
                    Logger.debug("usercenter service reset");
                    LoginManager.getInstance().logout(activity);
                }
            });
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
