/*
 * Takes an old account code and a password and logs in with them through AdManager.oldCodeLogin.
 * The code field is prefilled from the "oldcode" argument. The reply handler gets a null name and
 * password, so nothing typed here is handed to loginReply.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;

/**
 * Old account, second step: logs in with the account's code ("oldcode" when the caller knows it)
 * and its password.
 */
public class OldCodeDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText codeEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private Button cancelButton;

    @Override
    public String getLayoutName() {
        return "foullyyerkslog";
    }

    @Override
    public void initView(View view) {
        codeEdit = find(view, "mfwgt_foully_code_et");
        passwordEdit = find(view, "mfwgt_foully_password_et");
        loginButton = find(view, "mfwgt_foully_login_btn");
        cancelButton = find(view, "mfwgt_foully_cancel_btn");
        // showOldCodeDialog(activity) passes no arguments, showOldCodeDialog(activity, oldCode) passes "oldcode"
        if (getArguments() != null) {
            codeEdit.setText(getArguments().getString("oldcode"));
        }
        loginButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            String code = trimmed(codeEdit);
            // Unlike the code, the password is taken as typed, so leading or trailing spaces are
            // part of it.
            String password = passwordEdit.getText().toString();
            // Both values are checked, and if either is empty the login stops.
            if (refuseEmpty("dialog_empty_field", code, password)) {
                return;
            }
            // Null name and password with true as the flag; this click handler does not dismiss
            // the dialog.
            AdManager.oldCodeLogin(activity, code, password, loginReply(null, null, true));
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
