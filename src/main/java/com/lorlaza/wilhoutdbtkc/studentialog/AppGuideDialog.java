/*
 * Shows a fixed tip text and a bind button that opens the account bind dialog and then closes this
 * one. The close icon only dismisses.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;

// Shown after a login whose reply asks for the guide: leads the player to bind the account
public class AppGuideDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tipText;
    private Button bindButton;
    private ImageView closeButton;

    @Override
    public String getLayoutName() {
        return "appguidelog";
    }

    @Override
    public void initView(View view) {
        tipText = find(view, "mfwgt_appguide_tip_tv");
        bindButton = find(view, "mfwgt_appguide_bind_btn");
        closeButton = find(view, "mfwgt_appguide_close_iv");
        // The resource id is found by name at runtime; setText with an id loads that string into
        // the view.
        tipText.setText(DeviceUtils.getResourceId(activity, "string", "dialog_app_guide"));
        bindButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bindButton) {
            // The bind dialog is requested before this guide is dismissed, so only the bind dialog
            // remains.
            DialogManager.getInstance().showAccountBindDialog(activity);
            dismiss();
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
