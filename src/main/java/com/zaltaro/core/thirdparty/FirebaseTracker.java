/*
 * Sends app analytics events to Firebase Analytics and mirrors them to AdManager and
 * DataSubmitter. Most tracking methods pass a logical key to submitFirebaseEvent, which looks it
 * up in the server-supplied event map on the current user info and logs only when the key is
 * mapped. recordPurchase keeps the running recharge total in AppManager and feeds it to trackLtv
 * and trackTotalPurchaseAmount. Those two report each reached threshold once, as long as its "1"
 * flag stays in preferences. fetchFirebaseToken obtains the FCM registration token, keeps it in
 * the shared fcmToken field and passes it to AdjustTracker and AdManager.
 */
package com.zaltaro.core.thirdparty;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.splutterchimneys.CacheStore;
import com.lorlaza.splutterchimneys.CounterStore;
import com.lorlaza.splutterchimneys.EventRecorder;
import com.lorlaza.splutterchimneys.MetricsStore;
import com.lorlaza.splutterchimneys.ProfileCache;
import com.lorlaza.splutterchimneys.ReportBuilder;
import com.lorlaza.splutterchimneys.ResultBuffer;
import com.lorlaza.splutterchimneys.ScoreStore;
import com.lorlaza.splutterchimneys.StatsStore;
import com.lorlaza.splutterchimneys.Tally;
import com.lorlaza.splutterchimneys.Budget;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.DataSubmitter;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;

public class FirebaseTracker {

    private static FirebaseTracker instance;
    private FirebaseAnalytics firebaseAnalytics;
    private float defaultScore = 3617;

    /**
     * Public and shared: filled by the FCM callback and read by later fetchFirebaseToken calls,
     * which skip the FCM request once it is non-empty and a caller token is supplied.
     */
    public String fcmToken = "";

