package com.lorlaza.wilhoutdbtkc.studentialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;

public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity activity;
    protected Context context;

    public abstract String getLogName();

    public abstract void initView(View view);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // A holder keeps the layout root's own size (a dialog window has no parent for it)
        FrameLayout holder = new FrameLayout(activity);
        View view = inflater.inflate(DeviceUtils.getResourceId(activity, "layout", getLogName()), holder, false);
        holder.addView(view);
        initView(view);
        return holder;
    }
}
