package com.lorlaza.wilhoutdbtkc.studentialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.RequestPresenter;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.fleeingpimpl.RequestPresenterImpl;
import com.lorlaza.wilhoutdbtkc.benefitenter.spentwview.RequestView;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;
import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Takes the code emailed by EmailDialog and binds that email to the account
public class AvalanchenumberDialog extends BaseDialogFragment implements View.OnClickListener, RequestView<String> {

    private TextView tipText;
    private EditText codeEdit;
    private Button confirmButton;
    private ImageView closeButton;
    private RequestPresenter<String> presenter;
    private String email = "";

    @Override
    public String getLogName() {
        return "avalanchenumberlog";
    }

    @Override
    public void initView(View view) {
        presenter = new RequestPresenterImpl(activity, this);
        tipText = (TextView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_code_tip_tv"));
        codeEdit = (EditText) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_code_input_et"));
        confirmButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_code_confirm_btn"));
        closeButton = (ImageView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_code_close_iv"));
        if (getArguments() != null) {
            email = DeviceUtils.orEmpty(getArguments().getString("email"));
        }
        tipText.setText(activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_code_sent_format"), email));
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            confirm();
        } else if (v == closeButton) {
            dismiss();
        }
    }

    private void confirm() {
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_empty_code")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("code", code);
        presenter.request("", AdManager.TYPE_EMAIL_BIND, params);
    }

    @Override
    public void onDataLoaded(String action, String responseStr) {
        try {
            JSONObject root = new JSONObject(responseStr);
            int code = root.optInt("code");
            if (code == 1) {
                // The account page and the security dialog read the bound email from here
                if (AppManager.getInstance().getSettings() != null) {
                    AppManager.getInstance().getSettings().setLabel(email);
                }
                ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_email_bound")));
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
