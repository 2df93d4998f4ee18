/*
 * Shows which address the code went to, takes the typed code, and posts the email and the code as
 * an email-bind request. The email comes from the "email" argument and is held for both the
 * request and onAccepted. On acceptance onAccepted records the address on the session details,
 * shows a toast and closes.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// Takes the code emailed by EmailDialog and binds that email to the account
public class EmailCodeDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tipText;
    private EditText codeEdit;
    private Button confirmButton;
    private ImageView closeButton;
    /**
     * Empty when the dialog has no arguments; that empty value is still shown in the tip and sent
     * with the code.
     */
    private String email = "";

    @Override
    public String getLayoutName() {
        return "avalanchenumberlog";
    }

    @Override
    public void initView(View view) {
        tipText = find(view, "mfwgt_code_tip_tv");
        codeEdit = find(view, "mfwgt_code_input_et");
        confirmButton = find(view, "mfwgt_code_confirm_btn");
        closeButton = find(view, "mfwgt_code_close_iv");
        if (getArguments() != null) {
            email = DeviceUtils.orEmpty(getArguments().getString("email"));
        }
        // dialog_code_sent_format is looked up by name and formatted with the address as its one
        // argument.
        tipText.setText(activity.getString(DeviceUtils.getResourceId(activity, "string", "dialog_code_sent_format"), email));
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            confirm();
        } else if (v == closeButton) {
            dismiss();
        }
    }

    private void confirm() {
        String code = trimmed(codeEdit);
        // An empty code stops here, before any request is posted.
        if (refuseEmpty("dialog_empty_code", code)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("code", code);
        post(AdManager.TYPE_EMAIL_BIND, params);
    }

    @Override
    protected void onAccepted(JSONObject reply) {
        // The account page and the security dialog read the bound email from here
        if (AppManager.getInstance().getSessionDetails() != null) {
            AppManager.getInstance().getSessionDetails().setBoundEmail(email);
        }
        toast("dialog_email_bound");
        dismiss();
    }
}
