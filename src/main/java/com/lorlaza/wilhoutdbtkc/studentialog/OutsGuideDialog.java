/*
 * Dialog that shows one fixed message, found by resource name, and closes when its OK button is
 * pressed.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;

// A guide note that the player acknowledges
public class OutsGuideDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tipText;
    private Button okButton;

    @Override
    public String getLayoutName() {
        return "outsguidelog";
    }

    @Override
    public void initView(View view) {
        tipText = find(view, "mfwgt_outsguide_tip_tv");
        okButton = find(view, "mfwgt_outsguide_ok_btn");
        // setText(int) takes the looked-up string resource id, so Android resolves the text for
        // the current locale.
        tipText.setText(DeviceUtils.getResourceId(activity, "string", "dialog_outs_guide"));
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by reference, since this listener is set only on the OK button.
        if (v == okButton) {
            dismiss();
        }
    }
}
