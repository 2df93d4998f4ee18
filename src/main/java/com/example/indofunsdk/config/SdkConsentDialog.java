/*
 * Shows a consent dialog with the app icon, a title, a message and deny/consent buttons, and
 * reports the choice to a Dialoglistener. The constructor only stores its arguments. onCreate
 * styles the window, inflates a layout looked up by name through SdkResoureUtil, and then calls
 * initview. initview binds views by id name, so it must run after setContentView. Touching outside
 * the dialog does not close it, and either button dismisses the dialog before calling the
 * listener.
 */
package com.example.indofunsdk.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.indofunsdk.callback.Dialoglistener;

import java.util.Objects;

public class SdkConsentDialog extends Dialog {
    private Dialoglistener listener;
    private Context context;
    private Button cancel, confirm;
    private TextView contentText;
    private TextView titleText;
    private String tipsString;
    private String titleString;
    public SdkConsentDialog(Context context, String titleString, String tipsString, Dialoglistener listener) {
        super(context);
        this.context = context;
        this.titleString = titleString;
        this.tipsString = tipsString;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Eight radii give an x and y value for each of the four corners, so every corner is
        // rounded by 16 pixels.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[] {16, 16, 16, 16, 16, 16, 16, 16}, null, null));
        shapeDrawable.getPaint().setColor(Color.WHITE);
        //setting the background and style for dialog
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(shapeDrawable);
        // requestFeature must come before setContentView, or Android throws when content has
        // already been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(SdkResoureUtil.getComponentsLayoutId(context, "dialog_consent"), null));
        setCanceledOnTouchOutside(false);
        initview();
    }

    private void initview() {
        Drawable drawable = SdkTools.getAppIcon(context);
        // The lookup by id name assumes the inflated layout has a view named tvIcon. Without it,
        // imageView is null and setting the icon fails.
        ImageView imageView = findViewById(SdkResoureUtil.getId(context,"tvIcon"));
        if (null != drawable){
            imageView.setImageDrawable(drawable);
        }

        // When a resource id is found it replaces the drawable set just above. A value of 0 means
        // no id was found, so the drawable stays.
        int iconResId = SdkTools.getAppIconResId(context);
        if (0 != iconResId){
            imageView.setImageResource(iconResId);
        }


        cancel = findViewById(SdkResoureUtil.getId(context,"btnDeny"));
        confirm = findViewById(SdkResoureUtil.getId(context,"btnConsent"));

        // One GradientDrawable instance is given to both buttons, so any later change to it shows
        // on both.
        GradientDrawable gradientDrawable = new GradientDrawable();
        //new 一個 GradientDrawable 物件
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //先設置模式, 預設就是 RECTANGLE
        gradientDrawable.setCornerRadius(70);
        //設置四個角的弧度，如果要分開設置回傳陣列的 Function
        //參數就是左上、右上、右下、左下

        gradientDrawable.setColor(Color.parseColor("#2196F3"));

        cancel.setBackground(gradientDrawable);
        //把這個 drawable 設置給 TextView
        confirm.setBackground(gradientDrawable);
        //把這個 drawable 設置給 TextView
        contentText = findViewById(SdkResoureUtil.getId(context,"tvContent"));
        contentText.setText(tipsString);
        titleText = findViewById(SdkResoureUtil.getId(context,"tvTitle"));
        titleText.setText(titleString);
        // The listener is called with no null check, so the constructor must receive a non-null
        // Dialoglistener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the listener runs, even
                // if the listener opens another dialog.
                dismiss();
                listener.cancelBtnClick();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.sureBtnClick();
            }
        });
    }
}
