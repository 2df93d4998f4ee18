package com.lorlaza.wilhoutdbtkc.studentialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.RequestPresenter;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.fleeingpimpl.RequestPresenterImpl;
import com.lorlaza.wilhoutdbtkc.benefitenter.spentwview.RequestView;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AccountListStore;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppConstants;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;
import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;
import com.lorlaza.wilhoutdbtkc.untientity.OrderRecord;
import com.lorlaza.wilhoutdbtkc.untientity.SessionState;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Changes the password of an account that has one: current and new password
public class ChangePswDialog extends BaseDialogFragment implements View.OnClickListener, RequestView<String> {

    private EditText oldEdit;
    private EditText newEdit;
    private Button submitButton;
    private ImageView closeButton;
    private RequestPresenter<String> presenter;
    private String newPassword = "";

    @Override
    public String getLogName() {
        return "changepswlog";
    }

    @Override
    public void initView(View view) {
        presenter = new RequestPresenterImpl(activity, this);
        oldEdit = (EditText) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_changepsw_old_et"));
        newEdit = (EditText) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_changepsw_new_et"));
        submitButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_changepsw_submit_btn"));
        closeButton = (ImageView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_changepsw_close_iv"));
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            submit();
        } else if (v == closeButton) {
            dismiss();
        }
    }

    private void submit() {
        String oldPassword = oldEdit.getText().toString().trim();
        newPassword = newEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_empty_old_password")));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_empty_new_password")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        presenter.request("", AdManager.TYPE_CHANGE_PASSWORD, params);
    }

    /**
     * The next quick login and the saved account list (offered by the switch dialog) use the new
     * password.
     */
    static void savePassword(Context context, String password) {
        PrefsUtils.put(context, AppConstants.pswFastKey, password);
        SessionState.SessionDetails settings = AppManager.getInstance().getSettings();
        if (settings != null && !TextUtils.isEmpty(settings.getCode())) {
            OrderRecord account = new OrderRecord();
            account.setName(settings.getUserId());
            account.setCity(settings.getCode());
            account.setStreet(password);
            AccountListStore.saveAccount(context, account);
        }
    }

    @Override
    public void onDataLoaded(String action, String responseStr) {
        try {
            JSONObject root = new JSONObject(responseStr);
            int code = root.optInt("code");
            if (code == 1) {
                savePassword(activity, newPassword);
                ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_password_changed")));
                dismiss();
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
}
