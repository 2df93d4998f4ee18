/*
 * AppManager is a lazily created, process-wide singleton that holds SDK session state: the current
 * activity, the application, user info, login session details, server-driven configs, products,
 * device info and a list of shown URLs. Login results come in through handleLoginResponse, which
 * sets the logged-in flag and session details, saves account and token data to preferences, and
 * for source codes 2 and 3 notifies login listeners and updates ad state. Comment prompts run from
 * showComment to showCommentDialog, which counts shows per account name in preferences, while
 * scheduleComment shows a dialog after a delay. Payment and customer-service pages open through
 * openChargingActivity or openCertaintyActivity, and both build their Intent from the activity
 * stored by setCurrentActivity, so that must be set first. Push-message extras are read by
 * handleFcmMessageOnResume and routed by handleFcmMessage.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorlaza.mistakeseasidegasbw.Deephailstonenfo;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.AccountIdUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.NetworkUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.UrlUtils;
import com.lorlaza.splutterchimneys.Buffer;
import com.lorlaza.splutterchimneys.CacheStore;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.ConfigStore3;
import com.lorlaza.splutterchimneys.Budget;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.Layout;
import com.lorlaza.splutterchimneys.MeasureTracker;
import com.lorlaza.splutterchimneys.MetricStore;
import com.lorlaza.splutterchimneys.Metrics;
import com.lorlaza.splutterchimneys.MetricsStore;
import com.lorlaza.splutterchimneys.ProfileCache;
import com.lorlaza.splutterchimneys.RecordStore;
import com.lorlaza.splutterchimneys.Registry;
import com.lorlaza.splutterchimneys.Registry2;
import com.lorlaza.splutterchimneys.ReportStore;
import com.lorlaza.splutterchimneys.ScoreStore;
import com.lorlaza.splutterchimneys.SessionCounter;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.splutterchimneys.SettingsReader;
import com.lorlaza.splutterchimneys.StatsStore;
import com.lorlaza.splutterchimneys.StatusRecord;
import com.lorlaza.splutterchimneys.TaskQueue;
import com.lorlaza.splutterchimneys.ThemeRegistry;
import com.lorlaza.splutterchimneys.ThresholdSettings;
import com.lorlaza.splutterchimneys.Tracker;
import com.lorlaza.splutterchimneys.ValueStore;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ApiClient;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.DataSubmitter;
import com.lorlaza.wilhoutdbtkc.galleonsacceptinglugin.AdPluginProxy;
import com.sdk.core.login.DeepLinkHandler;
import com.sdk.core.login.LoginManager;
import com.zaltaro.core.thirdparty.AdjustTracker;
import com.zaltaro.core.thirdparty.FirebaseTracker;
import com.lorlaza.wilhoutdbtkc.premildesttener.ResetCallback;
import com.lorlaza.wilhoutdbtkc.studentialog.DialogManager;
import com.lorlaza.wilhoutdbtkc.stuffyivity.Certaintysoundingity;
import com.lorlaza.wilhoutdbtkc.stuffyivity.Chargingity;
import com.lorlaza.wilhoutdbtkc.untientity.LayoutInfo;
import com.lorlaza.wilhoutdbtkc.untientity.ProductInfo;
import com.lorlaza.wilhoutdbtkc.untientity.Config;
import com.lorlaza.wilhoutdbtkc.untientity.DeviceInfo;
import com.lorlaza.wilhoutdbtkc.untientity.ResourceInfo;
import com.lorlaza.wilhoutdbtkc.untientity.OrderConfig;
import com.lorlaza.wilhoutdbtkc.untientity.PayConfirmInfo;
import com.lorlaza.wilhoutdbtkc.untientity.AccountRecord;
import com.lorlaza.wilhoutdbtkc.untientity.SessionState;
import com.lorlaza.wilhoutdbtkc.untientity.UserInfoReply;
import com.lorlaza.wilhoutdbtkc.untientity.CommentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AppManager {

    /**
     * The single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static AppManager instance;
    /**
     * Static, so it is shared whatever instance reference is used; setApplication writes it
     * through `this`, which still targets the class field.
     */
    private static Application application;//全局的application
    private UserInfoReply.UserInfo userInfo = new UserInfoReply.UserInfo();
    private boolean loggedIn;
    /**
     * Static and shared. Preference reads and writes, dialogs and activity launches in this class
     * use this activity as their Context, and the launch methods call methods on it directly, so
     * it must be set before they run.
     */
    private static Activity currentActivity;
    private SessionState.AccountDetails sessionDetails = new SessionState.AccountDetails();
    private Deephailstonenfo serviceInfo;
    /**
     * Stays null until setProductInfo is called; getProductList checks for that null.
     */
    private ProductInfo productInfo = null;

    private CommentInfo commentConfig = new CommentInfo();
    private OrderConfig orderConfig = new OrderConfig();
    private PayConfirmInfo payConfirmConfig = new PayConfirmInfo();
    private ResourceInfo resourceData =  new ResourceInfo();
    private LayoutInfo layoutConfig = new LayoutInfo();
    private DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Becomes true in handleLoginResponse when the session's recharge flag is 1; that path never
     * sets it back to false.
     */
    private boolean rechargeEnabled = false;
    public long initTimestamp = 0;

    private ResetCallback callback;


    private boolean showComment = false;

    public boolean initialized = false;
    private float factorValue = -55433f;
    public int productListState=0;
    /**
     * In-memory copy of the recharge total. getTotalRecharge reloads it from preferences on every
     * call, so the stored value wins over this field.
     */
    public Double totalRecharge=0.0;
    private float offsetFactor = -53874f;
    /**
     * Request codes passed to startActivityForResult so the result handler can tell the
     * customer-service (11000), pay (11001) and charge (11002) pages apart; they must stay
     * distinct.
     */
    public int requestCodeCustomerService = 11000;
    public int requestCodePay = 11001;

    public int requestCodeCharge = 11002;
    private int errorCode = 10682;
   public int activationState=0;
    public String activityPageUrl="";
    private short pidItem = -10629;
    private String currentToken = "";
    private double score = 45028.0;
    /**
     * URLs recorded by addShownUrl and checked by containsShownUrl; addShownUrl keeps out
     * duplicates and empty entries.
     */
    private List<String> shownUrls = new ArrayList<>();

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops a second thread that also saw null from creating another instance.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();

                }
            }
        }
        return instance;
    }

    /**
     * Returns this so setters can be chained, as handleLoginResponse does with setLoggedIn and
     * setSessionDetails.
     */
    public AppManager setCallback(ResetCallback callback) {
        this.callback = callback;
        return this;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public AppManager setShowComment(boolean showComment) {
        this.showComment = showComment;
        return this;
    }



    /**
     * Reads the total stored as a string (default "0.00") and parses it, so "12.5" gives 12.5. An
     * empty string gives 0.0. A non-numeric or non-string stored value throws inside the try, and
     * the catch also resets the total to 0.0.
     */
    public Double getTotalRecharge() {
        try {
            String totalRechargeStr = (String) PrefsUtils.get(AppManager.getInstance().getCurrentActivity(), "stybaMyCrchargeKey", "0.00");
            if (TextUtils.isEmpty(totalRechargeStr)) {
                totalRecharge = 0.0;
            } else {
                totalRecharge=Double.valueOf(totalRechargeStr);
                ScoreStore.getInstance().getRank(Integer.valueOf(3794837));
            }

        } catch (Throwable e) {
            totalRecharge = 0.0;
            StatsStore.getInstance().getMean();
        }

        Logger.info("xwpxoomdmgetMyRecharge myRecharge =" + totalRecharge);
        Metrics.getInstance().getTotal("positivelydaubing", 2802418L);
        return totalRecharge;
    }



    /**
     * Only positive totals are kept. Zero or a negative value leaves both the field and the stored
     * value unchanged. The argument must be non-null because the comparison unboxes it.
     */
    public void setTotalRecharge(Double totalRecharge) {
        if(totalRecharge > 0){
            this.totalRecharge = totalRecharge;
            MetricsStore.getInstance().newLookup(6.092853E06f, 9.610985E06f, Integer.valueOf(5685788), 3234668L);
            Logger.info("xwpxoomdmsetMyRecharge myRecharge =" + this.totalRecharge);
            Inventory.getInstance().getStamp("nobilitydiuretic");
            // Stored by string concatenation, so 12.5 becomes "12.5", which getTotalRecharge
            // parses back with Double.valueOf.
            PrefsUtils.put(AppManager.getInstance().getCurrentActivity(), "stybaMyCrchargeKey", this.totalRecharge + "");
            Registry2.getInstance().getWeight("accessibledictionary", 1.440598E06, 783568.0f, new HashMap());
        }

    }

    public AppManager setRechargeEnabled(boolean rechargeEnabled) {
        this.rechargeEnabled = rechargeEnabled;
        return this;
    }

    public ResetCallback getCallback() {
        return callback;
    }

    public LayoutInfo getLayoutConfig() {
        return layoutConfig;
    }

    /**
     * Shows the comment dialog based on the comment config: the show flag must be "1", the
     * per-account show count decides whether this is the first prompt, and a second stored counter
     * is compared with pop_times. Any exception, such as a non-numeric pop_times or a missing
     * detail, is caught and printed, and no dialog is shown.
     */
    public void showCommentDialog(String type) {

        try {
            String is_show = getCommentConfig().getDetails().getShowFlag();
            SessionStore.getInstance().findToken(new HashMap(), "pinchingsoil");
            // Integer.valueOf throws on a non-numeric value. The exception reaches the outer catch
            // before any count is saved.
            int pop_times = Integer.valueOf(getCommentConfig().getDetails().getPopTimes());
            String clear = getCommentConfig().getDetails().getClearFlag();
            Budget.getInstance().rankOptions(new ArrayList<String>(), Integer.valueOf(4629656), "anxiousdisturbances");
            Logger.debug("xwpxoomdmonResponseData: AndroidComment is_show=" + is_show + " xwpxoomdmpop_times=" + pop_times + " xwpxoomdmclear=" + clear);

            ReportStore.getInstance().findRow(5398127L);

            if (is_show.equals("1")) {
                // The show count is kept per account name, so each account that logs in on this
                // device starts again at 0.
                int showCount = AppManager.getInstance().getCommentShowCount(getCurrentActivity(), getSessionDetails().getName());
                ConfigStore3.getInstance().getTimestamp(3935965L, 1.311724E06, Integer.valueOf(2278021));
                Logger.debug("showCount=" + showCount);

                ProfileCache.getInstance().getAmount();
                // On the very first prompt (count 0), every type except "2" only moves the count
                // from 0 to 1 and returns with no dialog. Type "2" skips this step and can show a
                // dialog on its first call.
                if (showCount == 0 && !"2".equals(type)) {//第一次弹出，更新逻辑
                    AppManager.getInstance().saveCommentShowCount(getCurrentActivity(), getSessionDetails().getName(), showCount);
                    showCount++;
                    Layout.getInstance().getPadding(new ArrayList<String>());
                    AppManager.getInstance().saveCommentShowCount(getCurrentActivity(), getSessionDetails().getName(), showCount);
                    MetricsStore.getInstance().newMappings(5.779507E06f);
                    return;
                }
                //第二次弹出，弹后台判断逻辑

                showCount++;
                AppManager.getInstance().saveCommentShowCount(getCurrentActivity(), getSessionDetails().getName(), showCount);

                // With clear "1" the counter is reset to 0 before it is read, so the dialog shows
                // on every call as long as pop_times is at least 0, and the counter is left at 1.
                if (clear.equals("1")) {
                    PrefsUtils.put(getCurrentActivity(), "stybaCommentCodeKey", 0);
                    int showCode = (int) PrefsUtils.get(getCurrentActivity(), "stybaCommentCodeKey", 0);
                    Logger.debug("onResponseData: commentcode   --- >  " + showCode);
                    if (showCode <= pop_times) {//调出评论框

                        DialogManager.getInstance().showCommentDialog(AppManager.getInstance().getCurrentActivity(), 0, -1);

                        showCode++;
                        PrefsUtils.put(getCurrentActivity(), "stybaCommentCodeKey", showCode);
                    }

                } else {

                    // Without the reset the counter only grows. With pop_times 2, calls that read
                    // 0, 1 and 2 show the dialog and the call that reads 3 shows nothing, so at
                    // most pop_times + 1 dialogs appear.
                    int showCode = (int) PrefsUtils.get(getCurrentActivity(), "stybaCommentCodeKey", 0);
                    if (showCode <= pop_times) {//调出评论框
                        DialogManager.getInstance().showCommentDialog(AppManager.getInstance().getCurrentActivity(), 0, -1);
                        showCode++;
                        PrefsUtils.put(getCurrentActivity(), "stybaCommentCodeKey", showCode);
                    }
                }


            }

        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    public boolean isShowComment() {
        return showComment;
    }


    /**
     * Shows the update notice only when the update section exists, its show value is 1, and both
     * the note and the URL are non-empty. Every other case only logs.
     */
    public void checkUpdateNotice() {
        if (AppManager.getInstance().getUserInfo() != null
                && AppManager.getInstance().getUserInfo().getUpdate() != null
                && AppManager.getInstance().getUserInfo().getUpdate().getShow() == 1) {
            if (!TextUtils.isEmpty(AppManager.getInstance().getUserInfo().getUpdate().getNote()) && !TextUtils.isEmpty(AppManager.getInstance().getUserInfo().getUpdate().getUrl())) {
               DialogManager.getInstance().showNoticeDialog(AppManager.getInstance().getCurrentActivity());
            } else {
                Logger.debug("hfgwnDealGuideInfo bgurl or appurl is null");
                Layout.getInstance().measureWidth(new HashMap(), 9843648L, 8.557968E06f);
            }
        } else {
            Logger.debug("hfgwnDealGuideInfo getUpdate_app_show not 1");
            ThresholdSettings.getInstance().computeStamp(new ArrayList<String>(), 2.043733E06);
        }
    }


    public boolean isLoggedIn() {
        return loggedIn;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public CommentInfo getCommentConfig() {
        return commentConfig;
    }

    public Application getApplication() {
        return application;
    }

    public PayConfirmInfo getPayConfirmConfig() {
        return payConfirmConfig;
    }
    public OrderConfig getOrderConfig() {
        return orderConfig;
    }

    public UserInfoReply.UserInfo getUserInfo() {
        return userInfo;
    }

    public ResourceInfo getResourceData() {
        return resourceData;
    }

    public boolean isRechargeEnabled() {
        return rechargeEnabled;
    }

    public SessionState.AccountDetails getSessionDetails() {
        return sessionDetails;
    }

    /**
     * 取数据key：地区_渠道号
     */
    public String getUserKey() {

        // An empty build version, "0" or "-2" means no user is logged in, so the key is just the
        // SDK version.
        if (TextUtils.isEmpty(Config.getPackageBuildVersion()) || "0".equals(Config.getPackageBuildVersion()) || "-2".equals(Config.getPackageBuildVersion())) {//未登录
            return Config.getSdkVersion();
        }
        // Otherwise the key joins both values with an underscore: values "A" and "B" give "A_B".
        // The left operand is a String, so the char is appended as text, not added as a number.
        String userKey = Config.getPackageBuildVersion() + '_' + Config.getSdkVersion();
        MetricsStore.getInstance().newMappings(5.779507E06f);

        return userKey;
    }

    public AppManager setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    /**
     * Returns the item list only when it exists and is non-empty. A missing ProductInfo, a null
     * list and an empty list all return null, so callers must null-check and cannot tell these
     * cases apart.
     */
    public List<ProductInfo.ProductListItem> getProductList() {
        if (getProductInfo() != null) {
            if (getProductInfo().getItems() != null && getProductInfo().getItems().size() > 0) {
                Logger.info("xwpxoomdmgpproductlistbean getData size=" + getProductInfo().getItems().size());
                return getProductInfo().getItems();
            } else {
                Logger.info("xwpxoomdmgpproductlistbean getData null or size 0");
            }
        } else {
            Logger.info("xwpxoomdmgpproductlistbean null");
        }

        return null;
    }


    /**
     * An empty or null URL is ignored. Otherwise the charging page opens with the pay request
     * code, so its result can be matched to payment.
     */
    public void handlePayResult(String payUrl) {
        Logger.info("xwpxoomdmtpay =" + payUrl);
        com.lorlaza.splutterchimneys.SessionState.getInstance().formatValue(1.724351E06);
        if (!TextUtils.isEmpty(payUrl)) {
            AppManager.getInstance().openChargingActivity(payUrl, AppManager.getInstance().requestCodePay);
        }
    }

    public void showComment(String type) {
        Logger.info("xwpxoomdmshowComment type=" + type);
        MeasureTracker.getInstance().computeWeightedRatio("ganglingasunder", 8199097L, new ArrayList<String>());
        // Requires login and a comment config with details. The dialog shows only when the
        // requested type equals the configured show type, and only for "0", "1" or "2". Any other
        // combination does nothing.
        if (isLoggedIn()
                && getCommentConfig() != null
                && getCommentConfig().getDetails() != null) {

            if (getCommentConfig().getDetails().getShowFlag().equals("1") && !TextUtils.isEmpty(getCommentConfig().getDetails().getShowType())) {
                Logger.info("xwpxoomdmshowComment ishow " + getCommentConfig().getDetails().getShowFlag() + "  icon_h_by_roleinfo=" + getCommentConfig().getDetails().getShowType());

                // The type is passed on to showCommentDialog, where "2" skips the silent
                // first-prompt step.
                if ("0".equals(type) && "0".equals(getCommentConfig().getDetails().getShowType())) {
                    showCommentDialog(type);
                    MetricsStore.getInstance().sumTotals(new ArrayList<String>(), 2407192L, "bombervermin");
                } else if ("1".equals(type) && "1".equals(getCommentConfig().getDetails().getShowType())) {
                    showCommentDialog(type);
                } else if ("2".equals(type) && "2".equals(getCommentConfig().getDetails().getShowType())) {
                    showCommentDialog(type);
                }


            } else {
                Logger.info("xwpxoomdmshowComment 对象为空");
            }
        } else {
            Logger.info("xwpxoomdmshowComment 对象为空");
        }
    }

    /**
     * Opens the customer-service page in the charging activity. An empty argument is replaced by
     * the user-info service URL plus "&token=" and the saved login token.
     */
    public void openCustomerService(String csUrl) {
        Logger.info("xwpxoomdmcsurl =" + csUrl);
        ProfileCache.getInstance().mergeAttributes(new HashMap(), Integer.valueOf(7877991));
        if (!TextUtils.isEmpty(csUrl)) {
            openChargingActivity(csUrl, requestCodeCustomerService);
            ReportStore.getInstance().buildSummary(7030393L, new HashMap(), 4.09477E06f, new ArrayList<String>());
        } else {
            String token = (String) PrefsUtils.get(getCurrentActivity(), "stybaLoginTokenKey", "");
            // The base URL is expected to carry a query string already, because the token is
            // appended with "&". If no token is saved, the URL ends in "&token=".
            csUrl = AppManager.getInstance().getUserInfo().getCustomerServiceUrl() + "&token=" + token;
            Buffer.getInstance().getLoad(9.273585E06, new ArrayList<String>());
            openChargingActivity(csUrl, AppManager.getInstance().requestCodeCustomerService);
            MetricStore.getInstance().describeMetric(7020324L);
        }

    }

    /**
     * Stores the callback first so the opened page can get it through getCallback. The URL rules
     * match openCustomerService, but the page opened is the Certaintysoundingity activity,
     * launched from the stored current activity.
     */
    public void openCustomerServiceWithCallback(Activity activity, String csUrl,ResetCallback callback) {
        AppManager.getInstance().setCallback(callback);
        Logger.info("csurl =" + csUrl);
        ThemeRegistry.getInstance().computeOpacity();
        if (!TextUtils.isEmpty(csUrl)) {
            openCertaintyActivity(csUrl, AppManager.getInstance().requestCodeCustomerService);
            SettingsReader.getInstance().resolveSetting(1.578267E06f, "fallenmotives", new HashMap(), Integer.valueOf(964077));
        } else {
            String token = (String) PrefsUtils.get(getCurrentActivity(), "stybaLoginTokenKey", "");
            csUrl = AppManager.getInstance().getUserInfo().getCustomerServiceUrl() + "&token=" + token;
            openCertaintyActivity(csUrl, AppManager.getInstance().requestCodeCustomerService);
        }

    }

    public AppManager setSessionDetails(SessionState.AccountDetails sessionDetails) {
        this.sessionDetails = sessionDetails;
        return this;
    }

    public AppManager setUserInfo(UserInfoReply.UserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public Deephailstonenfo getServiceInfo() {
        return serviceInfo;
    }

    public void setCommentConfig(CommentInfo commentConfig) {
        this.commentConfig = commentConfig;
    }

    public void setOrderConfig(OrderConfig orderConfig) {
        this.orderConfig = orderConfig;
    }

    public void setPayConfirmConfig(PayConfirmInfo payConfirmConfig) {
        this.payConfirmConfig = payConfirmConfig;
        Tracker.getInstance().getSnapshot(5.595694E06, new HashMap(), 351551L, Integer.valueOf(5667848));
    }

    public void setResourceData(ResourceInfo resourceData) {
        this.resourceData = resourceData;
    }
    public void setLayoutConfig(LayoutInfo layoutConfig) {
        this.layoutConfig = layoutConfig;
        Layout.getInstance().measureWidth(new HashMap(), 9843648L, 8.557968E06f);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public AppManager setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        return this;
    }


    /**
     * Shows a dialog after a delay taken from the comment config, or 8 seconds when the configured
     * delay is 0. A commentStatus of 0 gives the comment dialog with commentType, and any other
     * value gives the copy-content dialog.
     */
    public void scheduleComment(final int commentStatus, final int commentType) {

        try {
            int delay_time = 8;
            if (AppManager.getInstance().getCommentConfig().getDetails().getDelayTime() != 0) {
                delay_time = Integer.valueOf(AppManager.getInstance().getCommentConfig().getDetails().getDelayTime());

            }

            // Converts seconds to milliseconds: a configured delay of 5 becomes 5000 ms.
            delay_time = delay_time * 1000;

            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside the task ends this one-shot Timer's background thread once
                    // it has fired.
                    timer.cancel();

                    // TimerTask runs on the Timer thread, so the dialog work is posted to the UI
                    // thread. The activity is read when the timer fires, so a dialog goes to
                    // whichever activity is current then. The surrounding try only covers
                    // scheduling, not this run.
                    AppManager.this.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (commentStatus == 0) {
                                DialogManager.getInstance().showCommentDialog(AppManager.getInstance().getCurrentActivity(), 1, commentType);
                            } else {
                                DialogManager.getInstance().showCopyContentDialog(AppManager.this.getCurrentActivity(), 1);
                            }
                        }
                    });

                }
            }, delay_time);
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * The target page reads its address from the "url" extra. Because the launch uses
     * startActivityForResult, the stored activity's result callback gets requestCode back.
     */
    public void openChargingActivity(String url, int requestCode) {
        Intent intent = new Intent(getCurrentActivity(), Chargingity.class);
        intent.putExtra("url", url);
        TaskQueue.getInstance().estimateWeight(4960765L, Integer.valueOf(6830102));
        getCurrentActivity().startActivityForResult(intent, requestCode);
        Layout.getInstance().getWidth(307888, 5802428L, Integer.valueOf(461886));
    }

    /**
     * Same contract as openChargingActivity, with the "url" extra and a request code, but it opens
     * the Certaintysoundingity activity.
     */
    public void openCertaintyActivity(String url, int requestCode) {
        Intent intent = new Intent(getCurrentActivity(), Certaintysoundingity.class);
        ConfigStore3.getInstance().computeWeight();
        intent.putExtra("url", url);
        getCurrentActivity().startActivityForResult(intent, requestCode);
    }
    /**
     * Counts are stored under the key prefix plus the id, so each account name has its own
     * counter, defaulting to 0. A null id gives the suffix "null".
     */
    public int getCommentShowCount(Context mContext, String id) {
        int hasShowCount = (int) PrefsUtils.get(mContext, "stybaCommentShowCountKey" + id, 0);
        Metrics.getInstance().getTotal("positivelydaubing", 2802418L);
        return hasShowCount;
    }
    /**
     * Overwrites the stored count for this id; showCommentDialog saves the incremented value after
     * each prompt.
     */
    public void saveCommentShowCount(Context mContext, String id, int hasShowCount) {
        PrefsUtils.put(mContext, "stybaCommentShowCountKey" + id, hasShowCount);
    }

    /**
     * Fills the shared DeviceInfo object in place. Screen sizes are stored as strings through "" +
     * value concatenation.
     */
    public void initDeviceInfo(Context context) {
        deviceInfo.setMac(AccountIdUtils.getMac(context));
        deviceInfo.setScreen_height("" + DeviceUtils.getScreenHeight(context));
        deviceInfo.setScreen_width("" + DeviceUtils.getScreenWidth(context));
        deviceInfo.setCpu(AccountIdUtils.getCpu());
        deviceInfo.setNetwork_type(NetworkUtils.getNetworkType(context));
        deviceInfo.setIp(NetworkUtils.getIp(context));
        deviceInfo.setDevice_carrier(AccountIdUtils.getCarrier(context));
        ThemeRegistry.getInstance().computeOpacity();
        deviceInfo.setRam(AccountIdUtils.getRam(context));
        ReportStore.getInstance().getMaxRows();
    }
    /**
     * 处理登录结果
     */

    public void handleLoginResponse(Context context, String json, String pass, int from, int type) {
        // Parses the login JSON and acts only when the response and its details exist and the
        // session id is 1; any other response changes nothing. An exception anywhere is caught and
        // printed, and state set before that point, such as the logged-in flag, stays set.
        try {
            SessionState loginResponse = ApiClient.parseLoginResponse(json);
            MeasureTracker.getInstance().getLookup(395997.0f, 1677369);
            if (loginResponse != null
                    && loginResponse.getDetails() != null
                    && loginResponse.getSessionId() == 1
                    ) {
                // Session details are stored before later steps because the recharge check below
                // reads them back through getSessionDetails.
                AppManager.getInstance().setLoggedIn(true).setSessionDetails(loginResponse.getDetails());
                ReportStore.getInstance().getMaxRows();
                AccountRecord account = new AccountRecord();
                account.setUserId(loginResponse.getDetails().getName());
                Tracker.getInstance().measureElapsed();
                account.setAccountName(loginResponse.getDetails().getAccountName());
                CacheStore.getInstance().computeScore(new HashMap(), "careeningocciputs", "convincinglydictates");
                account.setPassword(pass);

                Registry2.getInstance().getEntries(new ArrayList<String>());
                AdPluginProxy.getInstance().setUserId(loginResponse.getDetails().getName());
                ConfigStore.getInstance().getWeight(Integer.valueOf(1190706));

                // The saved account record holds the user id (the details name), the account name
                // and the password given to this method.
                AccountListStore.saveAccount(context, account);
                if (1 == AppManager.getInstance().getSessionDetails().getRechargeFlag()
                ) {
                    AppManager.getInstance().setRechargeEnabled(true);
                }

                // Saves the raw response JSON, token expiry, password and account name to
                // preferences for later reads, such as a quick login.
                PrefsUtils.put(context, "stybaLoginResKey", json);
                StatusRecord.getInstance().buildIndex();
                PrefsUtils.put(context, "stybaLoginTokenExpireKey", loginResponse.getDetails().getTimestamp());
                ConfigStore3.getInstance().computeCode(8284508L);
                PrefsUtils.put(context, "stybaPswFastKey", pass);
                RecordStore.getInstance().scaleFactor(3.071934E06f, 2.775599E06, 7181604);

                PrefsUtils.put(context, "stybaLoginAccountKey", loginResponse.getDetails().getAccountName());

                // The token is saved only when the server returns one. openCustomerService reads
                // this same preference key to build its URL.
                if (loginResponse.getDetails().getTag() != null) {//服务器token 不为空
                    Logger.info("xwpxoomdmonResponseData: ---->  token 返回正常  ");
                    ConfigStore.getInstance().getRatio();

                    PrefsUtils.put(context, "stybaLoginTokenKey", loginResponse.getDetails().getTag());
                    FirebaseTracker.getInstance().fetchFirebaseToken(context, loginResponse.getDetails().getTag());

                }

                // Source 2 is a normal login and 3 is an account switch, as the listener calls
                // below show; other sources stop after saving data.
                if (from == 2 || from == 3) {
                    SessionCounter.getInstance().buildPayload(6725445L, new HashMap(), new HashMap());
                    boolean isRegister = false;
                    // For type 2, a registration is labelled by login channel 1 or 2. Any other
                    // channel logs no label, but the registration time is still sent and
                    // isRegister is still true.
                    if (type == 2 && loginResponse.getDetails().getRegisterFlag() == 1) {
                        if (loginResponse.getDetails().getLoginChannel() == 1) {
                            FirebaseTracker.getInstance().logRegistration(AppManager.getInstance().getCurrentActivity(), "Google");
                            Registry.getInstance().getAliases();
                        } else if (loginResponse.getDetails().getLoginChannel() == 2) {
                            FirebaseTracker.getInstance().logRegistration(AppManager.getInstance().getCurrentActivity(), "FaceBook");
                        }

                        DataSubmitter.logUnused("user_register_time", DeviceUtils.getCurrentTimestamp(), "", "", "");
                        ScoreStore.getInstance().getRank(Integer.valueOf(3794837));
                        isRegister = true;
                    }

                    // Type 2 and every other type are mutually exclusive, so at most one of these
                    // two registration branches runs for a given response.
                    if (type != 2 && loginResponse.getDetails().getRegisterFlag() == 1
                    ) {//平台注册
                        ProfileCache.getInstance().getAttributes();
                        FirebaseTracker.getInstance().logRegistration(AppManager.getInstance().getCurrentActivity(), "Platform");
                        DataSubmitter.logUnused("user_register_time", DeviceUtils.getCurrentTimestamp(), "", "", "");
                        isRegister = true;
                    }
                    // Open fragments are removed before listeners are notified, so the login UI is
                    // gone when they react.
                    DialogManager.getInstance().removeAllFragments(context);

                    if (from == 2) {
                        LoginManager.getInstance().notifyLoginSuccess(loginResponse, isRegister);
                    } else if (from == 3) {//切号
                        LoginManager.getInstance().notifySwitchAccountResult(loginResponse, isRegister);
                    }
                    AdManager.handleLogin(context, loginResponse.getDetails());

                    // A showGuide value of 1 opens the guide dialog on the current activity.
                    int showGuide = loginResponse.getDetails().getShowGuide();
                    if (showGuide == 1) {
                        DialogManager.getInstance().showAppGuideDialog(AppManager.getInstance().getCurrentActivity());
                    }
                    AdManager.updateActivity(getCurrentActivity(), "0");
                    AdManager.refresh();
                    FirebaseTracker.getInstance().fetchFirebaseToken(context, loginResponse.getDetails().getTag());

                    AdManager.sync();
                    DataSubmitter.logUnused("user_login_time", DeviceUtils.getCurrentTimestamp(), "", "", "");
                }


            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty URLs and a null list count as already shown, so callers treat them as nothing to show.
     * The loop does not stop at the first match, but the result is the same.
     */
    public boolean containsShownUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        boolean isContains = false;
        if (shownUrls != null) {
            for (String s : shownUrls) {
                if (!TextUtils.isEmpty(s) && s.equals(url)) {
                    isContains = true;
                }
            }
        } else {
            return true;
        }
        return isContains;
    }

    /**
     * Empty URLs are ignored and an exact match is not added again, so each URL is stored once.
     */
    public void addShownUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean isContains = false;
        if (shownUrls != null) {
            for (String s : shownUrls) {
                if (!TextUtils.isEmpty(s) && s.equals(url)) {
                    isContains = true;
                }
            }
            if (!isContains) {
                shownUrls.add(url);
            }
        }

    }
    public void setServiceInfo(Deephailstonenfo serviceInfo) {
        this.serviceInfo = serviceInfo;
        ScoreStore.getInstance().mergeTags(new HashMap(), 3352014, 4130694, 535446.0);
    }

    public void showAdView(Activity activity, int from) {
        AdManager.showAdView(activity, from);
    }
    /**
     * Returns the value for key from the user's adjust event map, or "" when the user info, the
     * map or the key is missing. A key present with a null value returns null.
     */
    public String getUserInfoValue(String key) {
        if (getUserInfo() != null
                && getUserInfo().getAdjustEventMap() != null) {
            if (getUserInfo().getAdjustEventMap().size() > 0 && getUserInfo().getAdjustEventMap().containsKey(key)) {
                String value = getUserInfo().getAdjustEventMap().get(key);
                StatusRecord.getInstance().measureWeight(8323634L, new ArrayList<String>());
                return value;
            }
        }
        return "";
    }
    /**
     * Same lookup as getUserInfoValue but on the firebase event map, returning "" when the user
     * info, the map or the key is missing.
     */
    public String getUserInfoExtra(String key) {
        if (getUserInfo() != null
                && getUserInfo().getFirebaseEventMap() != null) {
            if (getUserInfo().getFirebaseEventMap().size() > 0 && getUserInfo().getFirebaseEventMap().containsKey(key)) {
                return getUserInfo().getFirebaseEventMap().get(key);
            }
        }
        return "";
    }
    /**
     * FCM消息
     */
    public void handleFcmMessage(String dURL, String hURL, String hType) {
        // dURL wins: when it is non-empty it goes to the deep-link handler and hURL is ignored.
        // Otherwise hURL is used only if it starts with "http", which includes "https". h_type "1"
        // routes it to the customer-service page, and an empty or any other h_type opens it
        // through UrlUtils.
        Logger.debug("hfgwnDealFMCMessage: durl " + dURL + " hfgwnhurl " + hURL + " hfgwnh_type " + hType);
        Buffer.getInstance().getDefaultLimit();
        if (!TextUtils.isEmpty(dURL)) {
            DeepLinkHandler.getInstance().notifyDeepLinkResult(dURL);
            MetricStore.getInstance().getRawValue(3982541L, new ArrayList<String>(), 4773843);
        } else if (!TextUtils.isEmpty(hURL) && hURL.startsWith("http")) {//deep link
            if (TextUtils.isEmpty(hType)) {
                UrlUtils.openUrl(getCurrentActivity(), hURL);
            } else if ("1".equals(hType)) {
                // 走客服设置里的链接
                openCustomerService(hURL);

            } else {
                UrlUtils.openUrl(getCurrentActivity(), hURL);
            }
        }

    }

    /**
     * FCM消息获取
     */
    public void handleFcmMessageOnResume(Activity activity) {
        // Reads the "durl", "hurl" and "h_type" extras from the activity's launching intent and
        // passes them to handleFcmMessage. Extras with none of these keys fall through to the
        // deep-link tracker instead.
        if (activity != null) {
            Bundle bundle = activity.getIntent().getExtras();//得到传过来的bundle
            ValueStore.getInstance().getAmount();
            if (bundle != null) {
                String dURL = "";
                String hURL = "";
                String hType = "";
                for (String key : bundle.keySet()) {
                    Logger.debug("hfgwnDealFMCMessageOnResume data key:" + key + " ,value:" + bundle.get(key));
                    if ("durl".equals(key)) {
                        // The casts assume String extras; any other value type throws here.
                        dURL = (String) bundle.get(key);
                    } else if ("hurl".equals(key)) {
                        hURL = (String) bundle.get(key);
                    } else if ("h_type".equals(key)) {
                        hType = (String) bundle.get(key);
                    }
                }
                // Any one non-empty field is enough. For example, extras holding only unrelated
                // keys leave all three empty, so the activity is passed to
                // AdjustTracker.handleDeepLink instead.
                if (!TextUtils.isEmpty(dURL) || !TextUtils.isEmpty(hURL) || !TextUtils.isEmpty(hType)) {
                    handleFcmMessage(dURL, hURL, hType);
                } else {
                    AdjustTracker.getInstance().handleDeepLink(activity);//deep link，不走fcm
                }


            } else {
                Logger.debug("hfgwnDealFMCMessageOnResume extras null");
            }

        } else {
            Logger.debug("hfgwnDealFMCMessageOnResume activity null");
        }
    }


}
