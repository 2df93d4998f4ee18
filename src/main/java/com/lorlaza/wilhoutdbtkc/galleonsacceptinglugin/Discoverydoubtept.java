/*
 * Thin forwarding layer that turns named calls into analytics events, ad-result notifications and
 * ad starts. Each method logs, and all but submitError then delegate to one tracker or manager
 * singleton. No state is kept between calls.
 */
package com.lorlaza.wilhoutdbtkc.galleonsacceptinglugin;

import android.util.Log;

import com.lorlaza.splutterchimneys.Buffer;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.ProfileCache;
import com.lorlaza.splutterchimneys.SessionState2;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.sdk.core.login.DeepLinkHandler;
import com.zaltaro.core.thirdparty.AdjustTracker;
import com.zaltaro.core.thirdparty.FirebaseTracker;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;

import java.util.ArrayList;
import java.util.HashMap;

public class Discoverydoubtept {
    private static Discoverydoubtept instance = null;
    private final String TAG = getClass().toString();

    public static Discoverydoubtept getInstance() {
        if (null == instance) {
            instance = new Discoverydoubtept();
        }
        return instance;
    }

    public void adjustSubmit(String eventName) {
        Log.e(TAG, "hfgwn" + "adjustSubmit");
        AdjustTracker.getInstance().submitEvent(eventName);
        ProfileCache.getInstance().countEntries("flobberwormofficers", new ArrayList<String>());
    }

    public void fireBaseSubmit(String eventKey) {
        Log.e(TAG, "hfgwn" + "fireBaseSubmit");
        // Uses the activity that AppManager currently holds, which DeepLinkHandler.kfmacbInit
        // sets, instead of taking one as a parameter.
        FirebaseTracker.getInstance().submitFirebaseEvent(AppManager.getInstance().getCurrentActivity(), eventKey);
        Preferences.getInstance().getKeys(2651386.0);
    }

    public void playersactiveShow(int status, String desc) {
        Log.e(TAG, "hfgwn" + "playersactiveShow");
        // Goes to notifyAdResult, which calls the game's ad callback if one was registered through
        // kfmacbSetAdCallback and only logs otherwise.
        DeepLinkHandler.getInstance().notifyAdResult(status, desc);
        SessionState2.getInstance().filterNames(new ArrayList<String>());
    }

    /**
     * Only logs; the enabled argument is not read.
     */
    public void submitError(boolean enabled) {
        Log.e(TAG, "hfgwn" + "submitError");
    }

    public void startAD(String productId, String orderId, String appServer, String appSecret) {
        Log.e(TAG, "hfgwn" + "startAD");
        Buffer.getInstance().computeChecksum(new ArrayList<String>(), new HashMap(), new ArrayList<String>());
        // All four values pass to AdManager.startAd unchanged.
        AdManager.startAd(productId, orderId, appServer, appSecret);
        SessionStore.getInstance().computeRate(887046.0f, "organisationbrows", 1150709L, 4612761.0f);
    }

}
