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

// Asks for the email to bind and has the server send a code to it
public class EmailDialog extends BaseDialogFragment implements View.OnClickListener, RequestView<String> {

    private EditText emailEdit;
    private Button sendButton;
    private ImageView closeButton;
    private RequestPresenter<String> presenter;
    private String email = "";

    @Override
    public String getLogName() {
        return "juryjuncturelog";
    }

    @Override
    public void initView(View view) {
        presenter = new RequestPresenterImpl(activity, this);
        emailEdit = (EditText) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_email_input_et"));
        sendButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_email_send_btn"));
        closeButton = (ImageView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_email_close_iv"));
        if (getArguments() != null) {
            emailEdit.setText(getArguments().getString("email"));
        }
        sendButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            sendCode();
        } else if (v == closeButton) {
            dismiss();
        }
    }

    private void sendCode() {
        email = emailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_empty_email")));
            return;
        }
        if (!DeviceUtils.isValidEmail(email)) {
            ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_bad_email")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        presenter.request("", AdManager.TYPE_EMAIL_CODE, params);
    }

    @Override
    public void onDataLoaded(String action, String responseStr) {
        try {
            JSONObject root = new JSONObject(responseStr);
            int code = root.optInt("code");
            if (code == 1) {
                // The code goes into the next dialog
                DialogManager.getInstance().showAvalanchenumberDialog(activity, email);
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
