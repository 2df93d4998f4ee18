package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;

// Sets a password for an account that has none yet (guest, Google or Facebook login)
public class UpdatePasswordDialog extends ChangePswDialog {

    @Override
    public String getLayoutName() {
        return "updatepasswordlog";
    }

    @Override
    public void initView(View view) {
        bind(view, null, "mfwgt_updatepsw_new_et", "mfwgt_updatepsw_submit_btn", "mfwgt_updatepsw_close_iv");
    }
}
