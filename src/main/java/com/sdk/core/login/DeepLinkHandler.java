/*
 * Implements the Crystallib entry points a game calls: init, login, server-login reporting,
 * payment, ads, account dialogs, analytics and Android lifecycle forwarding. Most user actions
 * first check AppManager.isLoggedIn() and show a toast from a string resource when not logged in.
 * kfmacbServerLoginReport is the step that marks AppManager initialized and starts order sync and
 * purchase queries. onResume repeats the purchase query only after that, and only while no
 * purchase has succeeded since the last kfmacbPay. Ad results and deep links go back to the game
 * through callbacks stored by the setter methods.
 */
package com.sdk.core.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorlaza.mistakeseasidegasbw.Crystallib;
import com.lorlaza.mistakeseasidegasbw.Deephailstonenfo;
import com.lorlaza.mistakeseasidegasbw.Dirtnfo;
import com.lorlaza.mistakeseasidegasbw.Earthenack;
import com.lorlaza.mistakeseasidegasbw.Equalrecollectedack;
import com.lorlaza.mistakeseasidegasbw.Felledata;
import com.lorlaza.mistakeseasidegasbw.Seventeenthdefectivenessack;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.NetworkCheck;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.DataSubmitter;
import com.lorlaza.wilhoutdbtkc.factslling.BillingManager;
import com.lorlaza.wilhoutdbtkc.factslling.PayManager;
import com.lorlaza.wilhoutdbtkc.galleonsacceptinglugin.AdPluginInitializer;
import com.lorlaza.wilhoutdbtkc.galleonsacceptinglugin.AdPluginProxy;
import com.sdk.core.ordersync.OrderManager;
import com.zaltaro.core.thirdparty.AdjustTracker;
import com.zaltaro.core.thirdparty.FacebookLogin;
import com.zaltaro.core.thirdparty.FirebaseTracker;
import com.zaltaro.core.thirdparty.GoogleLoginManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppConstants;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.NotificationPermissionHelper;
import com.lorlaza.wilhoutdbtkc.studentialog.DialogManager;
import com.lorlaza.wilhoutdbtkc.untientity.AppState;
import com.lorlaza.wilhoutdbtkc.untientity.Config;
import com.lorlaza.wilhoutdbtkc.untientity.ProductStore;

import java.util.Map;

public final class DeepLinkHandler extends Crystallib {  // 单例，获取组件实例
  private static DeepLinkHandler instance = null;

  /**
   * Double-checked creation: the outer check skips the lock once the instance exists, and the
   * inner check stops two threads that both saw null from each creating one.
   */
  public static DeepLinkHandler getInstance() {
    if (null == instance) {
      synchronized (DeepLinkHandler.class) {
        if (null == instance) {
          instance = new DeepLinkHandler();
        }
      }
    }
    return instance;
  }
  /**
   * Stored by kfmacbInit for the game to read back; nothing in this class calls it.
   */
  private Earthenack initCallback = null;
  public Earthenack getInitCallback(){
    return initCallback;
  }
  /**
   * Both start null, so notifyAdResult and notifyDeepLinkResult only log until the game registers
   * them.
   */
  private Seventeenthdefectivenessack adCallback = null;
  private Equalrecollectedack deepLinkCallback = null;

  /**
   * Stores the callback and the current activity, then starts the ad, Facebook, payment, referrer
   * and ad-plugin components with that same activity and logs start events. PayManager.init starts
   * billing only when the activity is not null.
   */
  @Override
  public void kfmacbInit(Activity activity, Earthenack callback) {
    Logger.d("xwpxoomdm" + "init" + "start" +" google");
    initCallback = callback;
    AppManager.getInstance().setCurrentActivity(activity);
    AdManager.init(activity);
    FacebookLogin.getInstance().init(activity);
    PayManager.getInstance().init(activity);
    GoogleLoginManager.getInstance().reportInstallReferrer(activity);
    AdPluginInitializer.getInstance().initPlugin(activity);
    AppManager.getInstance().initTimestamp = System.currentTimeMillis();
    DataSubmitter.logUnused("start_game_id",Config.getGameId(),"","","");
    DataSubmitter.logUnused("device_activate_time",DeviceUtils.getCurrentTimestamp(),"","","");
    NotificationPermissionHelper.getInstance().checkNotificationPermission(activity);
    AppManager.getInstance().handleFcmMessageOnResume(activity);
  }
  @Override
  public String kfmacbGetKeyHash(Context context, String packageName) {
    return DeviceUtils.getKeyHash(context,packageName);
  }
  @Override
  public int kfmacbGetIdByName(Context context, String name, String type) {
    // Argument order differs: this method takes name then type, while DeviceUtils.getResourceId
    // takes type then name, as in the toast lookups below.
    return DeviceUtils.getResourceId(context,type,name);
  }

