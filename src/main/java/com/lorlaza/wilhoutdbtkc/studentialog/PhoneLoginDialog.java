/*
 * Takes a phone number, prefilled from the "phone" argument, and asks AdManager.sendPhoneCode to
 * send a code to it. The callback passed through reply opens PhoneCodeDialog with the same number
 * and then closes this dialog, so the number typed here is the one the second step logs in with.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;

/**
 * Phone login, first step: the number. Once the server has sent the code, PhoneCodeDialog takes it.
 */
public class PhoneLoginDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText phoneEdit;
    private Button sendButton;
    private Button cancelButton;

    @Override
    public String getLayoutName() {
        return "carvingkinglylog";
    }

    @Override
    public void initView(View view) {
        phoneEdit = find(view, "mfwgt_phonelogin_phone_et");
        sendButton = find(view, "mfwgt_phonelogin_send_btn");
        cancelButton = find(view, "mfwgt_phonelogin_cancel_btn");
        // Arguments are read without a null check; SdkLoginDialog opens this step with an empty
        // number.
        phoneEdit.setText(getArguments().getString("phone"));
        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            // Declared final so the callback below can capture the trimmed number.
            final String phone = trimmed(phoneEdit);
            if (refuseEmpty("dialog_empty_field", phone)) {
                return;
            }
            // The next dialog opens only from inside the callback, not right after the request is
            // made.
            AdManager.sendPhoneCode(activity, phone, reply(() -> {
                DialogManager.getInstance().showPhoneCodeDialog(activity, phone);
                dismiss();
            }));
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
