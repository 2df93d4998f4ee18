/*
 * Application subclass whose onCreate runs setup once per process. It stores the application
 * context for the static getContext, then copies manifest meta-data and string resources into the
 * static Config, ConfigStore and AppState holders. After that it starts device info, the server
 * configuration, the language setting, the advertising id lookup, Adjust and Firebase, in that
 * order. AdjustLifecycleCallbacks forwards activity resume and pause events to Adjust and logs the
 * other lifecycle events; it acts only once registered as activity lifecycle callbacks.
 */
package com.lorlaza.wilhoutdbtkc.stuffyivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ConfigResolver;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.LanguageUtil;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ServerConfig;
import com.zaltaro.core.thirdparty.AdjustTracker;
import com.zaltaro.core.thirdparty.AdvertisingId;
import com.zaltaro.core.thirdparty.FirebaseTracker;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.tortureannel.ConfigStore;
import com.lorlaza.wilhoutdbtkc.untientity.AppState;
import com.lorlaza.wilhoutdbtkc.untientity.Config;

public class Nurseion extends Application {

    private final static String TAG = "Nurseion";

    /**
     * Static so code without a Context can reach it. It stays null until onCreate has run.
     */
    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        try {

            // Assigned before the other steps, so anything they reach through getContext already
            // sees it.
            appContext = getApplicationContext();
            AppManager.getInstance().setApplication(this);

            /**
             * meta-data
             */
            Config.setAdjustConfigCode(ConfigResolver.getMetaValue(Nurseion.this, "adjustConfigCode"));
            // Each value is read from manifest meta-data under its exact key. All setters run
            // before the Logger lines below read the values back.
            Config.setAdjustAppToken(ConfigResolver.getMetaValue(Nurseion.this, "adjustAppToken"));
            Config.setAdjustPlayInstallToken(ConfigResolver.getMetaValue(Nurseion.this, "adjustPlayInstalltoken"));
            Config.setPlatformId(ConfigResolver.getMetaValue(Nurseion.this, "platformId"));
            Config.setGameId(ConfigResolver.getMetaValue(Nurseion.this, "platformGId"));
            Config.setPlatformPid(ConfigResolver.getMetaValue(Nurseion.this, "platformPId"));
            Config.setSdkVersion(ConfigResolver.getMetaValue(Nurseion.this, "PLATFORMSDK_VERSION"));
            Config.setPackageBuildVersion(ConfigResolver.getMetaValue(Nurseion.this, "PACKAGE_BUILD_VERSION"));

            Config.setGoogleClientId(ConfigResolver.getMetaValue(Nurseion.this, "googleClientId"));
            Config.setPackageType(ConfigResolver.getMetaValue(Nurseion.this, "PACKAGETYPE"));

            ConfigStore.setProductionType(ConfigResolver.getMetaValue(Nurseion.this, "SPEType"));

            Logger.debug("xwpxoomdmadjustcode " + Config.getAdjustConfigCode());
            Logger.debug("xwpxoomdmadjustt " + Config.getAdjustAppToken());
            Logger.debug("xwpxoomdmadjustPlayInstalltoken " + Config.getAdjustPlayInstallToken());
            Logger.debug("xwpxoomdmpfid " + Config.getPlatformId());
            Logger.debug("xwpxoomdmgid " + Config.getGameId());
            Logger.debug("xwpxoomdmpid " + Config.getPlatformPid());
            Logger.debug("xwpxoomdmGoogleClientId " + Config.getGoogleClientId());
            Logger.debug("sxwpxoomdmtybaSPETypeKey " + ConfigStore.getProductionType());
            Logger.debug("xwpxoomdmsdkversion " + Config.getSdkVersion());
            Logger.debug("xwpxoomdmpackettype " + Config.getPackageType());

            // Unlike the two optional strings below, this resource is not checked. If it is
            // missing, getString fails, and the outer catch then skips every later step.
            AppState.setServerUrl(getString(DeviceUtils.getResourceId(this, "string", "config_formal_dn")));


            String adType = "";
            // Optional resources. A zero id means the name was not found, so the empty default is
            // kept and stored in AppState.
            if (DeviceUtils.getResourceId(this, "string", "ad_switch_config") != 0) {
                adType = getString(DeviceUtils.getResourceId(this, "string", "ad_switch_config"));
            }

            String facebookAppId = "";
            if (DeviceUtils.getResourceId(this, "string", "facebook_app_id") != 0) {
                facebookAppId = getString(DeviceUtils.getResourceId(this, "string", "facebook_app_id"));
            }

            AppState.setFacebookAppId(facebookAppId);
            AppState.setAdSwitch(adType);


            // These calls run after Config and AppState are filled, so they can read the values
            // set above.
            AppManager.getInstance().initDeviceInfo(this);
            ServerConfig.getInstance().initServer();
            LanguageUtil.applyLanguage(this);
            AdvertisingId.getAdvertisingId();
            AdjustTracker.getInstance().init(this);
            FirebaseTracker.getInstance().initFirebase(this);


        } catch (Exception e) {
            // Any exception stops the remaining steps but is only printed, so the app keeps
            // running with whatever setup had finished.
            e.printStackTrace();
        }
    }



    /**
     * Only resume and pause reach Adjust. The other callbacks just log.
     */
    public static final class AdjustLifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Log.e(TAG, "xwpxoomdmonActivityResumed");
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.e(TAG, "xwpxoomdmonActivityPaused");
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.e(TAG, "xwpxoomdmonActivityStopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Log.e(TAG, "xwpxoomdmonActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.e(TAG, "xwpxoomdmonActivityDestroyed");
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.e(TAG, "xwpxoomdmonActivityCreated");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.e(TAG, "xwpxoomdmonActivityStarted");
        }
    }
}