  @Override
  public void kfmacbLogin(Activity activity) {
    Logger.d("xwpxoomdm" + "login ");
    LoginManager.getInstance().login(activity);
  }

  /**
   * Needs a logged-in user and a non-null serviceInfo. Only then is initialized set, and onResume
   * needs that flag before it re-queries purchases.
   */
  @Override
  public void kfmacbServerLoginReport(Activity activity, Deephailstonenfo serviceInfo) {
    Logger.d("xwpxoomdm" + "ServerLoginReport ");
    if (!AppManager.getInstance().isLoggedIn()) {
      ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity,"string","uwdgkocetnhjpzqrxbvfaim")));
      return;
    }
    if (null == serviceInfo) {
      Logger.d("xwpxoomdm" + "ServerLoginReport serviceInfo null");
      return;
    }
    AppManager.getInstance().setServiceInfo(serviceInfo);
    AppManager.getInstance().initialized = true;
    Logger.d("xwpxoomdm" + "ServerLoginReport serviceInfo " + serviceInfo.toString());

    // 启动订单补发
    OrderManager.getInstance().startSync(1);
    // Order sync, started just above, and this purchase query both run after every successful
    // report, so repeated reports repeat them.
    PayManager.getInstance().queryPurchases();
    AdManager.reportServerLogin(activity,serviceInfo);
    // productListState 0 and 1 take different paths. Any other value takes neither.
    if (AppManager.getInstance().productListState == 0) {
      AdManager.requestProductList(activity);
    } else if(AppManager.getInstance().productListState == 1){
      BillingManager.getInstance().loadProductList();
    }

    AppManager.getInstance().showComment("1");
  }

  @Override
  public void kfmacbLogout(Activity activity) {
    Logger.d("xwpxoomdm" + "logout ");
  }

  @Override
  public void kfmacbExit(Activity activity) {
    Logger.d("xwpxoomdm" + "exit ");
    DialogManager.getInstance().showExitAppDialog(activity);
  }

  @Override
  public void kfmacbSetAdCallback(Seventeenthdefectivenessack callback) {
    Logger.d("kfmacbSetAdCallback ");
    adCallback = callback;
  }

  @Override
  public void kfmacbSetDeepLinkCallback(Equalrecollectedack callback) {
    Logger.d("kfmacbSetDeepLinkCallback ");
    deepLinkCallback = callback;
  }

  @Override
  public void kfmacbAdjustSubimtEventName(Activity activity, String eventName) {
    Logger.d("xwpxoomdm" + "AdjustSubmitEventName " + eventName);
    AdjustTracker.getInstance().submitEvent(eventName);
  }

  @Override
  public void kfmacbRoleLevelReport(Activity activity, Dirtnfo roleInfo) {
    Logger.d("xwpxoomdm" + "rolelr ");
    if (!AppManager.getInstance().isLoggedIn()) {
      ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity,"string","uwdgkocetnhjpzqrxbvfaim")));
      return;
    }
    Logger.d("xwpxoomdm" + "RoleLevelReport roleInfo " + roleInfo.toString());
    AdManager.reportRoleLevel(activity, roleInfo);
  }

  /**
   * Checks run in a fixed order and stop at the first failure: logged in, order present, product
   * id non-empty, network not blocked. Each failure shows a toast and starts nothing. On success
   * the purchase-succeeded flag is cleared, so onResume keeps re-querying purchases until that
   * flag is set true again.
   */
  @Override
  public void kfmacbPay(Activity activity, Felledata order) {
    if (!AppManager.getInstance().isLoggedIn()) {
      ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity,"string","uwdgkocetnhjpzqrxbvfaim")));
      return;
    }
    if (null == order) {
      ToastUtil.show(activity, "order object null");
      return;
    }
    if (TextUtils.isEmpty(order.getProduct_id())) {
      ToastUtil.show(activity, "productid null");
      return;
    }
    if (NetworkCheck.isBlocked()) {
      ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity,"string","gxbtdvmocklpeqzwnfjuiyhs")));
      return;
    }
    // 支付发起
    // 重置
    BillingManager.getInstance().setPurchaseSucceeded(false);
    FirebaseTracker.getInstance().logPurchaseFrequency(activity, 1);
    AdManager.pay(activity, order);
    Logger.d("xwpxoomdm" + "paystart " + order.cosumerDataToString());
  }

  /**
   * Returns the token mapped to eventName in the user's Adjust map. It returns an empty string
   * when the user info or map is missing or empty, or when the entry is missing or empty. For
   * example, a map holding only "level_up" returns "" for "purchase".
   */
  @Override
  public String getAdjustToken(String eventName) {
    if(null!=AppManager.getInstance().getUserInfo() && null!=AppManager.getInstance().getUserInfo().getAdjustEventMap()&&AppManager.getInstance().getUserInfo().getAdjustEventMap().size()>0){
      String token = AppManager.getInstance().getUserInfo().getAdjustEventMap().get(eventName);
      if(!TextUtils.isEmpty(token)){
        return token;
      }
    }
    return "";
  }

  /**
   * Same lookup and empty-string fallback as getAdjustToken, over the Firebase event map.
   */
  @Override
  public String getFirebaseEventValue(String eventName) {
    if(null!=AppManager.getInstance().getUserInfo() && null!=AppManager.getInstance().getUserInfo().getFirebaseEventMap() && AppManager.getInstance().getUserInfo().getFirebaseEventMap().size()>0){
      String value = AppManager.getInstance().getUserInfo().getFirebaseEventMap().get(eventName);
      if(!TextUtils.isEmpty(value)){
        return value;
      }
    }
    return "";
  }

  @Override
  public void kfmacbFirebaseSubmit(Activity activity, String eventName) {
    Logger.d("xwpxoomdm" + "firbasesubmit " + eventName);
    FirebaseTracker.getInstance().submitFirebaseEvent(activity, eventName);
  }


  @Override
  public void kfmacbShowAd(Activity activity, String unitId) {
    // Ads are shown only when the ad switch is "1". The proxy call is posted to the UI thread
    // with empty product and order ids.
    Logger.d("kfmacbShowAd " + unitId + " " + AppState.getAdSwitch());
    if (!"1".equals(AppState.getAdSwitch())) {
      Logger.d("kfmacbShowAd 暂未开放");
      return;
    }
    // activity and unitId are captured by the Runnable, so the proxy call runs on the UI thread
    // even when this is called from another thread. The proxy checks the switch again when it
    // runs.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AdPluginProxy.getInstance().showAd(activity, "", unitId, "");
      }
    });
  }
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Logger.d("xwpxoomdm" + "onActivityResult requestCode=" + requestCode + " xwpxoomdm" + "resultCode=" + resultCode + " xwpxoomdm" + "CTRL_TYPE=" + AppConstants.ctrlType);

    // ctrlType decides which login flow gets the result: CTRL_TYPE_FACEBOOK goes to Facebook, CTRL_TYPE_GOOGLE to Google.
    // Any other value drops the result.
    if (AppConstants.ctrlType == AppConstants.CTRL_TYPE_FACEBOOK) {
      FacebookLogin.getInstance().onActivityResult(requestCode, resultCode, data);
    } else if (AppConstants.ctrlType == AppConstants.CTRL_TYPE_GOOGLE) {
      GoogleLoginManager.getInstance().handleSignInResult(data);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Logger.d("onRequestPermissionsResult " + requestCode);
    // Every request code is passed on, so the notification helper must ignore codes it does not
    // own.
    NotificationPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onPause(Activity activity) {
    Logger.d("xwpxoomdm" + "onpause ");
  }

  @Override
  public void onResume(Activity activity) {
    Logger.d("xwpxoomdm" + "onresume ");
    // All three conditions must hold: logged in, server login reported, and no success recorded
    // since kfmacbPay cleared the flag. Before kfmacbServerLoginReport runs, resuming queries
    // nothing.
    if (AppManager.getInstance().isLoggedIn() && AppManager.getInstance().initialized && !BillingManager.getInstance().getPurchaseSucceeded()) {
      PayManager.getInstance().queryPurchases();
    }
  }

  @Override
  public void onStop(Activity activity) {
    Logger.d("onstop ");
  }

  @Override
  public void onRestart(Activity activity) {
    Logger.d("onrestart ");
  }

  @Override
  public void onDestroy(Activity activity) {
    Logger.d("ondestroy ");
  }

  @Override
  public void kfmacbComment(Activity activity) {
    Logger.d("xwpxoomdm" + "kcqxdyComment ");
    if (!AppManager.getInstance().isLoggedIn()) {
      ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity,"string","uwdgkocetnhjpzqrxbvfaim")));
      return;
    }
    AppManager.getInstance().showComment("2");
  }
  // 配置参数转发
  @Override
  public Map<String, String> getProductIdByRegionMap() {
    return ProductStore.getInstance().getValues();
  }

  @Override
  public void kfmacbIsOpenLog(boolean isOpenLog) {
    Logger.setLogEnabled(isOpenLog);
  }

  @Override
  public void kfmacbBindAccount(Activity activity) {
    Logger.d("xwpxoomdm" + "bindaccount ");
    // Account binding, the account page and the bind check share the same logged-in gate as
    // payment.
    if (!AppManager.getInstance().isLoggedIn()) {
      ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity,"string","uwdgkocetnhjpzqrxbvfaim")));
      return;
    }
    DialogManager.getInstance().showAccountBindDialog(activity);
  }

  @Override
  public void kfmacbAccountPage(Activity activity) {
    Logger.d("xwpxoomdm" + "accountpage ");
    if (!AppManager.getInstance().isLoggedIn()) {
      ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity,"string","uwdgkocetnhjpzqrxbvfaim")));
      return;
    }
    DialogManager.getInstance().showAccountPage(activity);
  }

  @Override
  public void kfmacbCheckBindAccount(Activity activity) {
    Logger.d("xwpxoomdm" + "checkbindaccount ");
    if (!AppManager.getInstance().isLoggedIn()) {
      ToastUtil.show(activity, activity.getString(DeviceUtils.getResourceId(activity,"string","uwdgkocetnhjpzqrxbvfaim")));
      return;
    }
    AdManager.checkBindAccount(activity);
  }

  /**
   * Uses trackEvent, while kfmacbAdjustSubimtEventName uses submitEvent on the same tracker.
   */
  @Override
  public void kfmacbAdjustSubmit(Activity activity, String eventName) {
    Logger.d("xwpxoomdm" + "AdjustSubmit " + eventName);
    AdjustTracker.getInstance().trackEvent(eventName);
  }
  // 通知adManager回调
  public void notifyAdResult(int code, String desc) {
    // With no callback registered the result is logged and dropped, not kept for a callback set
    // later.
    if(null!=adCallback){
      adCallback.onkcqxdyShowResult(code, desc);
    }else{
      Logger.d("hfgwn" + "do adCallBack " + " null");
    }
  }

  /**
   * Deep links follow the same rule: logged and dropped while no callback is set.
   */
  public void notifyDeepLinkResult(String deeplink) {
    if(null!=deepLinkCallback){
      deepLinkCallback.onkcqxdyGetResult(deeplink);
    }else{
      Logger.d("hfgwn" + "do deepLineCallback " + " null");
    }
  }
  /**
   * 发送广播
   */
  private void sendBroadcastMessage(Activity activity,String msg){
    // msg is both the intent action and its "msg" extra, so receivers filter on the message text
    // itself. Any failure is logged and printed without being rethrown.
    try {
      Intent intent = new Intent(msg);
      intent.putExtra("msg",msg);
      activity.sendBroadcast(intent);
    }catch (Throwable e){
      Logger.d("reflashCommonUrl " +msg);
      e.printStackTrace();
    }
  }
}
