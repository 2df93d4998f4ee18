/*
 * Loading dialog whose layout and message view are looked up by name; initView makes it
 * non-cancelable and shows the "msg" argument only when it is non-empty.
 */
package com.lorlaza.wilhoutdbtkc.warnading;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorlaza.wilhoutdbtkc.studentialog.BaseDialogFragment;

/**
 * Shown by DialogManager while a request runs, with the optional "msg" under the spinner.
 */
public class LoadingDialog extends BaseDialogFragment {

    private TextView msgText;

    @Override
    public String getLayoutName() {
        return "loadinglog";
    }

    @Override
    public void initView(View view) {
        // Back presses and outside touches do not dismiss it.
        setCancelable(false);
        msgText = find(view, "mfwgt_loading_msg_tv");
        String msg = getArguments().getString("msg");
        msgText.setText(msg);
        // TextUtils.isEmpty treats null and "" alike, so a missing "msg" key also hides the view.
        msgText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
