/*
 * Wires three buttons on the can't-log-in layout and routes clicks by comparing the clicked view
 * with the stored fields. One opens the old-account dialog, one opens customer service and one
 * closes this dialog. The listeners are set only in initView, so clicks are handled only after it
 * has run.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;

import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;

/**
 * Help for a user who cannot log in: get the old account back by its code, or ask customer service.
 */
public class UnableToLoginDialog extends BaseDialogFragment implements View.OnClickListener {

    private Button oldAccountButton;
    private Button serviceButton;
    private Button closeButton;

    @Override
    public String getLayoutName() {
        return "unabletologinlog";
    }

    @Override
    public void initView(View view) {
        oldAccountButton = find(view, "mfwgt_unable_oldaccount_btn");
        serviceButton = find(view, "mfwgt_unable_service_btn");
        closeButton = find(view, "mfwgt_unable_close_btn");
        oldAccountButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views other than these three fall through every branch and do nothing.
        if (v == oldAccountButton) {
            DialogManager.getInstance().showOldAccountDialog(activity);
        } else if (v == serviceButton) {
            AppManager.getInstance().openCustomerService("");
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