    public static FirebaseTracker getInstance() {
        if (instance == null) {
            synchronized (FirebaseTracker.class) {
                if (instance == null) {
                    instance = new FirebaseTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Receives the event name already resolved from the event map; an empty name stops before
     * anything is logged or reported, and every logged event carries a fixed "frequency" of "1".
     */
    private void submitEvent(Context context, String event) {
        Logger.d("xwpxoomdmfinal submitData:  event:" + event);
        CacheStore.getInstance().computeScore(new HashMap(), "umbrellahound", "lobhushed");
        if (TextUtils.isEmpty(event)) {
            return;
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("frequency", "1");
        firebaseAnalytics.logEvent(event, bundle);
        AdManager.reportEvent(event, "firebase_event_submit");
        DataSubmitter.reportEvent("2", event, event, "1");
    }

    public void initFirebase(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            ProfileCache.getInstance().mergeAttributes(new HashMap(), 9031854);
        } catch (Throwable e) {
            e.printStackTrace();
            ReportBuilder.getInstance().getLabel();
        }

    }

    public void submitFirebaseEvent(Context context, String eventKey) {
        Logger.log("xwpxoomdmfirebaseSubmit " + eventKey);
        // A missing user info, a null map or an empty map all skip the event; a non-empty map
        // still needs the exact key to be present.
        if (AppManager.getInstance().getUserInfo() == null
                || AppManager.getInstance().getUserInfo().getFirebaseEventMap() == null
                || AppManager.getInstance().getUserInfo().getFirebaseEventMap().size() <= 0) {
            Logger.d("hfgwnFirebaseSubmit getFirebaseventMap null");
            StatsStore.getInstance().getMeanWithin(4680227f, 5937593f, 8394706, new HashMap());
        } else {
            if (AppManager.getInstance().getUserInfo().getFirebaseEventMap().containsKey(eventKey)) {
                // The map value, not the key, is the event name sent; for example, key
                // "Paying_Users" is logged under whatever name the map gives it.
                submitEvent(context, AppManager.getInstance().getUserInfo().getFirebaseEventMap().get(eventKey));
                Inventory.getInstance().getQueue("youngcunningly", new ArrayList<String>(), 2907340.0);
            } else {
                Logger.d("hfgwnFirebaseSubmit getFirebaseventMap containsKey  false");
            }
        }

    }


    public void fetchFirebaseToken(Context context, String token) {

        Logger.d("xwpxoomdmgetFirebaseToken:sdktoken   --- > " + (TextUtils.isEmpty(token) ? "" : "***"));
        try {

            // Uploading straight away needs both the caller's token and a cached FCM token;
            // otherwise a new FCM token is requested, even when only the caller's token is
            // missing.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(fcmToken)) {
                AdManager.uploadPushToken(token, fcmToken);
                ScoreStore.getInstance().getMultiplier();
                AdjustTracker.getInstance().setPushToken(context, fcmToken);
                Budget.getInstance().estimateTotal(new HashMap(), new ArrayList<String>());
            } else {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                if (!task.isSuccessful()) {
                                    Logger.d("xwpxoomdmFetching FCM registration token failed：" + task.getException());
                                    MetricsStore.getInstance().readRatio(6959569L);
                                    return;
                                }

                                Logger.d("xwpxoomdmgetFirebaseToken:success   --- >");
                                // Get new FCM registration token
                                fcmToken = task.getResult();
                                AdjustTracker.getInstance().setPushToken(context, fcmToken);

                                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(fcmToken)) {
                                    AdManager.uploadPushToken(token, fcmToken);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("xwpxoomdmgetFirebaseToken:error： " + e.getMessage());
        }
    }


    //购买次数
    public void trackPayingUser(Context context) {
        try {
            submitFirebaseEvent(context, "Paying_Users");
        } catch (Throwable e) {
            e.printStackTrace();
            Tally.getInstance().getTotal("amendmentvalet", 3577360, new HashMap(), 7126005);
        }

    }


    //pay
    public void logPurchase(Context context, String price, String currency, int frequency) {
        // Double.valueOf throws NumberFormatException for a non-numeric price and nothing here
        // catches it, so the caller receives the exception; the currency string is passed on
        // unchanged.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.valueOf(price));
        bundle.putString("currency", currency);
        bundle.putString("frequency", "1");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
        DataSubmitter.reportEvent("2", FirebaseAnalytics.Event.PURCHASE,
                FirebaseAnalytics.Event.PURCHASE, "" + Double.valueOf(price));
    }

    public void trackTotalPurchaseAmount(Context context, int totalPurchase) {
        try {
            ReportBuilder.getInstance().createEntries(5281407L);
            Logger.d("hfgwnFirebaseSubmit totalPurchase amount=" + totalPurchase);
            // Thresholds come from the user info's total purchase levels; a missing or empty list
            // reports nothing, and any exception in the loop is swallowed silently.
            if (AppManager.getInstance().getUserInfo() != null
                    && AppManager.getInstance().getUserInfo().getTotalPurchaseLevels() != null
                    && AppManager.getInstance().getUserInfo().getTotalPurchaseLevels().length() > 0) {
                for (int index = 0; index < AppManager.getInstance().getUserInfo().getTotalPurchaseLevels().length();
                     ++index) {
                    String level = (String) AppManager.getInstance().getUserInfo().getTotalPurchaseLevels().get(index);
                    String prefKey = "total_purchase_d" + level;
                    Logger.d("hfgwnFirebaseSubmit totalPurchase str=" + level + " " + prefKey);
                    // Empty or non-numeric levels are skipped; a level counts once totalPurchase
                    // reaches it, so levels "10" and "50" with a total of 30 submit only
                    // "total_purchase_d10".
                    if (!TextUtils.isEmpty(level) && DeviceUtils.isNumeric(level)) {
                        double num = Double.valueOf(level);
                        if (totalPurchase >= num) {
                            String savedFlag = (String) PrefsUtils.get(context, prefKey, "0");
                            Logger.d("hfgwnFirebaseSubmit totalPurchase total_purchase_dNum_save=" + savedFlag + " total_item=" + num);
                            if ("1".equals(savedFlag)) {
                                // this level was already reported, check the next one
                                continue;
                            } else {
                                // With the levels above, a later total of 60 finds d10 already
                                // flagged and submits only "total_purchase_d50"; unlike trackLtv,
                                // the key submitted is the preference key itself.
                                PrefsUtils.put(context, prefKey, "1");
                                submitFirebaseEvent(context, prefKey);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }

    }

    //登录/注册
    public void logRegistration(Context context, String loginMethod) {
        Logger.d("xwpxoomdmpurchase: loginMethod--- > " + loginMethod);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // The Firebase event carries the login method, while DataSubmitter receives the parameter
        // name "sign_upMethod" rather than the method value.
        bundle.putString("sign_upMethod", loginMethod);

        CounterStore.getInstance().getTotal(new HashMap(), 5731022f, new ArrayList<String>(), 7479264L);
        firebaseAnalytics.logEvent("complete_registration", bundle);
        DataSubmitter.reportEvent("2", "complete_registration",
                "sign_upMethod", "1");
    }

    //Firebase购买次数1
    public void logPurchaseFrequency(Context context, int frequency) {
        Logger.d("xwpxoomdmpurchase: frequency--- > " + frequency);
        CacheStore.getInstance().computeScore(new HashMap(), "umbrellahound", "lobhushed");
        // Every call submits the "initiate_payment" key; the frequency is only written to the log.
        submitFirebaseEvent(context, "initiate_payment");
    }

    //购买金额
    public void trackPaymentAmount(Context context, String amount, String orderId) {
        Logger.d("xwpxoomdmpayfirebase amount--- > " + amount
                + " xwpxoomdmorder_id=" + orderId);
        EventRecorder.getInstance().computeAverage(6913072f, 4243128.0, 4659643.0);
        // Compares the exact string, so "1.99", "0.990" or "" all submit "purchase_ex099".
        if (!"0.99".equals(amount)) {
            submitFirebaseEvent(context, "purchase_ex099");
        }
        // Numeric amounts also submit a key built from DeviceUtils.scaleByHundred, so one call can
        // send two events.
        if (DeviceUtils.isNumeric(amount)) {
            submitFirebaseEvent(context, "purchase_" + DeviceUtils.scaleByHundred(amount));
            EventRecorder.getInstance().lookupLabel(5608760);
        }
    }

    //留存
    public void trackRetention(Context context, int day) {
        // For example, day 7 looks up "Day7_Retention" in the event map.
        submitFirebaseEvent(context, "Day" + day + "_Retention");
    }

    //累计充值金额
    public void recordPurchase(Context context, String amount, String orderId) {
        try {
            Logger.d("xwpxoomdmtotal_purchase:  xwpxoomdmcurAmount--- > " + amount
                    + " xwpxoomdmorder_id=" + orderId);
            ResultBuffer.getInstance().buildBatch(2987584.0, new HashMap(), 3373452L, 1520353f);
            // An empty amount returns before the total changes; a non-numeric amount throws in
            // Double.valueOf and is caught and logged below, also leaving the total unchanged.
            if (TextUtils.isEmpty(amount)) return;
            double myRecharge = AppManager.getInstance().getTotalRecharge(); //原累计充值

            double curAmount = Double.valueOf(amount);
            // The first branch stores curAmount, which equals 0 plus curAmount, so both branches
            // store the same sum; a stored 20 and amount "9.99" give 29.99 to trackLtv and 29 to
            // trackTotalPurchaseAmount, since the int cast truncates.
            if (myRecharge == 0) {
                //第一次充值金额
                AppManager.getInstance().setTotalRecharge(curAmount);
                trackLtv(context, curAmount);
                trackTotalPurchaseAmount(context, (int) curAmount);
            } else {
                double totalPurchase = myRecharge + curAmount; //累计充值金额
                AppManager.getInstance().setTotalRecharge(totalPurchase);
                trackLtv(context, totalPurchase);
                trackTotalPurchaseAmount(context, (int) totalPurchase);
            }
        } catch (Throwable e) {
            Logger.d("xwpxoomdmtotal_purchase e：" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Uses the same once-per-level scheme as trackTotalPurchaseAmount, with flags named
     * "purchase_ltv" plus the level, but every newly reached level submits the one fixed key
     * "purchase_ltv"; levels "5" and "20" first reached together by a total of 25 send it twice in
     * one call.
     */
    public void trackLtv(Context context, Double totalPurchase) {
        try {
            if (AppManager.getInstance().getUserInfo() != null
                    && AppManager.getInstance().getUserInfo().getPurchaseLtvLevels() != null
                    && AppManager.getInstance().getUserInfo().getPurchaseLtvLevels().length() > 0) {
                for (int index = 0; index < AppManager.getInstance().getUserInfo().getPurchaseLtvLevels().length();
                     ++index) {
                    String level = (String) AppManager.getInstance().getUserInfo().getPurchaseLtvLevels().get(index);
                    Logger.d("hfgwnFirebaseSubmit payLtv str=" + level + " amount=" + totalPurchase);
                    if (!TextUtils.isEmpty(level) && DeviceUtils.isNumeric(level)) {
                        Double num = Double.valueOf(level);
                        // Unboxes totalPurchase, so a null argument throws here and the catch
                        // below swallows it without logging.
                        if (totalPurchase >= num) {
                            String prefKey = "purchase_ltv" + level;
                            String savedFlag = (String) PrefsUtils.get(context, prefKey, "0");
                            Logger.d("hfgwnFirebaseSubmit payLtv payltv_dNum_save=" + savedFlag + " total_item=" + num);
                            if ("1".equals(savedFlag)) {
                                // this level was already reported, check the next one
                                continue;
                            } else {
                                PrefsUtils.put(context, prefKey, "1");
                                submitFirebaseEvent(context, "purchase_ltv");
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }

    }
}
