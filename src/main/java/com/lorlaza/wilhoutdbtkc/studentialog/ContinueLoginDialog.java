package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;

/**
 * Registering "name" was refused (the name is taken, "msg" says so): offers to log in with it.
 */
public class ContinueLoginDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView msgText;
    private TextView nameText;
    private Button confirmButton;
    private Button cancelButton;
    private String name = "";
    private String password = "";

    @Override
    public String getLogName() {
        return "continueloginlog";
    }

    @Override
    public void initView(View view) {
        msgText = (TextView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_continuelogin_msg_tv"));
        nameText = (TextView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_continuelogin_name_tv"));
        confirmButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_continuelogin_confirm_btn"));
        cancelButton = (Button) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_continuelogin_cancel_btn"));
        name = getArguments().getString("name");
        password = getArguments().getString("password");
        msgText.setText(getArguments().getString("msg"));
        nameText.setText(name);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            AdManager.accountLogin(activity, name, password, SdkLoginDialog.loginReply(activity, name, password, true));
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
