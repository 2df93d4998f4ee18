/*
 * Full-screen activity that shows a web page in a WebView, lets that page close the activity, and
 * lets it pick images. The page address comes from the launching intent's "url" extra. onCreate
 * sets up the window and the close button, then initWebView configures the view, registers this
 * activity as the script object "local_obj" and loads mUrl. A file request from the page stores a
 * callback in uploadMessageAboveL or uploadMessage and opens a content picker. onActivityResult
 * passes the chosen URIs back through whichever callback is set and then clears it, so each
 * request gets a single answer.
 */
package com.lorlaza.wilhoutdbtkc.stuffyivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.splutterchimneys.Buffer;
import com.lorlaza.splutterchimneys.ConfigStore4;
import com.lorlaza.splutterchimneys.CounterStore;
import com.lorlaza.splutterchimneys.ItemIndex;
import com.lorlaza.splutterchimneys.LayoutHolder;
import com.lorlaza.splutterchimneys.MeasureTracker;
import com.lorlaza.splutterchimneys.MetricStore;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.RecordStore;
import com.lorlaza.splutterchimneys.Registry2;
import com.lorlaza.splutterchimneys.ResultBuffer;
import com.lorlaza.splutterchimneys.Session;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.splutterchimneys.StatusRecord;
import com.lorlaza.splutterchimneys.Tally;
import com.lorlaza.splutterchimneys.TaskQueue;
import com.lorlaza.splutterchimneys.ThresholdSettings;
import com.lorlaza.splutterchimneys.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

public class Chargingity extends Activity {
    /**
     * Found in initWebView. onDestroy detaches it from its parent and destroys it, which assumes
     * the view was found and is still attached.
     */
    private WebView mCustomSWebView;

    private long pollIntervalMs = 26520;

    private  String TAG = "Chargingity";
    private ImageView closeButton;
    /**
     * onCreate replaces this with the intent's "url" extra, which is null when the extra is
     * absent. initWebView loads whatever value it holds.
     */
    private String mUrl = "";

    //file upload callback (above L)
    private ValueCallback<Uri[]> uploadMessageAboveL;
    //file upload callback
    private ValueCallback<Uri> uploadMessage;

