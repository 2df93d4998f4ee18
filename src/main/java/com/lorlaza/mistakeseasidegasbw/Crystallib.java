/*
 * Declares, as abstract methods only, the calls a game makes into the SDK (init, login and logout,
 * server and role reports, pay, ads, events, account binding) plus the Activity lifecycle and
 * result calls the game forwards. The class holds no state or code; all behaviour and any required
 * call order live in a subclass. kfmacbInit takes the Earthenack that later receives login
 * results, while the ad and deep-link callbacks come in through their own setters.
 */
package com.lorlaza.mistakeseasidegasbw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * The SDK entry points the game calls, and the lifecycle calls it forwards.
 */
public abstract class Crystallib {

    public abstract void kfmacbInit(Activity activity, Earthenack callback);

    public abstract String kfmacbGetKeyHash(Context context, String packageName);

    public abstract int kfmacbGetIdByName(Context context, String name, String type);

    public abstract void kfmacbLogin(Activity activity);

    /**
     * The report carries a Deephailstonenfo; kfmacbRoleLevelReport takes its subclass Dirtnfo.
     */
    public abstract void kfmacbServerLoginReport(Activity activity, Deephailstonenfo serviceInfo);

    public abstract void kfmacbLogout(Activity activity);

    public abstract void kfmacbExit(Activity activity);

    public abstract void kfmacbSetAdCallback(Seventeenthdefectivenessack callback);

    public abstract void kfmacbSetDeepLinkCallback(Equalrecollectedack callback);

    public abstract void kfmacbAdjustSubimtEventName(Activity activity, String eventName);

    public abstract void kfmacbRoleLevelReport(Activity activity, Dirtnfo roleInfo);

    public abstract void kfmacbPay(Activity activity, Felledata order);

    public abstract String getAdjustToken(String eventName);

    public abstract String getFirebaseEventValue(String eventName);

    public abstract void kfmacbFirebaseSubmit(Activity activity, String eventName);

    public abstract void kfmacbShowAd(Activity activity, String unitId);

    /**
     * The methods from here to onDestroy mirror Activity callbacks that the game's Activity passes
     * on.
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void kfmacbComment(Activity activity);

    public abstract Map<String, String> getProductIdByRegionMap();

    public abstract void kfmacbIsOpenLog(boolean isOpenLog);

    public abstract void kfmacbBindAccount(Activity activity);

    public abstract void kfmacbAccountPage(Activity activity);

    public abstract void kfmacbCheckBindAccount(Activity activity);

    public abstract void kfmacbAdjustSubmit(Activity activity, String eventName);
}
