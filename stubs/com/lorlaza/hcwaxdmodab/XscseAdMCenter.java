// Stand-in for the ad plug-in that AdPluginProxy loads by reflection. It keeps what it is given
// and reports each showAd back through Discoverydoubtept.playersactiveShow: STATUS_SHOWN when init
// gave it ad units, otherwise STATUS_NO_FILL. No ad is drawn.
package com.lorlaza.hcwaxdmodab;

import android.app.Activity;

import com.lorlaza.wilhoutdbtkc.galleonsacceptinglugin.Discoverydoubtept;

import org.json.JSONArray;

public class XscseAdMCenter {
    public static final int STATUS_SHOWN = 1;
    public static final int STATUS_NO_FILL = 0;

    private static XscseAdMCenter instance;

    private JSONArray adUnits;
    private String userId;
    private boolean resumed;

    public static synchronized XscseAdMCenter getInstance() {
        if (instance == null) {
            instance = new XscseAdMCenter();
        }
        return instance;
    }

    public void init(Activity activity, JSONArray units) {
        adUnits = units;
    }

    public void showAd(Activity activity, String productId, String unitId, String orderId) {
        if (adUnits != null && adUnits.length() > 0) {
            Discoverydoubtept.getInstance().playersactiveShow(STATUS_SHOWN, "ad shown: " + unitId);
        } else {
            Discoverydoubtept.getInstance().playersactiveShow(STATUS_NO_FILL, "no ad available: " + unitId);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void onResume(Activity activity) {
        resumed = true;
    }

    public void onPause(Activity activity) {
        resumed = false;
    }

    /** Test getters. */
    public JSONArray getAdUnits() {
        return adUnits;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isResumed() {
        return resumed;
    }
}
