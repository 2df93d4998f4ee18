package com.lorlaza.wilhoutdbtkc.studentialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.fleeingpimpl.RequestPresenterImpl;
import com.lorlaza.wilhoutdbtkc.benefitenter.spentwview.RequestView;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ResponseCallback;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;
import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity activity;
    protected Context context;

    public abstract String getLayoutName();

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
        View view = inflater.inflate(DeviceUtils.getResourceId(activity, "layout", getLayoutName()), holder, false);
        holder.addView(view);
        initView(view);
        return holder;
    }

    /** The view with this id name in the dialog's layout. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T find(View view, String idName) {
        return (T) view.findViewById(DeviceUtils.getResourceId(activity, "id", idName));
    }

    protected static String trimmed(EditText edit) {
        return edit.getText().toString().trim();
    }

    /** Shows the string resource of this name. */
    protected void toast(String stringName) {
        ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", stringName)));
    }

    /** Shows the string stringName and returns true when any value is empty. */
    protected boolean refuseEmpty(String stringName, String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                toast(stringName);
                return true;
            }
        }
        return false;
    }

    /**
     * Posts a request of this type (params may be null). A reply with code 1 goes to onAccepted;
     * a refusal or a failure is shown. Both arrive on the UI thread.
     */
    protected void post(String type, Map<String, String> params) {
        new RequestPresenterImpl(activity, new RequestView<String>() {
            @Override
            public void onDataLoaded(String action, String responseStr) {
                try {
                    JSONObject root = new JSONObject(responseStr);
                    int code = root.optInt("code");
                    if (code == 1) {
                        onAccepted(root);
                    } else {
                        MessageToast.showMessage(activity, code, root.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadError(String action, ApiResponse response) {
                MessageToast.showResponseMessage(activity, response);
            }
        }).request("", type, params);
    }

    /** The reply with code 1 to post. */
    protected void onAccepted(JSONObject reply) {
    }

    /** For an AdManager call (answered on any thread): a success runs then on the UI thread, a refusal is shown. */
    protected ResponseCallback reply(final Runnable then) {
        return new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                activity.runOnUiThread(then);
            }

            @Override
            public void onError(String response, int errCode) {
                MessageToast.showMessage(activity, errCode, response);
            }
        };
    }

    /**
     * For an AdManager login: a success is handled by AdManager (AppManager.handleLoginResponse closes
     * the dialogs). A refusal is shown; code 2 for an account login (no such account) offers to
     * register the name, for a registration (name taken) offers to log in with it.
     */
    protected ResponseCallback loginReply(final String name, final String password, final boolean isLogin) {
        return new ResponseCallback() {
            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onError(final String response, final int errCode) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errCode == 2 && name != null) {
                            if (isLogin) {
                                DialogManager.getInstance().showContinueRegisterDialog(activity, name, password, response);
                            } else {
                                DialogManager.getInstance().showContinueLoginDialog(activity, name, password, response);
                            }
                        } else {
                            MessageToast.showMessage(activity, errCode, response);
                        }
                    }
                });
            }
        };
    }
}
