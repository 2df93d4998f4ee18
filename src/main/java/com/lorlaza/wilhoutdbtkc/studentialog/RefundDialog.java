/*
 * Requests the refund info as soon as the view is built and fills one text view from the reply.
 * onAccepted starts with the reply's data.content, then adds one line per order in data.list. If
 * the result is empty it falls back to a no-refunds string.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;

import org.json.JSONArray;
import org.json.JSONObject;

// The account's refunded orders as the server reports them
public class RefundDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView contentText;
    private ImageView closeButton;

    @Override
    public String getLayoutName() {
        return "refundlog";
    }

    @Override
    public void initView(View view) {
        contentText = find(view, "mfwgt_refund_content_tv");
        closeButton = find(view, "mfwgt_refund_close_iv");
        closeButton.setOnClickListener(this);
        // No params are sent, and the text view stays as laid out until a reply is handled.
        post(AdManager.TYPE_REFUND_INFO, null);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        }
    }

    @Override
    protected void onAccepted(JSONObject reply) {
        // optJSONObject and optJSONArray return null for a missing or wrongly typed key, so a
        // reply without data goes straight to the fallback text.
        JSONObject data = reply.optJSONObject("data");
        StringBuilder text = new StringBuilder();
        JSONArray list = null;
        if (data != null) {
            text.append(data.optString("content"));
            list = data.optJSONArray("list");
        }
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                // Entries that are not JSON objects are skipped, and the loop carries on.
                if (item == null) {
                    continue;
                }
                // A newline goes before every line except the first, so the text never starts or
                // ends with one; the content counts as the first line when it is non-empty.
                if (text.length() > 0) {
                    text.append("\n");
                }
                // Fields are joined by two spaces each, and missing ones come out as empty
                // strings: {"time":"t","amount":"5"} gives t, six spaces, then 5.
                text.append(item.optString("time")).append("  ")
                        .append(item.optString("order_id")).append("  ")
                        .append(item.optString("product_id")).append("  ")
                        .append(item.optString("amount"));
            }
        }
        // The none text shows only when the content and every order line are empty.
        if (text.length() == 0) {
            text.append(activity.getString(DeviceUtils.getResourceId(activity, "string", "dialog_refund_none")));
        }
        contentText.setText(text.toString());
    }
}
