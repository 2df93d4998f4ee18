package com.example.indofunsdk.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;


/**
 * Shows the page in extra "url" inside the app, under the title in extra "title", with a close
 * button (the web pay page of indofunPayCallBack and SdkSelectPaay).
 */
public class SdkWebviewActivity extends SdkBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout("sdk_activity_webview");

        TextView title = view("sdk_webview_title_tv");
        title.setText(getIntent().getStringExtra("title"));
        onClick("sdk_webview_close_btn", v -> finish());

        WebView webView = view("sdk_webview_wv");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
