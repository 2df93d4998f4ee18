/*
 * Static entry point a game uses to start the SDK, log players in, report roles, take payments,
 * log analytics events and request a store review. initINDOApplication stores the Adjust settings
 * and starts Firebase and the review manager. indofunSDKInitCallBack fills SdkConstants and asks
 * the server whether the user is in the EEA, showing a consent dialog only when it must. Every
 * path then reaches startSDKInitAction and initAdjustAction. The init reply fills initResult,
 * eventMap and initSucceeded, which login and event logging read later. All state lives in static
 * fields; the init, login, pay and logout entry points overwrite mActivity and their callback, and
 * server replies come back through INDORequest.ResultCallBack.
 */
package com.example.indofunsdk.base;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeviceIdsRead;
import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.callback.Dialoglistener;
import com.example.indofunsdk.callback.InitcallBack;
import com.example.indofunsdk.callback.LogincallBack;
import com.example.indofunsdk.callback.LogoutcallBack;
import com.example.indofunsdk.callback.PaycallBack;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkConsentDialog;
import com.example.indofunsdk.config.SdkEventsUtil;
import com.example.indofunsdk.config.SdkGooglePlayUtil;
import com.example.indofunsdk.config.SdkPreferencesUtils;
import com.example.indofunsdk.config.SdkTiktokEventUtil;
import com.example.indofunsdk.config.SdkToastUtil;
import com.example.indofunsdk.config.SdkTools;
import com.example.indofunsdk.model.SdkConsent;
import com.example.indofunsdk.model.SdkInitResult;
import com.example.indofunsdk.model.SdkLoginResult;
import com.example.indofunsdk.model.SdkOrDerData;
import com.example.indofunsdk.model.SdkPyResult;
import com.example.indofunsdk.model.SdkUserProfile;
import com.example.indofunsdk.ui.SdkBindAccActivity;
import com.example.indofunsdk.ui.SdkCenterActivity;
import com.example.indofunsdk.ui.SdkLoginActivity;
import com.example.indofunsdk.ui.SdkSelectPaay;
import com.example.indofunsdk.ui.SdkWebviewActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tiktok.TikTokBusinessSdk;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Has only static members and a private constructor, so callers always go through the class name
 * and share one set of state.
 */
public class INDOPlatformService {

    /**
     * Set by initINDOApplication and read only when initAdjustAction starts Adjust, which happens
     * after the consents reply. initINDOApplication must therefore run before
     * indofunSDKInitCallBack.
     */
    private static String fb_appid_Indo = "";

    /**
     * Adjust app token from initINDOApplication. Until then it is "", and that is what Adjust
     * would receive.
     */
    private static String adjust_token_Indo = "";

    /**
     * Gate checked by indofunSDKInitCallBack's sibling login entry. The only assignment in this
     * class sets it to true on a status-1 init reply, and nothing here sets it back to false.
     */
    private static boolean initSucceeded = false;

    /**
     * Stays "" until initINDOApplication picks the sandbox or production constant. AdjustConfig
     * receives it in initAdjustAction.
     */
    private static String environment = "";

    /**
     * Obtained in initFirebaseAction. The consent dialog and indofunLogEvent dereference it, so
     * both need initINDOApplication to have run first.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Most recent activity passed to an entry point. It is used to start SDK screens, read
     * preferences, build Google Play billing and run UI work.
     */
    public static Activity mActivity;
    /**
     * Receives the outcome of startSDKInitAction: onSuccess(true) on a status-1 reply, or
     * onFailure(true) after a non-1 status or exhausted retries.
     */
    public static InitcallBack minitcallBack;

    /**
     * Parsed reply of the consents request. A stored id on an EEA user means the dialog is
     * skipped.
     */
    public static SdkConsent consent;
    private static ConsentForm consentForm;
    private static ConsentInformation consentInformation;

    /**
     * Stays "" until Adjust reports the Google advertising id. A null report is also stored as "",
     * so readers never see null.
     */
    public static String google_adid = "";
    /**
     * Receives the player id and access token after guest or token login.
     */
    public static LogincallBack mlogincallBack;
    public static LogoutcallBack mlogoutcallBack;
    /**
     * Told true or false when a Google Play purchase completes, fails, is cancelled or is rejected
     * by the server.
     */
    public static PaycallBack mpaycallBack;

    /**
     * Parsed device-init reply. The first-open login path reads default_login_playnow from it.
     */
    public static  SdkInitResult initResult;

    /**
     * Retry counter shared by the three init failure paths. It is reset to 0 on a parsed reply and
     * when retries run out.
     */
    private static int initRetryCount = 0;

    /**
     * Last parsed reply from guest login or token refresh. It is overwritten on every attempt.
     */
    public static  SdkLoginResult loginResult;

    public static  SdkPyResult pyResult;

    /**
     * Last order created by the transactions request. onPurchaseCancel reads its game_order_id to
     * report the cancel.
     */
    public static SdkOrDerData orDerData;

    /**
     * Time in milliseconds of the last accepted pay request. It starts at 0, so the first call
     * always passes the 4000 ms check.
     */
    private static long lastMethodCallTime = 0;

