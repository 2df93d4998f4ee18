/*
 * Holds the number from the "phone" argument, takes the typed code, and logs in with the number
 * and the code through AdManager.phoneLogin. Resend calls AdManager.sendPhoneCode again for the
 * same number and only shows a toast, so the dialog stays open for the new code.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;

/**
 * Phone login, second step: the code the server sent to the number PhoneLoginDialog passed.
 */
public class PhoneCodeDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView phoneText;
    private EditText codeEdit;
    private Button loginButton;
    private Button resendButton;
    private Button cancelButton;
    /**
     * Set from the arguments in initView and reused by both login and resend; it cannot be edited
     * here.
     */
    private String phone = "";

    @Override
    public String getLayoutName() {
        return "surprisesdividelog";
    }

    @Override
    public void initView(View view) {
        phoneText = find(view, "mfwgt_surprises_phone_tv");
        codeEdit = find(view, "mfwgt_surprises_code_et");
        loginButton = find(view, "mfwgt_surprises_login_btn");
        resendButton = find(view, "mfwgt_surprises_resend_btn");
        cancelButton = find(view, "mfwgt_surprises_cancel_btn");
        // Dereferenced without a check, so the dialog has to be shown with arguments.
        phone = getArguments().getString("phone");
        phoneText.setText(phone);
        loginButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            String code = trimmed(codeEdit);
            if (refuseEmpty("dialog_empty_field", code)) {
                return;
            }
            AdManager.phoneLogin(activity, phone, code, loginReply(null, null, true));
        } else if (v == resendButton) {
            // The callback given to reply only shows a toast; the number and the code field stay
            // as they are.
            AdManager.sendPhoneCode(activity, phone, reply(() -> toast("dialog_code_sent")));
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
