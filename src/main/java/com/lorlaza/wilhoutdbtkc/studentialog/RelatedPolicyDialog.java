/*
 * Offers two buttons that each open BigTextDialog with a code, plus a close icon. Neither policy
 * click dismisses this dialog, so it stays open underneath.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;


// The policies of the account page; each opens in BigTextDialog ("1" privacy policy, "2" terms of service)
public class RelatedPolicyDialog extends BaseDialogFragment implements View.OnClickListener {

    private Button privacyButton;
    private Button termsButton;
    private ImageView closeButton;

    @Override
    public String getLayoutName() {
        return "relatedpolicylog";
    }

    @Override
    public void initView(View view) {
        privacyButton = find(view, "mfwgt_policy_privacy_btn");
        termsButton = find(view, "mfwgt_policy_terms_btn");
        closeButton = find(view, "mfwgt_policy_close_iv");
        privacyButton.setOnClickListener(this);
        termsButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == privacyButton) {
            // The code is passed as a string, not as a number.
            DialogManager.getInstance().showBigTextDialog(activity, "1");
        } else if (v == termsButton) {
            DialogManager.getInstance().showBigTextDialog(activity, "2");
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