    /**
     * Maps event names to Adjust event tokens taken from the init reply. It is null before the
     * first parsed reply, and indofunLogEvent then skips Adjust.
     */
    private static Map<String, String> eventMap;
    private static final String PREFS_NAME = "ConsentPrefs";
    private static final String CONSENT_GIVEN = "consent_given";

    /**
     * Default-preferences key whose encoded value spDe turns into a token. Login tries this token
     * first and removes the key after a successful refresh.
     */
    private static String oldTokenKey = "sdkidfn1122La2423ecurityToken";

    /**
     * Created in startSDKInitAction. placeAnOr_derAction uses it, so payment needs a finished init
     * start first.
     */
    public static SdkGooglePlayUtil sdkGooglePlayUtil;



    /**
     * Private so that no instance can be created.
     */
    private INDOPlatformService() {

    }

    /**
     * Stores values only; Adjust is started later, once the consents reply decides the GDPR flags.
     * isSandbox picks Adjust's sandbox or production environment.
     */
    public static void initINDOApplication(Application application, String adjust_token, String FB_appid,boolean isSandbox){
        if (isSandbox) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        }else {
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        }
        adjust_token_Indo = adjust_token;
        fb_appid_Indo = FB_appid;
        initReviewManager(application);
        initFirebaseAction(application);
    }

    private static ReviewInfo reviewInfo;
    private static ReviewManager manager;

    /**
     * Prefetches a ReviewInfo so that indofunReview can launch the review flow without waiting.
     */
    private static void initReviewManager(Application application){
        // 创建一个ReviewManager的实例
        manager = ReviewManagerFactory.create(application);

        // reviewInfo stays null until this request succeeds. indofunReview asks again while it is
        // null.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()){
                // 我们得到了ReviewInfo对象
                reviewInfo = task.getResult();
            } else {
                // 处理出错的情况
                Log.e("review","Connection failed");
            }
        });

    }


    /**
     * Sets up Firebase analytics, registers a notification channel and fetches the FCM token,
     * which is then sent to the server.
     */
    private static void initFirebaseAction(Application application) {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);


        FirebaseApp.initializeApp(application);


        // Notification channels exist only from API 26. The channel id is the package name and the
        // label is the app name; IMPORTANCE_LOW posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name   = application.getApplicationContext().getApplicationInfo().loadLabel(application.getApplicationContext().getPackageManager()).toString();
            String       channelID   = application.getPackageName();
            int          importance  = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelID, name,               importance);
            // 在系统中注册FCM通知渠道
            NotificationManager notificationManager = application.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        // The fetch runs asynchronously. A failure is only logged and nothing retries it in this
        // class.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("FCMtoken", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();

                // Log
                Log.d("FCMtoken", "onComplete: ==> "+token);
                // Only a non-null token is uploaded, through the same devices endpoint family that
                // init uses.
                if (token!= null){
                    try {
                        indofunUploadFCMToken(token);
                    }catch (SecurityException e){
                        // 忽略安全异常
                    }

                }

            }
        });


    }

    /**
     * gdpr is true only when called from the consent dialog, with hasGiven carrying the user's
     * choice. Every other caller passes false twice, so DMA sharing data goes to Adjust only after
     * a dialog answer.
     */
    private static void initAdjustAction(Application application,String adjustToken,String fbAppId, Boolean gdpr,boolean hasGiven){
        AdjustConfig adjustConfig = new AdjustConfig(application,adjustToken,environment);
        // Lets Adjust keep sending queued events while the app is in the background. Verbose
        // logging is switched on for both environments.
        adjustConfig.setSendInBackground(true);
        adjustConfig.setLogLevel(LogLevel.VERBOSE);

        // 设置Facebook应用编号
        adjustConfig.setFbAppId(fbAppId);

        // Attribution changes are sent to the server through newOnAttributionChangedListener.
        adjustConfig.setOnAttributionChangedListener(newOnAttributionChangedListener()); // 设置归因变化监听器


        // 初始化并启动SDK。
        Adjust.onCreate(adjustConfig);

        // Lifecycle callbacks exist from API 14 on, so every supported device forwards resume and
        // pause to Adjust.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 注册生命周期回调，将 onResume/onPause 转发给 Adjust
            application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        }


        // The id is read asynchronously, so google_adid stays "" for a short time after Adjust
        // starts.
        Adjust.getGoogleAdId(application, new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(String google_adid) {

                if (google_adid == null){
                    INDOPlatformService.google_adid = "";
                }else {
                    INDOPlatformService.google_adid = google_adid;
                }
            }
        });


        if (gdpr){

            // eea stays "1" in both branches because this runs only for EEA users. The other three
            // options follow the user's choice; npa (non-personalized ads) is its opposite.
            if (hasGiven) {
                AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);
                // 为Google数字市场法（Google DMA）添加粒度选项。
                adjustThirdPartySharing.addGranularOption("google_dma", "eea", "1");
                adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", "1");
                adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", "1");
                adjustThirdPartySharing.addGranularOption("google_dma", "npa", "0");
                // 向第三方合作伙伴发送参数。
                Adjust.trackThirdPartySharing(adjustThirdPartySharing);
            }else {

                AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);
                // 为Google数字市场法（Google DMA）添加粒度选项。
                adjustThirdPartySharing.addGranularOption("google_dma", "eea", "1");
                adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", "0");
                adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", "0");
                adjustThirdPartySharing.addGranularOption("google_dma", "npa", "1");
                // 向第三方合作伙伴发送参数。
                Adjust.trackThirdPartySharing(adjustThirdPartySharing);
            }

        }
        // A non-null adid means attribution is already known at startup, so the completion event
        // is sent here instead of waiting for the listener.
        if (Adjust.getAdid() != null){
            try {
                SdkEventsUtil.eventDeviceAttributionComplete();
            }catch (SecurityException e){
                // 忽略安全异常
            }

        }
    }

    /**
     * On each attribution change, this logs the completion event and sends the new adid to the
     * server through indofunSDKReInit. Any exception is logged and swallowed so that nothing is
     * thrown back into Adjust.
     */
    private static OnAttributionChangedListener newOnAttributionChangedListener(){
        // 创建 OnAttributionChangedListener 实例
        return new OnAttributionChangedListener() {
            @Override
            public  void onAttributionChanged(AdjustAttribution attribution) {
                // 处理归因数据更新
                try {
                    SdkEventsUtil.eventDeviceAttributionComplete();
                    // The reply is ignored in both outcomes, and nothing retries a failed update.
                    INDORequest.indofunSDKReInit("devices", attribution.adid, new INDORequest.ResultCallBack() {
                        @Override
                        public void onSuccess(String response) {

                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });

                }catch (Exception e){
                    Log.d("Exception", "onAttributionChanged: =="+e);
                }
            }
        };
    }



    /**
     * Fb_Para becomes FB_APPID, Google_Para the web client id and Tt_Para the TikTok app id. All
     * of them are stored before the consents request goes out.
     */
    public static void indofunSDKInitCallBack(String App_Key,String Base_Url,String Secret_Key,String Fb_Para,String Google_Para,String Tt_Para,Activity activity, InitcallBack initcallBack){

        mActivity = activity;
        minitcallBack = initcallBack;

        SdkConstants.APP_KEY = App_Key;
        SdkConstants.BASE_URL = Base_Url;
        SdkConstants.SECRET_KEY = Secret_Key;
        SdkConstants.FB_APPID = Fb_Para;
        SdkConstants.TT_APP_ID = Tt_Para;
        SdkConstants.DEFAULT_WEB_CLIENT_ID = Google_Para;


        // Without a network only a toast appears and initcallBack is never called, so the game has
        // to call this method again.
        boolean isSuc = SdkTools.checkNetworkAvailable(activity);
        if (isSuc){
            showIsEURegion(activity);
        }else {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Only an EEA user without a stored consent id sees the dialog. Every other case (non-EEA, id
     * present, status not 1, non-JSON reply or request failure) starts init and Adjust with both
     * GDPR flags false. For example, status 1 with is_eea true and an id of "abc" skips the
     * dialog.
     */
    public static void showIsEURegion(Activity activity){
        INDORequest.indofunIsEURegion("consents", new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {

                if (SdkTools.isJson(response)){
                    consent = new Gson().fromJson(response, SdkConsent.class);
                    if (consent.getStatus() == 1){
                        if (consent.getData().isIs_eea()){
                            if (consent.getData().getId() == null){
                                // 如果用户未同意，则显示同意对话框
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showConsentDialog(activity);
                                    }
                                });

                            }else {

                                startSDKInitAction();
                                initAdjustAction(activity.getApplication(),adjust_token_Indo,fb_appid_Indo,false,false);

                            }

                        }else {
                            startSDKInitAction();
                            initAdjustAction(activity.getApplication(),adjust_token_Indo,fb_appid_Indo,false,false);
                        }
                    }else {
                        startSDKInitAction();
                        initAdjustAction(activity.getApplication(),adjust_token_Indo,fb_appid_Indo,false,false);
                    }


                }else {

                    startSDKInitAction();
                    initAdjustAction(activity.getApplication(),adjust_token_Indo,fb_appid_Indo,false,false);

                }
            }

            @Override
            public void onFailure(Exception e) {

                startSDKInitAction();
                initAdjustAction(activity.getApplication(),adjust_token_Indo,fb_appid_Indo,false,false);
            }
        });
    }



    /**
     * If the activity is null, finishing or destroyed, no dialog appears and neither
     * startSDKInitAction nor Adjust runs for this launch.
     */
    private static void showConsentDialog(final Activity activity) {
        // 检查Activity状态
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

            // The title carries the app name read through SdkTools.
            String title = SdkTools.getAppName(activity) + " asks for your consent to use your personal data to:";
            String content = "Your personal data will be processed and information from your device (cookies, unique identifiers, and other device data) may be stored by, accessed by and shared with 0 TCF vendor(s), or used specifically by this site or app. \n" +
                    "\n" +
                    "Some vendors may process your personal data on the basis of legitimate interest, which you can object to by managing your options below. Look for a link at the bottom of this page to manage or withdraw consent in privacy and cookie settings.";

            // Both buttons run the same steps with opposite values: start init, set the four
            // Firebase consent types, start Adjust with gdpr true and the choice, then upload the
            // choice.
            SdkConsentDialog dialog = new SdkConsentDialog(activity, title, content, new Dialoglistener() {
                @Override
                public void sureBtnClick() {

                    startSDKInitAction();

                    // 用户同意后，授予所有跟踪许可
                    Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
                    consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
                    consentSettings.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
                    consentSettings.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED);
                    consentSettings.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED);
                    mFirebaseAnalytics.setConsent(consentSettings);

                    initAdjustAction(activity.getApplication(),adjust_token_Indo,fb_appid_Indo,true,true);

                    // The upload result is not checked, and a failure is dropped silently.
                    INDORequest.indofunUploadEURegionResult("consents", true, new INDORequest.ResultCallBack() {
                        @Override
                        public void onSuccess(String response) {

                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });

                }

                @Override
                public void cancelBtnClick() {

                    startSDKInitAction();

                    // 用户不同意后，拒绝所有跟踪
                    Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
                    consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
                    consentSettings.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
                    consentSettings.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.DENIED);
                    consentSettings.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.DENIED);
                    mFirebaseAnalytics.setConsent(consentSettings);
                    initAdjustAction(activity.getApplication(),adjust_token_Indo,fb_appid_Indo,true,false);
                    INDORequest.indofunUploadEURegionResult("consents", false, new INDORequest.ResultCallBack() {
                        @Override
                        public void onSuccess(String response) {

                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });

                }
            });

           dialog.show();



        }

    }

    /**
     * mActivity must already be set, which indofunSDKInitCallBack does, because TikTok, Facebook
     * and Google Play billing all take it.
     */
    private static void startSDKInitAction(){

        // The start-app event is logged before any third-party SDK or server call.
        SdkEventsUtil.eventStartApp();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initTikTokSDK(SdkTools.readPackageName(mActivity),SdkConstants.TT_APP_ID);
            }
        });
        // The Facebook id comes from SdkConstants as set in indofunSDKInitCallBack, not from the
        // fb_appid_Indo given to Adjust.
        FacebookSdk.setApplicationId(SdkConstants.FB_APPID);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        sdkGooglePlayUtil = new SdkGooglePlayUtil(mActivity);

        // Retries pass `this`, so the same callback and the shared initRetryCount are reused. The
        // first request plus 10 retries make 11 requests; if all fail, onFailure(true) fires once
        // and the counter returns to 0.
        INDORequest.indofunSDKInit("devices", new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {

                if (SdkTools.isJson(response)){
                    try {

                        // A reply that is JSON but does not match SdkInitResult throws
                        // JsonSyntaxException, which takes the retry path below.
                        initResult = new Gson().fromJson(response, SdkInitResult.class);
                        initRetryCount = 0;
                        // A new map is built on each parsed reply, so tokens from an earlier init
                        // are dropped.
                        eventMap = new HashMap<>();
                        // 检查 getIn_app_events() 是否不为空并包含元素
                        if (initResult.getData().getIn_app_events() != null && !initResult.getData().getIn_app_events().isEmpty()) {
                            for (SdkInitResult.DataBean.InAppEventsBean bean : initResult.getData().getIn_app_events()) {
                                // Entries missing a name or token are left out of the map, so
                                // indofunLogEvent finds no token for them.
                                if (bean.getName() != null && bean.getToken()!=null ) {
                                    eventMap.put(bean.getName(), bean.getToken());
                                }
                                // The "activate" event is sent to Adjust on every parsed init,
                                // with the server's device id attached as a callback parameter.
                                if ("activate".equals(bean.getName())){
                                    AdjustEvent adjustEvent = new AdjustEvent(bean.getToken());
                                    adjustEvent.addCallbackParameter("plt_device_id",initResult.getData().getDevice_id());
                                    Adjust.trackEvent(adjustEvent);
                                }

                            }
                        } else {
                            Log.d("INDOPlatformService", "In_app_events list is null");
                        }

                        // initSucceeded becomes true only here, so login stays blocked until an
                        // init response with status 1 arrives. It is set before onSuccess so that the
                        // game can log in from that callback.
                        if (initResult.getStatus() == 1){
                            initSucceeded = true;
                            minitcallBack.onSuccess(true);
                        }else {
                            minitcallBack.onFailure(true);
                        }

                    }catch (JsonSyntaxException e) {
                        // 捕获异常并记录错误日志
                        Log.e("INDOPlatformService", "收到的响应: " + response);
                        // One counter covers all three failure paths: non-JSON, unparsable JSON
                        // and request failure. After 10 retries the game gets onFailure and the
                        // counter returns to 0, as it does on a parsed response.
                        if (initRetryCount < 10){
                            initRetryCount += 1;
                            INDORequest.indofunSDKInit("devices", this);
                        }else {
                            initRetryCount = 0;
                            minitcallBack.onFailure(true);
                        }

                    }

                }else {

                    if (initRetryCount < 10){
                        initRetryCount += 1;
                        INDORequest.indofunSDKInit("devices", this);
                    }else {
                        initRetryCount = 0;
                        minitcallBack.onFailure(true);
                    }

                }
            }

            @Override
            public void onFailure(Exception e) {
                // A transport failure uses the same counter, so mixed failures (for example 4
                // non-JSON replies then 7 timeouts) still end after 11 requests in total.
                if (initRetryCount < 10){
                    initRetryCount += 1;
                    INDORequest.indofunSDKInit("devices", this);
                }else {
                    initRetryCount = 0;
                    minitcallBack.onFailure(true);
                }
            }
        });
    }

    /**
     * Sends the FCM token to the server. A success is only logged and a failure is ignored.
     */
    public static void indofunUploadFCMToken(String FCM_token){
        INDORequest.indofunUploadFCMtoken("devices", FCM_token, new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {
                Log.d("INDOPlatformService", "onSuccess: =="+response);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    //解析token：去掉末尾7位，反转后做Base64解码
    public static String spDe(String s) {
        // Drops the last 7 characters, reverses the rest and Base64-decodes it, removing newlines
        // before and after decoding. For example, a 19-character value keeps its first 12
        // characters. Null, empty or shorter-than-7 input and any decode error all return "".
        String value = "";
        try {
            if (TextUtils.isEmpty(s)) {
                return "";
            }

            s = s.substring(0, s.length() - 7);

            byte[] valueDecoded = Base64.decode(
                    new StringBuffer(s).reverse().toString().replace("\n", "")
                            .getBytes(), Base64.DEFAULT);
            value = new String(valueDecoded);
            value = value.replace("\n", "");
        } catch (Exception ignored) {

        }
        return value;
    }


    /**
     * The login-start event is logged before the init gate, so it fires even when login returns
     * early without calling the callback. The order is stored old token, then saved loginToken,
     * then first-open handling.
     */
    public static void indofunSDKLoginCallBack(Activity activity, LogincallBack logincallBack) {
        mActivity = activity;
        mlogincallBack = logincallBack;
        SdkEventsUtil.eventLoginStart();
        if (!initSucceeded) {
            return;
        }

        // getString defaults to null, and spDe maps null to "". oldToken is therefore never null,
        // and the isEmpty check decides.
        String oldToken = spDe(PreferenceManager.getDefaultSharedPreferences(mActivity).getString(oldTokenKey, null));

        if (oldToken != null && !oldToken.isEmpty()) {

            tokenLoginAction(oldToken, true);

        } else {

           // isFirstOpen is 1 once any earlier login call got past the gate. A missing value is
           // treated as a first open.
           int firstOpenDone = SdkPreferencesUtils.getIntValueWithKey("isFirstOpen", mActivity);
            // A returning player with a saved token logs in silently. Without a token the login
            // screen opens.
            if (firstOpenDone == 1){
                String savedToken = SdkPreferencesUtils.getValueWithKey("loginToken", mActivity);
                if (savedToken != null && !savedToken.isEmpty()) {
                    tokenLoginAction(savedToken, false);

                }else {
                    Intent intent = new Intent(mActivity, SdkLoginActivity.class);
                    mActivity.startActivity(intent);
                }
            }else {
                // The flag is saved before guest login runs. Even if that attempt fails, the next
                // call takes the returning-player path.
                SdkPreferencesUtils.saveIntValueWithKey("isFirstOpen", 1, mActivity);

                // initResult is set here because initSucceeded is true only after it was parsed
                // with status 1.
                if (initResult.getData().getGame().getDefault_login_playnow() == 1) {

                    // With default_login_playnow 1 a first-time player is logged in as a guest
                    // with no screen shown.
                    autoGuestLoginAction();

                } else {
                    Intent intent = new Intent(mActivity, SdkLoginActivity.class);
                    mActivity.startActivity(intent);
                }

            }

        }
    }


    /**
     * Guest login. A status-1 reply hands the user id and token to the game. Any other status
     * shows the server message and opens the login screen. Parse errors and non-JSON replies are
     * only logged, and the callback is not called.
     */
    private static void autoGuestLoginAction(){
        INDORequest.guestLoginWithURL("auth/guest-login", new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (SdkTools.isJson(response)){
                    try {
                        loginResult = new Gson().fromJson(response, SdkLoginResult.class);

                        if (loginResult.getStatus() == 1) {

                            // Saving the token lets later launches take the silent refresh path in
                            // indofunSDKLoginCallBack.
                            SdkPreferencesUtils.saveValueWithKey("loginToken", loginResult.getData().getAccess_token(), mActivity);
                            // 将 player_id 和 access_token 传递给游戏
                            mlogincallBack.onLoginSuccess(loginResult.getData().getUser_id(), loginResult.getData().getAccess_token());
                            SdkEventsUtil.eventLoginComplete();

                            SdkTiktokEventUtil.ttLogin();

                        } else {

                            SdkToastUtil.showToastSync(loginResult.getMessage());
                            Intent intent = new Intent(mActivity, SdkLoginActivity.class);
                            mActivity.startActivity(intent);
                        }


                    }catch (JsonSyntaxException e) {
                        // 捕获异常并记录错误日志
                        Log.e("INDOPlatformService", "解析 JSON 响应出错: " + e.getMessage());
                        Log.e("INDOPlatformService", "收到的响应: " + response);

                    }

                }else {
                    Log.e("INDOPlatformService", "无效的响应格式: " + response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Intent intent = new Intent(mActivity, SdkLoginActivity.class);
                mActivity.startActivity(intent);

            }
        });
    }


    /**
     * Exchanges a stored token for a new one. isOldToken marks a token that came from oldTokenKey
     * rather than from loginToken.
     */
    private static void tokenLoginAction(String token,boolean isOldToken){
        INDORequest.tokenLoginWithURL("auth/refresh-token", token, new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (SdkTools.isJson(response)){
                    try {

                        loginResult = new Gson().fromJson(response, SdkLoginResult.class);

                        if (loginResult.getStatus() == 1) {

                            // The returned access token replaces the saved one, so each refresh
                            // keeps the newest token for the next launch.
                            SdkPreferencesUtils.saveValueWithKey("loginToken", loginResult.getData().getAccess_token(), mActivity);
                            // 将 player_id 和 access_token 传递给游戏
                            mlogincallBack.onLoginSuccess(loginResult.getData().getUser_id(), loginResult.getData().getAccess_token());
                            SdkEventsUtil.eventLoginComplete();

                            SdkTiktokEventUtil.ttLogin();

                            // The old key is removed only after a status-1 refresh. A failed or
                            // rejected refresh leaves it in place, so the next login tries it
                            // again.
                            if (isOldToken) {

                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mActivity).edit();

                                // 删除旧版SDK保存的token
                                editor.remove(oldTokenKey);

                                editor.apply();
                            }
                        } else {

                            SdkToastUtil.showToastSync(loginResult.getMessage());
                            Intent intent = new Intent(mActivity, SdkLoginActivity.class);
                            mActivity.startActivity(intent);
                        }


                    }catch (JsonSyntaxException e) {
                        // 捕获异常并记录错误日志
                        Log.e("INDOPlatformService", "解析 JSON 响应出错: " + e.getMessage());
                        Log.e("INDOPlatformService", "收到的响应: " + response);

                    }

                }else {
                    Log.e("INDOPlatformService", "无效的响应格式: " + response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Intent intent = new Intent(mActivity, SdkLoginActivity.class);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Reports the chosen server and role. The role id appears both in the path and in the body,
     * and both outcomes are only logged.
     */
    public static void indofunUploadSelectServer(String Role_id, String Role_name, String Role_Level, String Server_id, String Server_name, String Extra){
        INDORequest.uploadSelectServerWithURL("roles/"+Role_id,Role_id, Role_name,  Role_Level,  Server_id,  Server_name,  Extra, new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {
                Log.d("indofunUploadSelectServer", "indofunUploadSelectServeronSuccess: ==="+response);
            }

            @Override
            public void onFailure(Exception e) {
                Log.d("indofunUploadSelectServer", "indofunUploadSelectonFailure: ==="+e.getMessage());
            }

        });
    }

    /**
     * Reports a newly created role to the roles endpoint. Both outcomes are only logged.
     */
    public static void indofunUploadCreateRole(String Role_id,  String Role_name, String Role_Level, String Server_id, String Server_name){
        INDORequest.uploadCreateRoleWithURL("roles", Role_id,  Role_name,  Role_Level,  Server_id,  Server_name, new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {
                Log.d("indofunUploadCreateRole", "indofunUploadCreateRoleonSuccess: ==="+response);
            }

            @Override
            public void onFailure(Exception e) {
                Log.d("indofunUploadCreateRole", "indofunUploadCreateRoleonFailure: ==="+e.getMessage());
            }
        });
    }


    /**
     * Starts a payment. Calls less than 4000 ms apart are rejected with a toast, and the
     * paycallBack is not called for them.
     */
    public static void indofunPayCallBack(HashMap<String, String> dict,Activity activity, PaycallBack paycallBack){
        mActivity = activity;

        mpaycallBack = paycallBack;

        // Example: a call at 10000 ms is accepted, one at 12500 ms is rejected (2500 < 4000) and
        // does not move the timestamp, and one at 14000 ms is accepted.
        long currentTime = System.currentTimeMillis();
        // 如果距离上次回调时间小于4000毫秒，则不执行下去
        if (currentTime - lastMethodCallTime < 4000) {
            SdkToastUtil.showToastSync(mActivity.getString(R.string.pybinmenting));
            return;
        }
        // 更新上次回调时间
        lastMethodCallTime = currentTime;



        // The profile is fetched first so that guest (play-now) accounts are sent to account
        // binding instead of paying.
        INDORequest.getUserProfileWithURL("users/me", new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (SdkTools.isJson(response)){
                    try {
                        SdkUserProfile sdkUserProfile = new Gson().fromJson(response, SdkUserProfile.class);

                        if (sdkUserProfile.getStatus() == 1){


                            // A guest gets the bind screen with back hidden and close shown. No
                            // order is created and paycallBack is not called.
                            if (sdkUserProfile.getData().getUser().getIs_playnow() == 1){
                                Intent intent = new Intent(mActivity, SdkBindAccActivity.class);

                                intent.putExtra("is_hide_back", true);

                                intent.putExtra("is_hide_close",false);

                                mActivity.startActivity(intent);
                            }else {

                                // Creates an order from the game's dict. The server decides
                                // between a web page, a payment-choice screen or a direct Google
                                // Play purchase.
                                INDORequest.androidCPWithURL("transactions", dict, new INDORequest.ResultCallBack() {
                                    @Override
                                    public void onSuccess(String response) {

                                        if (orDerData != null){
                                            orDerData = null;
                                        }

                                        orDerData = new Gson().fromJson(response, SdkOrDerData.class);
                                        // A non-1 status shows the server message only, and
                                        // paycallBack is not called.
                                        if (orDerData.getStatus() == 1){
                                            String url = orDerData.getData().getFeedback_url();
                                            int feedback_type = orDerData.getData().getFeedback_type();
                                            // An empty feedback_url means a direct Google Play
                                            // purchase of the dict's product_id.
                                            if (!Objects.equals(url, "")) {
                                                Intent intent;
                                                // Type 1 opens the URL in the SDK web view. Any
                                                // other type opens the payment-choice screen with
                                                // the product id and URL.
                                                if (feedback_type == 1){
                                                    intent = new Intent(mActivity, SdkWebviewActivity.class);
                                                    intent.putExtra("url",url);
                                                    intent.putExtra("title",mActivity.getString(R.string.pybinment));
                                                }else {
                                                    intent = new Intent(mActivity, SdkSelectPaay.class);
                                                    intent.putExtra("product_id",dict.get("product_id"));
                                                    intent.putExtra("feedback_url",url);
                                                }
                                                mActivity.startActivity(intent);
                                            }else {
                                                placeAnOr_derAction(dict.get("product_id"));
                                            }

                                        }
                                        else {

                                            SdkToastUtil.showToastSync(orDerData.getMessage());
                                        }

                                    }
                                    @Override
                                    public void onFailure(Exception e) {

                                    }
                                });
                            }


                        }

                    }catch (JsonSyntaxException e) {
                        // 捕获异常并记录错误日志
                        Log.e("INDOPlatformService", "解析 JSON 响应出错: " + e.getMessage());
                        Log.e("INDOPlatformService", "收到的响应: " + response);
                    }

                }else {
                    Log.e("INDOPlatformService", "无效的响应格式: " + response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.d("getUseronFailure", "onSuccess: ==="+e.getMessage());
            }
        });


    }


    /**
     * Starts a Google Play purchase for productId and registers the listener that reports its
     * result. The listener sends the result to the server and to paycallBack.
     */
    public static void placeAnOr_derAction(String productId){
        // 执行Google Play支付代码...
        sdkGooglePlayUtil.initiatePurchase(mActivity,productId);

        // The listener is replaced on every call, so only the latest purchase's handlers are
        // active.
        sdkGooglePlayUtil.setOnPurchaseListener(new SdkGooglePlayUtil.OnPurchaseListener() {
            @Override
            public void onPurchaseSuccess(String url, String gpa_id, String token, HashMap<String, Object> dict, boolean isPending) {
                // url and dict come from SdkGooglePlayUtil. The server confirms the purchase
                // before the game is told it succeeded.
                INDORequest.purchaseNotificationWithURL(url, dict, new INDORequest.ResultCallBack() {
                    @Override
                    public void onSuccess(String response) {

                        if (SdkTools.isJson(response)){
                            try {

                                pyResult = new Gson().fromJson(response, SdkPyResult.class);

                                // Status 1 reports success to the game. A non-1 status shows the
                                // server message and reports false.
                                if (pyResult.getStatus() == 1){
                                    mpaycallBack.onSuccess(true);
                                    SdkToastUtil.showToastSync(mActivity.getString(R.string.PybinSuccess));

                                    // Pending purchases keep their stored record. Only completed
                                    // ones are removed from the local file.
                                    if (!isPending){

                                        // The file holds a list of maps. The map that has gpa_id
                                        // as a key is dropped and the list is written back.
                                        ArrayList<HashMap<String, Object>> arr = SdkTools.arrayDataFile(mActivity);
                                        if (!arr.isEmpty()){
                                            for (int i = 0; i < arr.size(); i++) {
                                                HashMap<String, Object> mapData = arr.get(i);
                                                for (String key : mapData.keySet()) {

                                                    if (Objects.equals(key, gpa_id)){

                                                        arr.remove(i);
                                                        SdkTools.saveArrayDataToFile(arr, mActivity);
                                                        break;
                                                    }
                                                }

                                            }
                                        }



                                    }

                                }else {

                                    SdkToastUtil.showToastSync(pyResult.getMessage());
                                    mpaycallBack.onSuccess(false);

                                }


                            }catch (JsonSyntaxException e) {
                                // 捕获异常并记录错误日志
                                Log.e("INDOPlatformService", "解析 JSON 响应出错: " + e.getMessage());
                                Log.e("INDOPlatformService", "收到的响应: " + response);

                            }

                        }else {
                            Log.e("INDOPlatformService", "无效的响应格式: " + response);

                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        mpaycallBack.onSuccess(false);

                    }
                });
            }

            @Override
            public void onPurchaseCancel() {
                // A cancel reports false to the game and tells the server status "4" for the last
                // created order, with amount, currency, order id and token blank.
                mpaycallBack.onSuccess(false);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("status","4");
                map.put("amount","");
                map.put("currency","");
                map.put("order_id","");
                map.put("purchase_token","");

                INDORequest.purchaseNotificationWithURL("transactions/"+orDerData.getData().getGame_order_id() , map, new INDORequest.ResultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d("canclePay", "onSuccess: =="+response);
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
            }

            @Override
            public void onPurchaseError(int responseCode) {
                // An error reports false to the game only. Unlike a cancel, nothing is sent to the
                // server.
                mpaycallBack.onSuccess(false);

            }
        });
    }

    /**
     * Opens the personal center screen. The logout callback is stored for that screen to call.
     */
    public static void indofunPersonalCenterLogoutCallBack(Activity activity,LogoutcallBack logoutcallBack){
        mActivity = activity;
        mlogoutcallBack = logoutcallBack;
        Intent intent = new Intent(mActivity,SdkCenterActivity.class);
        mActivity.startActivity(intent);

    }




    /**
     * Sends one event to up to three sinks: Adjust once init has filled eventMap, Firebase always,
     * and TikTok only for "tutorial_complete" and "AchieveLevel_40". The Adjust token is looked up
     * by event name.
     */
    public static void indofunLogEvent(String event, HashMap<String, String> dict){
        // Adjust 事件纪录
        if (eventMap != null && !eventMap.isEmpty()){
            // With an empty dict the Adjust event carries no callback parameters. Otherwise each
            // entry becomes one.
            if (dict.isEmpty()){
                AdjustEvent adjustEvent = new AdjustEvent(eventMap.get(event));
                Adjust.trackEvent(adjustEvent);
            }else {
                AdjustEvent adjustEvent = new AdjustEvent(eventMap.get(event));
                for (Map.Entry<String, String> entry : dict.entrySet()) {
                    adjustEvent.addCallbackParameter(entry.getKey(), entry.getValue());
                }
                Adjust.trackEvent(adjustEvent);
            }
        }

        // 普通日志纪录
        if (dict.isEmpty()){
            mFirebaseAnalytics.logEvent(event,null);
        }else {
            // Every value is stored as a string, so Firebase receives text parameters even for
            // numbers.
            Bundle bundle = new Bundle();
            // 遍历 HashMap 的每个键值对
            for (Map.Entry<String, String> entry : dict.entrySet()) {
                // 将键和值添加到 Bundle 中
                bundle.putString(entry.getKey(), entry.getValue());
            }
            mFirebaseAnalytics.logEvent(event,bundle);
        }

        // TikTok日志纪录
        if (event.equals("tutorial_complete")){
            ttCompleteTutorial();
        }else if (event.equals("AchieveLevel_40")){
            ttAchieveLevel();

        }

    }

    /**
     * manager and reviewInfo come from initINDOApplication; without reviewInfo (request not
     * answered yet or failed) a new one is requested and the flow starts when it arrives.
     */
    public static void indofunReview(Activity activity){
        // Without reviewInfo a new request is made. On success the recursive call finds it set and
        // launches the flow; a failed request ends silently.
        if (reviewInfo == null){
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()){
                    reviewInfo = task.getResult();
                    indofunReview(activity);
                }
            });
            return;
        }
        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        flow.addOnCompleteListener(task  -> {
            // 流程结束并不意味着用户已经提交了评价
            Log.e("review","Successful");
        });
    }

    /**
     * Configures the TikTok SDK with the package name as app id and the TikTok app id from
     * SdkConstants, then starts tracking.
     */
    private static void initTikTokSDK(String packageName, String appId){

        TikTokBusinessSdk.TTConfig ttConfig = new TikTokBusinessSdk.TTConfig(mActivity).setAppId(packageName).setTTAppId(appId);

        // Called once without and once with a callback, using the same config. Only the second
        // call's outcome is logged.
        TikTokBusinessSdk.initializeSdk(ttConfig);
        // 带回调再次初始化SDK
        TikTokBusinessSdk.initializeSdk(ttConfig, new TikTokBusinessSdk.TTInitCallback() {
            @Override
            public void success() {
                Log.d("Tiktok", "success: Tiktok初始化成功");
            }

            @Override
            public void fail(int errorCode, String error) {
                Log.d("Tiktok", "success: Tiktok初始化失败");
            }
        });

        // Tracking starts right after the init calls, without waiting for the callback's result.
        TikTokBusinessSdk.startTrack();
    }

    /**
     * Called by indofunLogEvent for "tutorial_complete" and usable directly by the game.
     */
    public static void ttCompleteTutorial(){
        SdkTiktokEventUtil.ttCompleteTutorial();
    }

    /**
     * Called by indofunLogEvent for "AchieveLevel_40".
     */
    public static void ttAchieveLevel(){
        SdkTiktokEventUtil.ttAchieveLevel();
    }

    /**
     * Forwards resume to Google Play billing only after some entry point has set mActivity. Before
     * that it just logs.
     */
    public static void SdkOnResume(){
        if (null == mActivity){
            Log.d("mActivity", "SdkOnResume: mActivity");
        }else {
            SdkGooglePlayUtil.payOnResume();
        }

    }

    /**
     * Registered in initAdjustAction. Only resume and pause are forwarded, which Adjust uses to
     * track sessions; the other callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }




}
