package com.example.indofunsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.indofunsdk.R;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.config.SdkResoureUtil;

/**
 * Pay method choice for the order that indofunPayCallBack just created (extras product_id and
 * feedback_url): the web pay page or Google Play, each taking the path indofunPayCallBack takes.
 */
public class SdkSelectPaay extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SdkResoureUtil.getComponentsLayoutId(this, "sdk_activity_select_pay"));

        String productId = getIntent().getStringExtra("product_id");
        String feedbackUrl = getIntent().getStringExtra("feedback_url");

        TextView product = findViewById(SdkResoureUtil.getId(this, "sdk_select_product_tv"));
        product.setText(productId);

        findViewById(SdkResoureUtil.getId(this, "sdk_select_web_btn")).setOnClickListener(v -> {
            Intent intent = new Intent(this, SdkWebviewActivity.class);
            intent.putExtra("url", feedbackUrl);
            intent.putExtra("title", getString(R.string.pybinment));
            startActivity(intent);
            finish();
        });
        findViewById(SdkResoureUtil.getId(this, "sdk_select_google_btn")).setOnClickListener(v -> {
            INDOPlatformService.placeAnOr_derAction(productId);
            finish();
        });
        findViewById(SdkResoureUtil.getId(this, "sdk_select_close_btn")).setOnClickListener(v -> finish());
    }
}
