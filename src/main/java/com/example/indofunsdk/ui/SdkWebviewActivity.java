package com.example.indofunsdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.indofunsdk.config.SdkResoureUtil;

/**
 * Shows the page in extra "url" inside the app, under the title in extra "title", with a close
 * button (the web pay page of indofunPayCallBack and SdkSelectPaay).
 */
public class SdkWebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SdkResoureUtil.getComponentsLayoutId(this, "sdk_activity_webview"));

        TextView title = findViewById(SdkResoureUtil.getId(this, "sdk_webview_title_tv"));
        title.setText(getIntent().getStringExtra("title"));
        findViewById(SdkResoureUtil.getId(this, "sdk_webview_close_btn")).setOnClickListener(v -> finish());

        WebView webView = findViewById(SdkResoureUtil.getId(this, "sdk_webview_wv"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