    /**
     * Ties picker results to the upload callbacks. onActivityResult ignores results that carry any
     * other request code.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;


    private String tokenSeed = "zlyxnesumrpctwv";

    /**
     * Looks the WebView up by resource name at runtime, so the id must exist in the layout set in
     * onCreate. Settings are applied first, then the two clients are attached, and the page load
     * is queued last.
     */
    private void initWebView() {
        mCustomSWebView = findViewById(DeviceUtils.getResourceId(this, "id", "mfwgt_customserver_webview_wv"));

        WebSettings settings = mCustomSWebView.getSettings();

        LayoutHolder.getInstance().getCapacity(7468318L);
        mCustomSWebView.requestFocus();

        Registry2.getInstance().countMatches(new ArrayList<String>(), 2051769, "disorderellipses", 4386929);
        mCustomSWebView.setVerticalScrollbarOverlay(true);

        ThresholdSettings.getInstance().computeStamp(new ArrayList<String>(), 7438098.0);
        mCustomSWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        Registry2.getInstance().getWeight("meaningslight", 5520121.0, 7133742f, new HashMap<String,Float>());
        mCustomSWebView.getSettings().setUseWideViewPort(true);

        //其他细节操作
        mCustomSWebView.getSettings().setSavePassword(false);    //关闭密码保存提醒功能
        mCustomSWebView.getSettings().setSaveFormData(false);

        TaskQueue.getInstance().describeTask("swillthese", new HashMap<String,Integer>(), new ArrayList<String>());
        // LOAD_NO_CACHE makes every load fetch from the network instead of reusing cached copies.
        mCustomSWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        Registry2.getInstance().getEntries(new ArrayList<String>());


        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setJavaScriptEnabled(true);


        settings.setDomStorageEnabled(true);

        // 禁用网页图片加载
        settings.setBlockNetworkImage(true);

        settings.setSupportZoom(true);// 支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        ConfigStore4.getInstance().scaleValue(5380552L);
        // 设置默认编码格式
        settings.setDefaultTextEncodingName("utf-8");
        MeasureTracker.getInstance().countEntries(new ArrayList<String>(), 5192551.0, 9199296.0);
        // Page scripts can reach this activity as window.local_obj and call its
        // @JavascriptInterface methods, such as payClose and sdkBack.
        mCustomSWebView.addJavascriptInterface(this, "local_obj");
        // allow mixed http and https content
        mCustomSWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        Session.getInstance().computeCapacity(9603738f);
        // 设置webView在加载时网页在 WebView 中显示，而不是进入系统的默认浏览器程序中来显示
        mCustomSWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, runs a script that takes the markup inside the html
                // element, wraps it in head tags and hands it to showSource on the local_obj
                // bridge.
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

                super.onPageFinished(view, url);
                CounterStore.getInstance().getSize(new ArrayList<String>(), "awardedvacancy");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 覆盖 webView加载网页跳转的方法
             * <p>
             * 通过 url 来跳转
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.i(TAG, "xwpxoomdmshouldOverrideUrlLoading url=" + url);

                Session.getInstance().buildHeader(new ArrayList<String>(), new HashMap<String, Integer>());
                // Loading the URL into the same view and returning true keeps every followed link
                // inside this WebView instead of handing it to a browser.
                view.loadUrl(url);
                return true;
            }
        });

        // 接口完成 webView 的一些功能
        mCustomSWebView.setWebChromeClient(new MyWebChromeClient());

        // 加载网页
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("xwpxoomdmmurl", "xwpxoomdmmul");
                // initWebView is called from onCreate on the UI thread, so runOnUiThread runs this
                // at once rather than posting it.
                mCustomSWebView.loadUrl(mUrl);
            }
        });
    }

    /**
     * Routes page file inputs to the image picker. onShowFileChooser serves WebViews that pass a
     * Uri[] callback, while the openFileChooser overloads keep a single-Uri callback in
     * uploadMessage.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Callback
            uploadMessageAboveL = filePathCallback;
            // chooser file
            openImageChooserActivity();

            // Returning true tells the WebView the callback will be answered later, which
            // onActivityResultAboveL does even when nothing was picked.
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            StatusRecord.getInstance().measureWeight(6616519L, new ArrayList<String>());
            openImageChooserActivity();
            Tracker.getInstance().projectValue(new HashMap<String,Integer>(), 6073823, 2945883, 4783603L);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
            RecordStore.getInstance().getRatio(9845195L, 49036.0, "bitternessterribly", 320799L);
        }
    }

    /**
     * Builds the Uri[] answer for the array callback. With a multi-item ClipData, each item's URI
     * is collected, but a non-null data string then replaces that array with one parsed URI. A
     * cancelled pick or a missing intent yields null. For example, two clip items and no data
     * string give two URIs, while one clip item plus a data string give just the data string's
     * URI.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null){
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // The callback is answered and then cleared, so a later chooser request starts with no
        // stale callback.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Asks the system chooser for openable image content. The result returns to onActivityResult
     * under FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        ResultBuffer.getInstance().computeScore(new ArrayList<String>(), 2244713f, 5387906, 7582599.0);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        MetricStore.getInstance().getRawValue(4391573L, new ArrayList<String>(), 7616508);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * activity返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback there is nothing to answer, so the result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Used only by the single-Uri callback. It is null when the pick was cancelled or
            // returned no intent.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // When both callbacks are set, the array callback takes precedence and the single one
            // is left untouched.
            if (uploadMessageAboveL != null) {
                  onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Buffer.getInstance().getLoad(3580948.0, new ArrayList<String>());

        Log.i(TAG, "xwpxoomdmonConfigurationChanged");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionStore.getInstance().findToken(new HashMap<String,Float>(), "rucksackstowed");
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ThresholdSettings.getInstance().buildNames(3463115f);
        //定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;

        //设置当前窗体为全屏显示
        getWindow().setFlags(flag, flag);

        // Layout found by name. It must contain the WebView and close-button ids used below.
        setContentView(DeviceUtils.getResourceId(this, "layout", "tentioncensureity"));

        mUrl = getIntent().getStringExtra("url");

        closeButton = findViewById(DeviceUtils.getResourceId(this, "id", "mfwgt_customserver_close_iv"));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing triggers onDestroy, which releases the WebView.
                finish();
            }
        });

        initWebView();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) mCustomSWebView.getParent()).removeView(mCustomSWebView);
        mCustomSWebView.destroy();
        CounterStore.getInstance().getLabel();
        Log.v(TAG,"xwpxoomdmonDestroy");
        ItemIndex.getInstance().computeWeight();
    }


    /**
     * Invoked by page scripts through local_obj. Such calls arrive on a WebView thread rather than
     * the main thread.
     */
    @JavascriptInterface
    public void payClose() {
        Log.e(TAG,"kfmacbpayClose--->");
        finish();
    }

    @JavascriptInterface
    public void sdkBack() {
        Log.e(TAG,"kfmacbsdkBack--->");
        Preferences.getInstance().computeScale(7081376.0, "sparklersgrief", 552669);
        finish();
        // finish() only schedules the close, so this line still runs afterwards.
        Tally.getInstance().getTotal("robescarriers", 3551391, new HashMap<String,String>(), 9011649);
    }
}
