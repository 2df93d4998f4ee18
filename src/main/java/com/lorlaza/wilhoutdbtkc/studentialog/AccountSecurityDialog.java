/*
 * Reads the "type" argument to choose between showing the session's bound email and a no-email
 * text. Its button opens the email dialog and then closes this one; the close icon only dismisses.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;

// Account security: the email bound to the account (type 1) or none yet (type 0), and binding one
public class AccountSecurityDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView emailText;
    private Button emailButton;
    private ImageView closeButton;
    /**
     * Stays 0 when no arguments are given, so the dialog then shows the no-email text.
     */
    private int type = 0;
    private String email = "";

    @Override
    public String getLayoutName() {
        return "accountsecuritylog";
    }

    @Override
    public void initView(View view) {
        emailText = find(view, "mfwgt_security_email_tv");
        emailButton = find(view, "mfwgt_security_email_btn");
        closeButton = find(view, "mfwgt_security_close_iv");
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Type 1 alone is not enough: with no session details the no-email branch runs and email
        // keeps its initial value.
        if (type == 1 && AppManager.getInstance().getSessionDetails() != null) {
            email = DeviceUtils.orEmpty(AppManager.getInstance().getSessionDetails().getBoundEmail());
            // The email fills the format argument of the dialog_email_bound_format string.
            emailText.setText(activity.getString(DeviceUtils.getResourceId(activity, "string", "dialog_email_bound_format"), email));
        } else {
            emailText.setText(DeviceUtils.getResourceId(activity, "string", "dialog_email_none"));
        }
        emailButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == emailButton) {
            // A bound email is offered for change; otherwise the field starts empty
            DialogManager.getInstance().showEmailDialog(activity, email);
            // Closing after the email dialog is requested leaves only the email dialog on screen.
            dismiss();
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
