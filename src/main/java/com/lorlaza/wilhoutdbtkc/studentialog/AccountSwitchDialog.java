/*
 * Prefills the form with a saved account and checks that both fields are filled. It then asks
 * AdManager to switch accounts while a loading dialog shows. The loading dialog is removed on
 * either outcome, and a failure is shown as a message with its error code.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ResponseCallback;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AccountListStore;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;
import com.lorlaza.wilhoutdbtkc.untientity.AccountRecord;

import java.util.List;

// Logs in to another account; the login reply goes to the game as an account-switch result
public class AccountSwitchDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText accountEdit;
    private EditText passwordEdit;
    private Button confirmButton;
    private ImageView closeButton;

    @Override
    public String getLayoutName() {
        return "accountswitchlog";
    }

    @Override
    public void initView(View view) {
        accountEdit = find(view, "mfwgt_switch_account_et");
        passwordEdit = find(view, "mfwgt_switch_password_et");
        confirmButton = find(view, "mfwgt_switch_confirm_btn");
        closeButton = find(view, "mfwgt_switch_close_iv");
        // Offers the newest saved account other than the one logged in (the stored account name and its password)
        String current = AppManager.getInstance().getSessionDetails() == null ? null : AppManager.getInstance().getSessionDetails().getAccountName();
        // The order returned by loadAccountList decides which record is offered, because the loop
        // takes the first match.
        List<AccountRecord> accounts = AccountListStore.loadAccountList(activity);
        for (AccountRecord account : accounts) {
            // Records with an empty name are skipped, and equals tolerates current being null, so
            // with no session the first named record is used. For example, with records A (logged
            // in) then B, B is filled in.
            if (!TextUtils.isEmpty(account.getAccountName()) && !account.getAccountName().equals(current)) {
                accountEdit.setText(account.getAccountName());
                passwordEdit.setText(account.getPassword());
                // Only the first match fills the fields; if none matches, both stay as the layout
                // left them.
                break;
            }
        }
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            switchAccount();
        } else if (v == closeButton) {
            dismiss();
        }
    }

    private void switchAccount() {
        // Both values are trimmed, so input of only spaces counts as empty.
        String name = trimmed(accountEdit);
        String password = trimmed(passwordEdit);
        // The || short-circuits: an empty name shows only the account message, and the password is
        // not checked.
        if (refuseEmpty("dialog_empty_account", name) || refuseEmpty("dialog_empty_password", password)) {
            return;
        }
        DialogManager.getInstance().showLoadingDialogWithoutMessage();
        // A successful reply has already been handled as a login with from 3, which removes the dialogs
        AdManager.switchAccount(activity, name, password, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                DialogManager.getInstance().removeLoadingDialog();
            }

            @Override
            public void onError(String response, int errCode) {
                DialogManager.getInstance().removeLoadingDialog();
                MessageToast.showMessage(activity, errCode, response);
            }
        });
    }
}
