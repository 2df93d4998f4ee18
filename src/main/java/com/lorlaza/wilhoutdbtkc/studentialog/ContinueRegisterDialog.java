package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;

import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;

/**
 * Logging in as "name" was refused (no such account, "msg" says so): offers to register it.
 */
public class ContinueRegisterDialog extends ContinueLoginDialog {

    @Override
    public String getLayoutName() {
        return "continueregisterlog";
    }

    @Override
    public void initView(View view) {
        bind(view, "mfwgt_continueregister_msg_tv", "mfwgt_continueregister_name_tv", "mfwgt_continueregister_confirm_btn", "mfwgt_continueregister_cancel_btn");
    }

    @Override
    protected void confirm() {
        AdManager.registerAccount(activity, name, password, loginReply(name, password, false));
    }
}
