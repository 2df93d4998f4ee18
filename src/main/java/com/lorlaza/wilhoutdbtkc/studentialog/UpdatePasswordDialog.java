package com.lorlaza.wilhoutdbtkc.studentialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.RequestPresenter;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.fleeingpimpl.RequestPresenterImpl;
import com.lorlaza.wilhoutdbtkc.benefitenter.spentwview.RequestView;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;
import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Sets a password for an account that has none yet (guest, Google or Facebook login)
public class UpdatePasswordDialog extends BaseDialogFragment implements View.OnClickListener, RequestView<String> {

    private EditText newEdit;
    private Button submitButton;
    private ImageView closeButton;
    private RequestPresenter<String> presenter;
    private String newPassword = "";

    @Override
    public String getLogName() {
        return "updatepasswordlog";
    }

    @Override
    public void initView(View view) {
        presenter = new RequestPresenterImpl(activity, this);
        newEdit = (EditText) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_updatepsw_new_et"));
        submitButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_updatepsw_submit_btn"));
        closeButton = (ImageView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_updatepsw_close_iv"));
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
        newPassword = newEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_empty_new_password")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        // No current password: the server accepts this only for an account that has none
        params.put("old_password", "");
        params.put("new_password", newPassword);
        presenter.request("", AdManager.TYPE_CHANGE_PASSWORD, params);
    }

    @Override
    public void onDataLoaded(String action, String responseStr) {
        try {
            JSONObject root = new JSONObject(responseStr);
            int code = root.optInt("code");
            if (code == 1) {
                ChangePswDialog.savePassword(activity, newPassword);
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
