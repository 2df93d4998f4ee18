package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.RequestPresenter;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.fleeingpimpl.RequestPresenterImpl;
import com.lorlaza.wilhoutdbtkc.benefitenter.spentwview.RequestView;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;
import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The account's refunded orders as the server reports them
public class RefundDialog extends BaseDialogFragment implements View.OnClickListener, RequestView<String> {

    private TextView contentText;
    private ImageView closeButton;
    private RequestPresenter<String> presenter;

    @Override
    public String getLogName() {
        return "refundlog";
    }

    @Override
    public void initView(View view) {
        presenter = new RequestPresenterImpl(activity, this);
        contentText = (TextView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_refund_content_tv"));
        closeButton = (ImageView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_refund_close_iv"));
        closeButton.setOnClickListener(this);
        presenter.request("", AdManager.TYPE_REFUND_INFO, null);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        }
    }

    @Override
    public void onDataLoaded(String action, String responseStr) {
        try {
            JSONObject root = new JSONObject(responseStr);
            int code = root.optInt("code");
            if (code != 1) {
                MessageToast.showMessage(activity, code, root.optString("msg"));
                return;
            }
            JSONObject data = root.optJSONObject("data");
            StringBuilder text = new StringBuilder();
            JSONArray list = null;
            if (data != null) {
                text.append(data.optString("content"));
                list = data.optJSONArray("list");
            }
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    if (text.length() > 0) {
                        text.append("\n");
                    }
                    text.append(item.optString("time")).append("  ")
                            .append(item.optString("order_id")).append("  ")
                            .append(item.optString("product_id")).append("  ")
                            .append(item.optString("amount"));
                }
            }
            if (text.length() == 0) {
                text.append(activity.getString(DeviceUtils.getResourceId(activity, "string", "dlgb_refund_none")));
            }
            contentText.setText(text.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadError(String action, ApiResponse response) {
        MessageToast.showResponseMessage(activity, response);
    }
}
