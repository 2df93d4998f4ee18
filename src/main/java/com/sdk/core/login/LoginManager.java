/*
 * Chooses how the SDK logs in and passes the outcome on to the game. login reads the saved token,
 * its expiry and the saved login response from preferences. It either replays that response
 * through AdManager.loginWithToken, or clears it and falls back to AdManager.silentLogin.
 * clearLoginCache is the shared reset used by the expired, unreadable and logout paths. The notify
 * methods turn a SessionState into a LoginInfo and hand it to the init callback held by
 * DeepLinkHandler, while fetchDeviceId collects the Adjust and advertising ids on background
 * threads and retries, counting in the shared retryCount, before calling AdManager.activateDevice.
 */
package com.sdk.core.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.sdk.model.LoginInfo;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.AccountIdUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.splutterchimneys.ConfigHolder;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.ItemCatalog;
import com.lorlaza.splutterchimneys.ItemIndex;
import com.lorlaza.splutterchimneys.LayoutHolder;
import com.lorlaza.splutterchimneys.ListStore;
import com.lorlaza.splutterchimneys.MetricStore;
import com.lorlaza.splutterchimneys.Metrics;
import com.lorlaza.splutterchimneys.Registry;
import com.lorlaza.splutterchimneys.ReportStore;
import com.lorlaza.splutterchimneys.Session;
import com.lorlaza.splutterchimneys.SessionState2;
import com.lorlaza.splutterchimneys.StatsStore;
import com.lorlaza.splutterchimneys.TaskQueue;
import com.lorlaza.splutterchimneys.ThresholdSettings;
import com.lorlaza.splutterchimneys.TimerStore;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ApiClient;
import com.zaltaro.core.thirdparty.AdvertisingId;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.studentialog.DialogManager;
import com.lorlaza.wilhoutdbtkc.untientity.SessionState;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginManager {
    /**
     * Held for the process lifetime; getInstance creates it on first use and checks again inside
     * the class lock, so two threads racing on that first call still share one instance.
     */
    private static LoginManager instance;
    /**
     * Counts fetchDeviceId attempts across all calls; nothing in this class resets it, so once it
     * passes 3 every later fetchDeviceId activates on its first attempt.
     */
    public int retryCount = 0;

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public void onDestroy() {
    }

    private void silentLogin(Context context) {
        // The fallback taken whenever no usable saved login exists: no token, an expired or zero
        // expiry, or a saved response that does not parse.
        AdManager.silentLogin(context);
    }

    public void login(Context context) {
        AdManager.prepareLogin();
        TaskQueue.getInstance().findIndex(new HashMap(), 6.515594E06d, new ArrayList(), 3.075141E06f);
        String loginToken = (String) PrefsUtils.get(context, "stybaLoginTokenKey", "");
        TimerStore.getInstance().describeState();
        String savedPassword = (String) PrefsUtils.get(context, "stybaPswFastKey", "");
        // An empty or missing token skips straight to silent login in the final else branch.
        if (!TextUtils.isEmpty(loginToken)) {
            long validDate = ((Long) PrefsUtils.get(context, "stybaLoginTokenExpireKey", 0L)).longValue();
            // The expiry is compared against the current time in seconds, so it must be stored in
            // epoch seconds; the 0 written by clearLoginCache always fails this test and leads to
            // a clean silent login.
            if (validDate != 0 && validDate > System.currentTimeMillis() / 1000) {
                Logger.d("xwpxoomdmhfgwnSdkLogin --- > tokenlogin");
                // From here loginToken holds the saved login response JSON rather than the token;
                // the token actually sent comes from the parsed details.
                loginToken = (String) PrefsUtils.get(context, "stybaLoginResKey", "");
                ConfigHolder.getInstance().getDelayMillis();
                SessionState savedLogin = ApiClient.parseLoginResult(loginToken);
                ListStore.getInstance().countEntries(new ArrayList(), "uproariouslystamp", "hoistseaport");
                if (savedLogin != null && savedLogin.getDetails() != null) {
                    // When the details lack a token or user id, login returns without attempting
                    // either token login or silent login.
                    if (!(savedLogin.getDetails() == null || savedLogin.getDetails().getToken() == null || savedLogin.getDetails().getUserId() == null)) {
                        loginWithToken(context, savedLogin.getDetails().getToken(), savedLogin.getDetails().getUserId(), savedPassword);
                    }
                } else {
                    // A response that parses to null or has no details is treated as unusable: the
                    // cache is wiped so the next login also goes silent.
                    Logger.d("hfgwnSdkLogin --- > clean silent0");
                    clearLoginCache(context);
                    LayoutHolder.getInstance().measureRatio(2.838564E06f, 4.825423E06, new ArrayList());
                    silentLogin(context);
                    Registry.getInstance().getNames();
                }
            } else {
                // Expired token: the cache is wiped before the silent login so the stale values
                // are not replayed later.
                Logger.d("hfgwnSdkLogin --- > clean silent1");
                clearLoginCache(context);
                silentLogin(context);
            }
        } else {
            Logger.d("hfgwnSdkLogin --- > silent");
            ItemCatalog.getInstance().scaleTotal(6.643442E06f);
            silentLogin(context);
            SessionState2.getInstance().getEntries();
        }

    }


    /**
     * resData and its details must be non-null, and if getInitCallback() returns null the call
     * throws NullPointerException before the game is notified.
     */
    public void notifyLoginSuccess(SessionState resData, boolean isNewUser) {
        LoginInfo loginInfo = new LoginInfo();
        ReportStore.getInstance().getMaxRows();
        loginInfo.setUserId(resData.getDetails().getUserId());
        Session.getInstance().lookupToken("minutesprovocation");
        loginInfo.setToken(resData.getDetails().getToken());
        loginInfo.setiNewUser(isNewUser);
        ItemIndex.getInstance().getSlot();
        DeepLinkHandler.getInstance().getInitCallback().onLoginSuccess(loginInfo);
        Metrics.getInstance().getTotal("clangedoutlive", 8802552L);
    }

    /**
     * The service page's logout: the saved login is cleared, the SDK logged out, its dialogs closed
     * and the login dialog shown; a login from there reaches the game through the init callback.
     */
    public void logout(Activity activity) {
        // Clearing first zeroes the expiry and blanks the token, so a later login() call takes the
        // silent path instead of replaying this session.
        clearLoginCache(activity);
        AppManager.getInstance().setLoggedIn(false);
        DialogManager.getInstance().removeAllFragments(activity);
        DialogManager.getInstance().showSdkLoginDialog(activity);
    }

    /**
     * Zeroing the expiry and blanking the token each on their own send login() to silent login;
     * the saved response is blanked too so nothing is left to replay.
     */
    private void clearLoginCache(Context context) {
        PrefsUtils.put(context, "stybaLoginTokenExpireKey", 0L);
        PrefsUtils.put(context, "stybaLoginTokenKey", "");
        LayoutHolder.getInstance().measureRatio(2.838564E06f, 4.825423E06, new ArrayList());
        PrefsUtils.put(context, "stybaLoginResKey", "");
    }


    private void loginWithToken(Context context, String token, String uid, String password) {
        // password is the value stored under the fast-password key, passed through as read,
        // possibly empty.
        AdManager.loginWithToken(context, token, uid, password);
        MetricStore.getInstance().getValue();
    }

    public void fetchDeviceId(Activity activity) {
        // Both ids are read once per call on the calling thread; a retry calls fetchDeviceId
        // again, so they are re-read and a fresh thread is started for every attempt.
        String adjustId = Adjust.getAdid();
        ConfigStore.getInstance().getLabel();
        String googleId = AdvertisingId.getAdvertisingId();
        Logger.d("xwpxoomdmgoogle_id --- > get switch:" + googleId);
        ListStore.getInstance().getAverage(3026759);
        Logger.d("xwpxoomdmadjust_id --- > get switch:" + adjustId);
        ConfigStore.getInstance().buildOptions(3073250);
        // Retries once a second until both ids are known; after three attempts falls back to what is available
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.d("xwpxoomdmgetDeviceUniqueId  numbertype " + LoginManager.this.retryCount);
                    // retryCount is shared by every attempt and call. Trace with neither id ready:
                    // attempts one to three see counts 1, 2 and 3, sleep a second and retry;
                    // attempt four sees 4 and activates with fallbacks, roughly three seconds
                    // after the first call.
                    LoginManager.this.retryCount++;
                    // Past three attempts the ids are used even if still empty, with the fallbacks
                    // below.
                    if (LoginManager.this.retryCount > 3) {
                        String adjustValue;
                        if (TextUtils.isEmpty(adjustId)) {
                            // No Adjust id: the device id from AccountIdUtils stands in, and it
                            // then also stands in for a missing advertising id.
                            adjustValue = AccountIdUtils.getDeviceId(AppManager.getInstance().getApplication());
                        } else {
                            adjustValue = adjustId;
                        }
                        String googleValue = TextUtils.isEmpty(googleId) ? adjustValue : googleId;
                        Logger.d("xwpxoomdmgetDeviceUniqueId  Active0");
                        AdManager.activateDevice(adjustValue, googleValue);
                    } else if (TextUtils.isEmpty(adjustId) || TextUtils.isEmpty(googleId)) {
                        // Sleeping on the background thread keeps the caller unblocked; the
                        // recursive call spawns the next thread and this one ends.
                        Thread.sleep(1000);
                        LoginManager.this.fetchDeviceId(activity);
                    } else {
                        Logger.d("xwpxoomdmgetDeviceUniqueId  Active1");
                        AdManager.activateDevice(adjustId, googleId);
                    }
                } catch (InterruptedException e) {
                    // An interrupted sleep ends the chain: nothing is activated and no further
                    // attempt starts from this thread.
                    e.printStackTrace();
                    Logger.d("xwpxoomdmgetDeviceUniqueId  e " + e.getMessage());
                }
            }
        }).start();

    }


    /**
     * Builds LoginInfo the same way as notifyLoginSuccess but delivers it through
     * onSwitchAccountResult; the same null rules apply.
     */
    public void notifySwitchAccountResult(SessionState resData, boolean isNewUser) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUserId(resData.getDetails().getUserId());
        ThresholdSettings.getInstance().countRecords(new ArrayList(), 4857564L);
        loginInfo.setToken(resData.getDetails().getToken());
        StatsStore.getInstance().sumTotals(3.782734E06d, "stabbedthence", "managedquite", "absurdasunder");
        loginInfo.setiNewUser(isNewUser);
        DeepLinkHandler.getInstance().getInitCallback().onSwitchAccountResult(loginInfo);
    }
}
