/*
 * Shows a two-button confirmation dialog with a message from the caller and reports cancel or
 * confirm to a Dialoglistener. onCreate sets a light window background, removes the title bar and
 * inflates a layout found by name. Then initview binds the views by id name and wires the two
 * clicks.
 */
package com.example.indofunsdk.config;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.indofunsdk.callback.Dialoglistener;

public class SdkDeleteAccountDialog extends Dialog {
    private Dialoglistener deleteaccountlistener;
    private Context context;
    /**
     * The two click targets are RelativeLayouts, not Buttons, so the layout's containers receive
     * the taps.
     */
    private RelativeLayout cancel,confirm;
    private TextView accounttext;
    private String tipsString;
    public SdkDeleteAccountDialog(Context context, String tipsString, Dialoglistener deleteaccountlistener) {
        super(context);
        this.context = context;
        this.tipsString = tipsString;
        this.deleteaccountlistener = deleteaccountlistener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //setting the background and style for dialog
        getWindow().setBackgroundDrawableResource(android.R.color.background_light);
        // requestFeature must run before setContentView, or Android throws once content has been
        // added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(SdkResoureUtil.getComponentsLayoutId(context, "delete_account_dialog"), null));
        // Touch-outside closing is not turned off here, so the dialog can close without calling
        // either listener method.
        initview();
    }

    private void initview() {
        cancel = findViewById(SdkResoureUtil.getId(context,"deleteaccount_cancel"));
        confirm = findViewById(SdkResoureUtil.getId(context,"deleteaccount_confirm"));
        accounttext = findViewById(SdkResoureUtil.getId(context,"deleteaccount_text"));
        accounttext.setText(tipsString);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback leaves the dialog closed while the listener
                // handles the cancel.
                dismiss();
                deleteaccountlistener.cancelBtnClick();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                deleteaccountlistener.sureBtnClick();
            }
        });
    }
}
