/*
 * Takes an address, prefilled from the "email" argument when given, checks that it is non-empty
 * and well-formed, and posts it as an email-code request. When the reply is accepted it opens
 * EmailCodeDialog with the same address and closes, so the two dialogs form the two steps of
 * binding an email.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// Asks for the email to bind and has the server send a code to it
public class EmailDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText emailEdit;
    private Button sendButton;
    private ImageView closeButton;
    /**
     * Overwritten on each send attempt, including attempts that fail validation; onAccepted passes
     * it on, so it must hold the address that was posted.
     */
    private String email = "";

    @Override
    public String getLayoutName() {
        return "juryjuncturelog";
    }

    @Override
    public void initView(View view) {
        emailEdit = find(view, "mfwgt_email_input_et");
        sendButton = find(view, "mfwgt_email_send_btn");
        closeButton = find(view, "mfwgt_email_close_iv");
        if (getArguments() != null) {
            emailEdit.setText(getArguments().getString("email"));
        }
        sendButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            sendCode();
        } else if (v == closeButton) {
            dismiss();
        }
    }

    private void sendCode() {
        email = trimmed(emailEdit);
        if (refuseEmpty("dialog_empty_email", email)) {
            return;
        }
        // Checked after the empty test, so an empty field shows the empty-email message rather
        // than the bad-email one.
        if (!DeviceUtils.isValidEmail(email)) {
            toast("dialog_bad_email");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        post(AdManager.TYPE_EMAIL_CODE, params);
    }

    @Override
    protected void onAccepted(JSONObject reply) {
        // The code goes into the next dialog
        DialogManager.getInstance().showEmailCodeDialog(activity, email);
        // Closes after the code dialog is requested, handing the address on.
        dismiss();
    }
}
