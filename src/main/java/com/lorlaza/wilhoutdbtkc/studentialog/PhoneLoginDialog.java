package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ResponseCallback;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;

/**
 * Phone login, first step: the number. Once the server has sent the code, SurprisesDialog takes it.
 */
public class PhoneLoginDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText phoneEdit;
    private Button sendButton;
    private Button cancelButton;

    @Override
    public String getLogName() {
        return "carvingkinglylog";
    }

    @Override
    public void initView(View view) {
        phoneEdit = (EditText) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_phonelogin_phone_et"));
        sendButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_phonelogin_send_btn"));
        cancelButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_phonelogin_cancel_btn"));
        phoneEdit.setText(getArguments().getString("phone"));
        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            final String phone = phoneEdit.getText().toString().trim();
            if (SdkLoginDialog.refuseEmpty(activity, phone)) {
                return;
            }
            AdManager.sendPhoneCode(activity, phone, new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogManager.getInstance().showSurprisesDialog(activity, phone);
                            dismiss();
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
