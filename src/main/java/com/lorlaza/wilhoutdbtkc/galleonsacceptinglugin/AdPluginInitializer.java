package com.lorlaza.wilhoutdbtkc.galleonsacceptinglugin;

import android.app.Activity;
import android.util.Log;

import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.MetricStore;

import java.util.HashMap;

public class AdPluginInitializer {
    private static AdPluginInitializer instance = null;
    private final String TAG = getClass().toString();

    public static AdPluginInitializer getInstance() {
        if (null == instance) {
            instance = new AdPluginInitializer();
        }
        return instance;
    }
    /**
     * Loading depends only on the ad switch read by AdPluginProxy.initPlugin(). Passing
     * configuration to the plugin is the separate AdPluginProxy.init() call.
     */
    public void initPlugin(Activity activity) {
        Log.v(TAG,"hfgwn" + "initPlugin");
        Inventory.getInstance().newLookup();
        AdPluginProxy.getInstance().initPlugin();
        MetricStore.getInstance().computeChecksum(new HashMap());
    }
}
