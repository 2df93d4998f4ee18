/*
 * Shows a message and an account name passed in its arguments, and on confirm logs in with that
 * name and the password also passed in. bind reads the arguments, so a subclass must call bind
 * from initView before confirm can run. ContinueRegisterDialog reuses this class with its own
 * layout ids and a confirm that registers instead.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;

/**
 * Registering "name" was refused (the name is taken, "msg" says so): offers to log in with it.
 */
public class ContinueLoginDialog extends BaseDialogFragment implements View.OnClickListener {

    private Button confirmButton;
    private Button cancelButton;
    /**
     * Filled from the arguments by bind, and protected so a subclass's confirm can send the same
     * pair.
     */
    protected String name = "";
    protected String password = "";

    @Override
    public String getLayoutName() {
        return "continueloginlog";
    }

    @Override
    public void initView(View view) {
        bind(view, "mfwgt_continuelogin_msg_tv", "mfwgt_continuelogin_name_tv", "mfwgt_continuelogin_confirm_btn", "mfwgt_continuelogin_cancel_btn");
    }

    /** Shows the arguments "msg" and "name" in these views and listens to the buttons. */
    protected void bind(View view, String msgId, String nameId, String confirmId, String cancelId) {
        confirmButton = find(view, confirmId);
        cancelButton = find(view, cancelId);
        // getArguments is dereferenced without a check, so the dialog has to be shown with
        // arguments.
        name = getArguments().getString("name");
        password = getArguments().getString("password");
        ((TextView) find(view, msgId)).setText(getArguments().getString("msg"));
        ((TextView) find(view, nameId)).setText(name);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    protected void confirm() {
        // The last loginReply argument is true here; the register subclass passes false with the
        // same name and password.
        AdManager.accountLogin(activity, name, password, loginReply(name, password, true));
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            confirm();
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
