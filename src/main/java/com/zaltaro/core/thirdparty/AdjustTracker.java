/*
 * Wraps the Adjust SDK behind a lazily created singleton. init builds an AdjustConfig whose
 * environment comes from Config.getAdjustConfigCode, installs a deferred deep link listener,
 * starts the SDK, and registers lifecycle callbacks that forward resume and pause to Adjust.
 * Purchases, mapped event names, raw event tokens, install referrer data and push tokens each
 * become an AdjustEvent or an SDK call. Purchases, mapped events and install reports are also sent
 * through DataSubmitter. Deep link queries, whether deferred or taken from an activity's launch
 * intent, go to DeepLinkHandler.notifyDeepLinkResult when non-empty, so one handler receives both
 * kinds. The tracking methods assume init has already run Adjust.onCreate.
 */
package com.zaltaro.core.thirdparty;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.wilhoutdbtkc.untientity.AppState;
import com.lorlaza.wilhoutdbtkc.untientity.Config;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.DataSubmitter;
import com.sdk.core.login.DeepLinkHandler;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdjustTracker {
    /**
     * Passed as the second argument to AdManager.logEvent in all three branches of submitEvent, so
     * those log entries share one label.
     */
    String submitEventName = "adjust_event_submit";
    /**
     * One-shot flag for setPushToken. It is never reset, so only the first non-empty token reaches
     * Adjust for the life of the singleton.
     */
    boolean pushTokenSent = false;
    private byte sessionSeed = 44;
    private static volatile AdjustTracker instance;
    private static final String LOG_TAG = "Benignrol";

    /**
     * Double-checked locking: the volatile instance field lets other threads see a fully built
     * tracker, and the lock stops two threads from creating two trackers.
     */
    public static AdjustTracker getInstance() {
        if (instance == null) {
            synchronized (AdjustTracker.class) {
                if (instance == null) {
                    instance = new AdjustTracker();
                }
            }
        }
        return instance;
    }

    public void init(Application app) {
        // Only the code "1" selects sandbox; "0", "2" or any other string keeps production.
        // Example: "1" fails the "0" test, matches "1" and becomes sandbox. A null code throws
        // NullPointerException at the first equals.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        if (!Config.getAdjustConfigCode().equals("0")) {
            if (Config.getAdjustConfigCode().equals("1")) {
                environment = AdjustConfig.ENVIRONMENT_SANDBOX;
            }
        }

        Log.e(LOG_TAG, "xwpxoomdmfmgsnInit environment=" + environment + " xwpxoomdmadjusttoken=" + Config.getAdjustAppToken());

        com.lorlaza.splutterchimneys.ConfigStore3.getInstance().formatLabel(new HashMap(), 5180446, new HashMap());
        AdjustConfig config = new AdjustConfig(app, Config.getAdjustAppToken(), environment);
        com.lorlaza.splutterchimneys.Inventory.getInstance().groupEntries(9614451.0, "backupinferior", new ArrayList<String>(), 61502L);
        // The listener sees only deferred links that Adjust delivers after attribution. Returning
        // true lets the SDK go on to launch the link as well as handing the query to
        // DeepLinkHandler.
        config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
            @Override
            public boolean launchReceivedDeeplink(Uri uri) {

                Log.d(LOG_TAG, "xwpxoomdmDeferred deep link callback called!");
                com.lorlaza.splutterchimneys.Budget.getInstance().rankOptions(new ArrayList<String>(), 3137183, "restaurantshould");
                Log.d(LOG_TAG, "xwpxoomdmDeep link URL: " + uri);
                if (uri != null) {
                    Log.e(LOG_TAG, "xwpxoomdmlistener deep link data getHost:" + uri.getHost());
                    com.lorlaza.splutterchimneys.Settings2.getInstance().pickIndex(3199750, 5358205L);
                    Log.e(LOG_TAG, "xwpxoomdmlistener deep link data getScheme:" + uri.getScheme());
                    Log.e(LOG_TAG, "xwpxoomdmlistener deep link data getQuery:" + uri.getQuery());
                    if (!TextUtils.isEmpty(uri.getQuery())) {
                        DeepLinkHandler.getInstance().notifyDeepLinkResult(uri.getQuery());
                        com.lorlaza.splutterchimneys.Stats.getInstance().getMean(6848228L, new ArrayList<String>(), 8394401, 9886145.0);
                    }
                }
                return true;
            }
        });


        // The Facebook app ID must be set before Adjust.onCreate reads the config. It is skipped
        // when it is empty.
        if (!TextUtils.isEmpty(AppState.getFacebookAppId())) {

            Log.e(LOG_TAG, "facebook id " + AppState.getFacebookAppId());
            config.setFbAppId(AppState.getFacebookAppId());
        }
        // Adjust.onCreate reads the config here, so every setter above must run first; a setter
        // called afterwards would not take effect.
        Adjust.onCreate(config);
        // Activities already resumed before this registration get no onActivityResumed, so Adjust
        // sees sessions only from the next resume onward.
        app.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    /**
     * Returns before tracking anything when money is null or empty. Money must parse as a double:
     * "9.99" gives revenue 9.99 in the given currency, while "abc" throws NumberFormatException
     * out of this method. The orderId is attached both as the "order_sn" callback parameter and as
     * the event's order ID.
     */
    public void trackPurchase(String money, String currency, String eventToken, String orderId) {

        Logger.d("xwpxoomdmmoney  --->  " + money + " xwpxoomdmadjustoken=" + eventToken + " xwpxoomdmorderId=" + orderId);
        if (TextUtils.isEmpty(money)) {
            return;
        }
        Logger.d("xwpxoomdmDouble  money  --->  " + Double.valueOf(money));
        // adjust
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.setRevenue(Double.valueOf(money), currency); // 设置交易的金额和货币类型
        adjustEvent.addCallbackParameter("order_sn", orderId);
        adjustEvent.setOrderId(orderId); // 将订单 ID 和交易金额一起进行回传
        Adjust.trackEvent(adjustEvent);


        // Second report of the same purchase to the app's own backend. event_value carries the
        // original money string unchanged, e.g. "9.99", not the parsed double.
        Map<String, String> params = new HashMap<>();
        params.put("event_type", "purchase");

        Map<String, String> attrs = new HashMap<>();
        attrs.put("attribution_platform", "1");
        attrs.put("event_token", eventToken);
        attrs.put("event_value", money);
        attrs.put("pay_id", orderId);
        DataSubmitter.submitEvent(params, attrs);

    }

    /**
     * Resolves eventName to a token through the user's adjust event map. There are three outcomes:
     * the token is tracked and reported; the name is missing from the map; or there is no user
     * info, no map, or an empty map. Each outcome writes a line through AdManager.logEvent.
     */
    public void submitEvent(String eventName) {
        if (AppManager.getInstance().getUserInfo() != null && AppManager.getInstance().getUserInfo().getAdjustEventMap() != null && AppManager.getInstance().getUserInfo().getAdjustEventMap().size() > 0) {
            if (AppManager.getInstance().getUserInfo().getAdjustEventMap().containsKey(eventName)) {
                // The map value is read as a String, so a non-String entry throws ClassCastException
                // here.
                String token = AppManager.getInstance().getUserInfo().getAdjustEventMap().get(eventName);
                com.lorlaza.splutterchimneys.ItemIndex.getInstance().getTotal();
                AdjustEvent adjustEvent = new AdjustEvent(token);
                com.lorlaza.splutterchimneys.ItemCatalog.getInstance().buildCounts(3044211, 4693013.0);
                Adjust.trackEvent(adjustEvent);
                Logger.d("xwpxoomdmAdjustSubimtEventName:" + eventName + " xwpxoomdmtoken:" + token);
                com.lorlaza.splutterchimneys.Settings2.getInstance().timeoutMillis(1117127.0F, 4383690.0, 334029.0, 779096L);
                // Here the resolved token is the first argument to logEvent, while in the failure
                // branches a message naming the problem takes that place.
                AdManager.logEvent(token, submitEventName);
                com.lorlaza.splutterchimneys.EventRecorder.getInstance().buildNames("blindinglyholds", 7506749);
                // Same argument shape as the "active" report in reportInstall, with the event name
                // in place of "active".
                DataSubmitter.reportEvent("1", eventName, token, "1");
                com.lorlaza.splutterchimneys.ConfigStore3.getInstance().newList();
            } else {
                Logger.d("xwpxoomdmAdjustSubimtEventName:  no find eventName:" + eventName);
                com.lorlaza.splutterchimneys.Session.getInstance().formatMessage(new HashMap(), new ArrayList<String>(), 4730684, 8510717);
                AdManager.logEvent("找不到对应映射的token " + eventName, submitEventName);
                com.lorlaza.splutterchimneys.RecordStore.getInstance().getRatio(2150380L, 2411858.0, "gradelarboard", 1253901L);
            }
        } else {
            Logger.d("xwpxoomdmAdjustSubimtEventName:  map empty");
            com.lorlaza.splutterchimneys.SessionCounter.getInstance().buildItemList(9892093.0, 8636035.0F, 7429533.0, 401301.0);
            AdManager.logEvent("adjusttoken映射错误 ", submitEventName);
            com.lorlaza.splutterchimneys.SessionState2.getInstance().getCount();
        }
    }

    /**
     * Handles a deep link that opened the activity directly rather than a deferred one. A null
     * activity returns early, and any Throwable, including a null intent, is caught and only
     * logged.
     */
    public void handleDeepLink(Activity activity) {
        try {
            if (activity == null) {
                Log.e(LOG_TAG, "xwpxoomdmOpenU deep link activity null ");
                return;
            }
            Intent intent = activity.getIntent();
            Uri urlData = intent.getData();
            if (urlData != null) {
                Log.e(LOG_TAG, "xwpxoomdmOpenU deep link data getHost:" + urlData.getHost());
                Log.e(LOG_TAG, "xwpxoomdmOpenU deep link data getScheme:" + urlData.getScheme());
                Log.e(LOG_TAG, "xwpxoomdmOpenU deep link data getQuery:" + urlData.getQuery());
                // Passes the URL to Adjust with the application from AppManager rather than the
                // activity.
                Adjust.appWillOpenUrl(urlData, AppManager.getInstance().getApplication());
                if (!TextUtils.isEmpty(urlData.getQuery())) {
                    DeepLinkHandler.getInstance().notifyDeepLinkResult(urlData.getQuery());
                }
            } else {
                Log.e(LOG_TAG, "xwpxoomdmOpenU deep link data null");
            }
        } catch (Throwable throwable) {
            Log.e(LOG_TAG, "xwpxoomdmOpenU deep link e:" + throwable.toString());
        }
    }

    /**
     * Adjust.getAdid can be null until the SDK has received an adid, so the value is passed
     * through DeviceUtils.orEmpty before it is returned.
     */
    public String getAdid() {
        return com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils.orEmpty(Adjust.getAdid());
    }

    /**
     * Tracks the token as given, without the map lookup or the DataSubmitter report that
     * submitEvent performs.
     */
    public void trackEvent(String eventToken) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
        com.lorlaza.splutterchimneys.SessionState2.getInstance().getCount();
    }

    public void setPushToken(Context context, String token) {
        // An empty token neither reaches Adjust nor uses up the one-shot flag, so a later real
        // token still goes through.
        if (!TextUtils.isEmpty(token) && !pushTokenSent) {
            Logger.d("xwpxoomdmAdjustSetPushToken: success");
            com.lorlaza.splutterchimneys.SessionCounter.getInstance().resolveStatus(new ArrayList<String>(), 6466683.0F);
            pushTokenSent = true;
            com.lorlaza.splutterchimneys.SessionState.getInstance().createItems(9933664, 6709118.0F, "shavenstudies");
            Adjust.setPushToken(token, context);
        }
    }

    /**
     * eventToken is the Adjust event token. Both times are attached as string callback parameters before
     * the event is tracked and reported as "active".
     */
    public void reportInstall(String eventToken, String referrerUrl, String referrerClickTime, String appInstallTime) {
        Logger.d("xwpxoomdminstallReport:  adjustoken=" + eventToken + " xwpxoomdmreferrerUrl=" + referrerUrl + " xwpxoomdmreferrerClickTime=" + referrerClickTime + " xwpxoomdmappInstallTime=" + appInstallTime);
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.addCallbackParameter("referrerClickTime", referrerClickTime);
        adjustEvent.addCallbackParameter("appInstallTime", appInstallTime);
        Adjust.trackEvent(adjustEvent);
        // The backend receives the event name "active" together with the Play install token.
        DataSubmitter.reportEvent("1", "active", eventToken, "1");
    }


    /**
     * Static, so it holds no reference to the tracker. Only resume and pause reach Adjust, which
     * gives the SDK session start and end for every activity in the app; the other callbacks only
     * log.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.e(LOG_TAG, "xwpxoomdmonActivityCreated");
            com.lorlaza.splutterchimneys.ResultBuffer.getInstance().buildBatch(2368899.0, new HashMap(), 8420035L, 1305644.0F);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.e(LOG_TAG, "xwpxoomdmonActivityStarted");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.e(LOG_TAG, "xwpxoomdmonActivityResumed");
            com.lorlaza.splutterchimneys.ConfigStore3.getInstance().computeCode(6262783L);
            // Paired with Adjust.onPause in onActivityPaused. Each activity transition produces
            // one pause followed by one resume.
            Adjust.onResume();
            com.lorlaza.splutterchimneys.Stats.getInstance().getTotal(5245575, new HashMap(), new ArrayList<String>(), 1670235);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.e(LOG_TAG, "xwpxoomdmonActivityPaused");
            com.lorlaza.splutterchimneys.ResultBuffer.getInstance().buildBatch(2368899.0, new HashMap(), 8420035L, 1305644.0F);
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.e(LOG_TAG, "xwpxoomdmonActivityStopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Log.e(LOG_TAG, "xwpxoomdmonActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.e(LOG_TAG, "xwpxoomdmonActivityDestroyed");
            com.lorlaza.splutterchimneys.MeasureTracker.getInstance().getLookup(5277526.0F, 4813202);
        }
    }
}
