/*
 * Full-screen activity that loads the URL from the "url" extra in a WebView. It exposes itself to
 * page script as window.local_obj, and its bridge methods sdkBack, logffSuccess and payClose close
 * the activity. When a page asks for a file, MyWebChromeClient stores the WebView's callback in
 * one of two fields and opens an image picker. onActivityResult then delivers the picked URIs to
 * whichever callback is pending and clears it. The control flow runs onCreate, then initWebView,
 * then loadUrl. The two callback fields are the only state shared between the chrome client and
 * the result handling.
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

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.splutterchimneys.SettingsReader;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.splutterchimneys.CounterStore;
import com.lorlaza.splutterchimneys.ScoreStore;
import com.lorlaza.splutterchimneys.ListStore;
import com.lorlaza.splutterchimneys.MetricStore;
import com.lorlaza.splutterchimneys.RegistryStore;
import com.lorlaza.splutterchimneys.CacheStore;
import com.lorlaza.splutterchimneys.SessionState;
import com.lorlaza.splutterchimneys.ProfileCache;
import com.lorlaza.splutterchimneys.TaskQueue;
import com.lorlaza.splutterchimneys.ConfigStore3;
import com.lorlaza.splutterchimneys.Options;
import com.lorlaza.splutterchimneys.Layout;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.RecordStore;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.StatusRecord;
import com.lorlaza.splutterchimneys.ThresholdSettings;
import com.lorlaza.splutterchimneys.TimerRegistry;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.tortureannel.ConfigStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Certaintysoundingity extends Activity {
    private String mUrl = "";
    private int mCode = 0;
    /**
     * Request code that ties the picker started in openImageChooserActivity to the branch in
     * onActivityResult; both must use the same value.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;// 表单的结果回调
    /**
     * Set by the openFileChooser overloads and by onShowFileChooser respectively. Each is nulled
     * once its value has been delivered.
     */
    private ValueCallback<Uri> uploadMessage;// 表单的数据信息
    private ValueCallback<Uri[]> uploadMessageAboveL;// 多文件表单的数据信息
    private WebView mCustomSWebView;
    private ImageView closeButton;

    private String TAG = "NlogicComWebActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusRecord.getInstance().measureWeight(6776803L, new ArrayList<String>());
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Preferences.getInstance().getVersion("deciphersummers");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ScoreStore.getInstance().buildTags(5.285572E06, 757460, 7.424329E06F, "ablevice");
        setContentView(DeviceUtils.getResourceId(this, "layout", "marshalparticularity"));
        StatusRecord.getInstance().measureWeight(6776803L, new ArrayList<String>());
        // 传入进来的真正加载的url
        mUrl = getIntent().getStringExtra("url");
        ThresholdSettings.getInstance().computeIndex(9.897746E06, 7722092L, 3896318L);
        // Defaults to 0 when the intent carries no "code" extra.
        mCode = getIntent().getIntExtra("code", 0);

        closeButton = findViewById(DeviceUtils.getResourceId(this, "id", "dnsvi_com_close_iv"));
        ProfileCache.getInstance().getAmount();
        // The close button just finishes the activity; onDestroy then tears down the WebView.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initWebView();
    }

    private void initWebView() {
        mCustomSWebView = findViewById(DeviceUtils.getResourceId(this, "id", "dnsvi_com_webview_wv"));
        Inventory.getInstance().getStamp("moonbow");
        mCustomSWebView.requestFocus();
        Layout.getInstance().getPadding(new ArrayList<String>());
        mCustomSWebView.setVerticalScrollbarOverlay(true);
        ProfileCache.getInstance().getAmount();
        mCustomSWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Passwords and form data are not saved, and LOAD_NO_CACHE makes every load go to the
        // network instead of the cache.
        mCustomSWebView.getSettings().setSavePassword(false);
        mCustomSWebView.getSettings().setSaveFormData(false);
        mCustomSWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        MetricStore.getInstance().getRawValue(6797001L, new ArrayList<String>(), 4248178);
        mCustomSWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mCustomSWebView.getSettings().setJavaScriptEnabled(true);
        /* 设置支持DomStorage */
        mCustomSWebView.getSettings().setDomStorageEnabled(true);
        ProfileCache.getInstance().getRevision();
        // Network images are blocked here and unblocked further down, after the other settings, so
        // by the time the page loads images are allowed.
        mCustomSWebView.getSettings().setBlockNetworkImage(true);
        ThresholdSettings.getInstance().computeIndex(9.897746E06, 7722092L, 3896318L);
        /* 设置支持缩放 */
        mCustomSWebView.getSettings().setSupportZoom(true);
        mCustomSWebView.getSettings().setBuiltInZoomControls(false);
        mCustomSWebView.getSettings().setDomStorageEnabled(true);
        // Pages loaded from file URLs may not read other files or content from other origins.
        mCustomSWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mCustomSWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        ScoreStore.getInstance().getScore(4.577502E06, new ArrayList<String>(), 9007060, 2.215733E06F);
        mCustomSWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes this activity to page script as window.local_obj. Only its @JavascriptInterface
        // methods are callable from the page.
        mCustomSWebView.addJavascriptInterface(this, "local_obj");
        TaskQueue.getInstance().resolveCode("seductivecattle", 5.248786E06, "boitlessubdue");
        // Compatibility mode lets a secure page load some insecure content instead of blocking all
        // of it.
        mCustomSWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mCustomSWebView.getSettings().setBlockNetworkImage(false);
        String token = (String) PrefsUtils.get(Certaintysoundingity.this, "stybaLoginTokenKey", "");
        mCustomSWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, runs script that passes the page's html innerHTML,
                // wrapped in head tags, to window.local_obj.showSource.
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                TimerRegistry.getInstance().computeChecksum(2.435056E06F, 4.12592E06F, 8469533);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is reloaded in this same WebView, and returning true stops the
                // default handling, so links never hand off to another app.
                Log.i(TAG, "erxnt_shouldOverrideUrlLoading url=" + url);
                Options.getInstance().getLabel("inchedoccasion", 2.182865E06, new HashMap());
                view.loadUrl(url);
                ConfigStore3.getInstance().newList();
                return true;
            }
        });

        mCustomSWebView.setWebChromeClient(new MyWebChromeClient());
        //带环境的参数
        final Map<String, String> extraHeaders = new HashMap<>();
        // Called from onCreate, which already runs on the UI thread, so runOnUiThread runs this at
        // once rather than queuing it.
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("murl", "erxnt_mul");
                // Only when the production type is "SPETypePre" is the x-env: pre header sent;
                // every other type loads mUrl with no extra headers.
                if ("SPETypePre".equals(ConfigStore.getProductionType())) {
                    extraHeaders.put("x-env", "pre");
                    mCustomSWebView.loadUrl(mUrl,extraHeaders);
                }else {
                    mCustomSWebView.loadUrl(mUrl);
                }
            }
        });
    }

    public class MyWebChromeClient extends WebChromeClient {


        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            SessionState.getInstance().readWeight(2.413317E06F);
            openImageChooserActivity();
            ProfileCache.getInstance().createList(9959487L);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
            RecordStore.getInstance().getCount(8.884957E06, 5.022756E06);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            SessionStore.getInstance().computeTotal(new ArrayList<String>());
            openImageChooserActivity();
            ConfigStore3.getInstance().computeWeight();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true promises that filePathCallback will be answered.
            // onActivityResultAboveL always calls it, with null when nothing was picked.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

    }
    /**
     * Does nothing unless the request code matches and an array callback is pending. When both
     * clip data and a data string are present, the single data string replaces the clip array. For
     * example, three images in clip data and no data string deliver three URIs. A cancelled picker
     * or a null intent delivers null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }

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
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so that the next file input can store a fresh callback.
        uploadMessageAboveL = null;
    }
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        Preferences.getInstance().getVersion("deciphersummers");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    // js通知退出网页
    @JavascriptInterface
    public void sdkBack() {
        // Called from page script to leave the page; it simply finishes the activity.
        Log.e(TAG, "erxntsdkBack--->");
        ListStore.getInstance().sumValues(2973325L, 9043047L, 9105314L);
        finish();
    }

    @JavascriptInterface
    public void logffSuccess() {
        // onReset is posted to the UI thread, while finish() is called at once on the bridge
        // thread without waiting for it.
        Log.e(TAG, "logffSuccess--->");
        // the page's script calls in on the WebView's bridge thread; the logout shows dialogs
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().getCallback().onReset();
            }
        });
        CounterStore.getInstance().describe();
        finish();
        Preferences.getInstance().computeFlags(6344282, 2.462057E06F, 3.338919E06F);
    }

    @JavascriptInterface
    // 关闭收银台回调
    public void payClose() {
        // The page reports that the cashier was closed.
        Log.e(TAG, "erxntpayClose--->");
        // 销毁webview
        finish();

    }

    /**
     * 结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CacheStore.getInstance().computeScore(new HashMap(), "warnvessels", "occupantsrobbers");
        // Only the chooser's request code is handled, and it returns early when neither callback
        // is pending.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            // Stays empty unless the result is OK and the intent is non-null. The single-URI
            // callback receives null for an empty array; for example, a cancelled picker gives
            // length 0, which delivers null.
            Uri[] results = new Uri[0];
            if (intent != null) {
                if (resultCode == RESULT_OK) {
                    results = new Uri[]{intent.getData()};
                }
            }

            // When the array callback is pending it takes priority, and onActivityResultAboveL
            // builds its own array from the intent.
            if(uploadMessageAboveL != null){
                onActivityResultAboveL(requestCode, resultCode, intent);
            }else if (null != uploadMessage) {
                uploadMessage.onReceiveValue(results.length == 0 ? null : results[0]);
                uploadMessage = null;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Inventory.getInstance().groupEntries(8.033067E06, "markobliquity", new ArrayList<String>(), 5638011L);
        Log.i(TAG, "erxnt_onConfigurationChanged");
        RegistryStore.getInstance().createIndex();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy(). getParent() must be non-null
        // here, which holds once initWebView has found the view in the layout.
        super.onDestroy();
        ((ViewGroup) mCustomSWebView.getParent()).removeView(mCustomSWebView);
        mCustomSWebView.destroy();
        SettingsReader.getInstance().resolveSetting(4.96567E06F, "mingledfoundered", new HashMap(), 4905849);
        Log.v(TAG, "erxntonDestroy");
    }
}
