/*
 * Shows three buttons, and the two provider buttons start a third-party sign-in in bind mode. The
 * dialog stays open while sign-in runs; only the close button dismisses it.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;

import com.zaltaro.core.thirdparty.FacebookLogin;
import com.zaltaro.core.thirdparty.GoogleLoginManager;

/**
 * Binds the logged-in account to Google or Facebook; the sign-in result goes to AdManager's bind
 * calls (GoogleLoginManager with TYPE_BIND, FacebookLogin with MODE_SERVER).
 */
public class AccountBindDialog extends BaseDialogFragment implements View.OnClickListener {

    private Button googleButton;
    private Button facebookButton;
    private Button closeButton;

    @Override
    public String getLayoutName() {
        return "accountbindlog";
    }

    @Override
    public void initView(View view) {
        // Each id name is looked up at runtime and must match a view in the accountbindlog layout.
        // If one does not, the field is null and the setOnClickListener calls below fail.
        googleButton = find(view, "mfwgt_bind_google_btn");
        facebookButton = find(view, "mfwgt_bind_facebook_btn");
        closeButton = find(view, "mfwgt_bind_close_btn");
        googleButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by reference, so this relies on the fields set in initView;
        // activity is the one stored in onAttach.
        if (v == googleButton) {
            GoogleLoginManager.getInstance().startSignIn(activity, GoogleLoginManager.TYPE_BIND);
        } else if (v == facebookButton) {
            FacebookLogin.getInstance().logIn(activity, FacebookLogin.MODE_SERVER);
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
