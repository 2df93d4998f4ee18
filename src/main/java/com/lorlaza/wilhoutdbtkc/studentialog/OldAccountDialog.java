/*
 * Takes an old account code, prefilled from the arguments when present. On next it hands the
 * trimmed code to OldCodeDialog and closes; this dialog sends nothing itself.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;


/**
 * Old account, first step: the account's code ("old_code" when the caller knows it). OldCodeDialog
 * then asks for its password.
 */
public class OldAccountDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText codeEdit;
    private Button nextButton;
    private Button cancelButton;

    @Override
    public String getLayoutName() {
        return "attackergrievinglog";
    }

    @Override
    public void initView(View view) {
        codeEdit = find(view, "mfwgt_attacker_code_et");
        nextButton = find(view, "mfwgt_attacker_next_btn");
        cancelButton = find(view, "mfwgt_attacker_cancel_btn");
        // showOldAccountDialog(activity) passes no arguments, showOldAccountDialog(activity, code) passes "old_code"
        if (getArguments() != null) {
            // A bundle without "old_code" gives null, which setText shows as an empty field.
            codeEdit.setText(getArguments().getString("old_code"));
        }
        nextButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            String code = trimmed(codeEdit);
            // An empty code keeps this dialog open, and OldCodeDialog is not shown.
            if (refuseEmpty("dialog_empty_field", code)) {
                return;
            }
            DialogManager.getInstance().showOldCodeDialog(activity, code);
            // Closes after the next step is requested, so the two steps are not left open
            // together.
            dismiss();
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
