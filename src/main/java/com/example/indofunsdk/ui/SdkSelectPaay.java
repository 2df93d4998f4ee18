package com.example.indofunsdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.indofunsdk.R;
import com.example.indofunsdk.base.INDOPlatformService;

/**
 * Pay method choice for the order that indofunPayCallBack just created (extras product_id and
 * feedback_url): the web pay page or Google Play, each taking the path indofunPayCallBack takes.
 */
public class SdkSelectPaay extends SdkBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout("sdk_activity_select_pay");

        String productId = getIntent().getStringExtra("product_id");
        String feedbackUrl = getIntent().getStringExtra("feedback_url");

        TextView product = view("sdk_select_product_tv");
        product.setText(productId);

        onClick("sdk_select_web_btn", v -> {
            Intent intent = new Intent(this, SdkWebviewActivity.class);
            intent.putExtra("url", feedbackUrl);
            intent.putExtra("title", getString(R.string.pybinment));
            startActivity(intent);
            finish();
        });
        onClick("sdk_select_google_btn", v -> {
            INDOPlatformService.placeAnOr_derAction(productId);
            finish();
        });
        onClick("sdk_select_close_btn", v -> finish());
    }
}
