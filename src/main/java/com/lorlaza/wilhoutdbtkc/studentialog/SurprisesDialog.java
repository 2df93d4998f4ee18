package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ResponseCallback;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;

/**
 * Phone login, second step: the code the server sent to the number PhoneLoginDialog passed.
 */
public class SurprisesDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView phoneText;
    private EditText codeEdit;
    private Button loginButton;
    private Button resendButton;
    private Button cancelButton;
    private String phone = "";

    @Override
    public String getLogName() {
        return "surprisesdividelog";
    }

    @Override
    public void initView(View view) {
        phoneText = (TextView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_surprises_phone_tv"));
        codeEdit = (EditText) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_surprises_code_et"));
        loginButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_surprises_login_btn"));
        resendButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_surprises_resend_btn"));
        cancelButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_surprises_cancel_btn"));
        phone = getArguments().getString("phone");
        phoneText.setText(phone);
        loginButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            String code = codeEdit.getText().toString().trim();
            if (SdkLoginDialog.refuseEmpty(activity, code)) {
                return;
            }
            AdManager.phoneLogin(activity, phone, code, SdkLoginDialog.loginReply(activity, null, null, true));
        } else if (v == resendButton) {
            AdManager.sendPhoneCode(activity, phone, new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity, "string", "dlga_code_sent")));
                        }
                    });
                }

                @Override
                public void onError(final String response, final int errCode) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageToast.showMessage(activity, errCode, response);
                        }
                    });
                }
            });
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
