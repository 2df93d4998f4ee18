// Stand-in for the ad plug-in that AdPluginProxy loads by reflection. It keeps the ad units init
// gives it and reports each showAd back through Discoverydoubtept.playersactiveShow: STATUS_SHOWN
// when it has ad units, otherwise STATUS_NO_FILL. No ad is drawn.
package com.lorlaza.hcwaxdmodab;

import android.app.Activity;

import com.lorlaza.wilhoutdbtkc.galleonsacceptinglugin.Discoverydoubtept;

import org.json.JSONArray;

public class XscseAdMCenter {
    public static final int STATUS_SHOWN = 1;
    public static final int STATUS_NO_FILL = 0;

    private static XscseAdMCenter instance;

    private JSONArray adUnits;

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
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
