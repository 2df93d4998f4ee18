package com.lorlaza.wilhoutdbtkc.studentialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
        View view = inflater.inflate(DeviceUtils.getResourceId(activity, "layout", getLogName()), container, false);
        initView(view);
        return view;
    }
}
