/*
 * Wraps an ad plugin that is loaded by class name through reflection, so the app builds and runs
 * without it. initPlugin loads the class and its getInstance() singleton only when the ad switch
 * is "1". Every other method first passes isAvailable(), then looks up and invokes the plugin
 * method of the same name with matching parameter types. Any Throwable from loading or invoking is
 * logged and swallowed, so a missing or failing plugin turns each call into a no-op.
 */
package com.lorlaza.wilhoutdbtkc.galleonsacceptinglugin;

import android.app.Activity;
import android.util.Log;

import com.lorlaza.splutterchimneys.ConfigStore4;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.Metrics;
import com.lorlaza.splutterchimneys.TaskQueue;
import com.lorlaza.wilhoutdbtkc.untientity.AppState;

import java.util.ArrayList;

import org.json.JSONArray;

public class AdPluginProxy {
    private static AdPluginProxy instance = null;

    private final String TAG = getClass().toString();

    /**
     * Both fields stay null until initPlugin succeeds. If getInstance fails after the class loads,
     * pluginClass is set but pluginInstance stays null, and isAvailable still returns false.
     */
    Class pluginClass;
    Object pluginInstance;

    public static AdPluginProxy getInstance() {
        if (null == instance) {
            instance = new AdPluginProxy();
        }
        return instance;
    }

    /**
     * All three checks must pass: the ad switch equals "1", and initPlugin() has set both the
     * class and the instance. The token is re-read on every call, so changing it stops calls even
     * after loading.
     */
    public boolean isAvailable() {
        if(!"1".equals(AppState.getAdSwitch())){
            Log.e(TAG,"hfgwn" + "AdSwitchConfig not 1");
            return false;
        }
        if(null==pluginClass){
            Log.e(TAG,"hfgwn" + "singletonClass null");
            return false;
        }
        if(null==pluginInstance){
            Log.e(TAG,"hfgwn" + "singletonInstence null");
            return false;
        }
        return true;
    }
    /**
     * With the switch off nothing is loaded, and every forwarding method fails isAvailable until
     * this runs again with the switch on.
     */
    public void initPlugin(){
        try {
            if("1".equals(AppState.getAdSwitch())){
                pluginClass = Class.forName("com.lorlaza.hcwaxdmodab.XscseAdMCenter");
                // invoke with a null receiver works only for a static method. A non-static
                // getInstance would throw, and the throw is caught below.
                pluginInstance = pluginClass.getDeclaredMethod("getInstance").invoke(null);
                Log.e(TAG,"hfgwn" + "singletonClass initPlugin success");
            }

        }catch (Throwable e){
            Log.e(TAG,"hfgwn" + "singletonClass initPlugin e" + e.toString());
        }
    }
    public void init(Activity activity, JSONArray jsonArray) {
        Log.e(TAG, "hfgwn" + "init:" + TAG);
        if(!isAvailable()){
            return;
        }
        try {
            // The method is looked up on every call with the exact parameter types Activity and
            // JSONArray. getDeclaredMethod finds only methods declared on the plugin class itself,
            // not inherited ones.
            pluginClass.getDeclaredMethod("init",Activity.class,JSONArray.class).invoke(pluginInstance, activity,jsonArray);
        }catch (Throwable e){
            Log.e(TAG,"hfgwn" + "init init e" + e.toString());
        }
    }

    /**
     * The four String and Activity parameter types must match the plugin's declared method
     * exactly. DeepLinkHandler.kfmacbShowAd passes empty strings for productId and orderId.
     */
    public void showAd(Activity activity, String productId, String unitId, String orderId) {
        Log.d(TAG, "hfgwn" + "showAd productid=" + productId + "hfgwnunitId=" + unitId + "hfgwnorderId=" + orderId);
        Inventory.getInstance().buildIndex(1027586);
        if(!isAvailable()){
            return;
        }
        try {
            pluginClass.getDeclaredMethod("showAd",Activity.class,String.class,String.class,String.class).invoke(pluginInstance,activity,productId,unitId,orderId);
        }catch (Throwable e){
            Log.e(TAG,"hfgwn" + "showAd e " + e.toString());
        }
    }

    public void setUserId(String userId) {
        Log.d(TAG, "s" + "hfgwn" + "etUserId userId=" + userId);
        Metrics.getInstance().buildLabels(9056040.0f, "troopedthe", 2965627.0f);
        if(!isAvailable()){
            return;
        }
        try {
            pluginClass.getDeclaredMethod("setUserId",String.class).invoke(pluginInstance,userId);
        }catch (Throwable e){
            Log.e(TAG,"hfgwn" + "showAd e " + e.toString());
        }
    }

    /**
     * Lifecycle calls are forwarded only while the proxy is available, so a resume or pause before
     * initPlugin is simply dropped.
     */
    public void onResume(Activity activity) {
        Log.d(TAG, "hfgwn" + "onResume");
        ConfigStore4.getInstance().computeRatio(new ArrayList<String>(), "mildancestors", 2168208, "templeinflamed");
        if(!isAvailable()){
            return;
        }
        try {
            pluginClass.getDeclaredMethod("onResume",Activity.class).invoke(pluginInstance,activity);
        }catch (Throwable e){
            Log.e(TAG,"hfgwn" + "onResume e" + e.toString());
        }
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "hfgwn" + "onPause");
        TaskQueue.getInstance().resolveCode("borderingviewed", 1851183.0, "letsexpostulated");
        if(!isAvailable()){
            return;
        }
        try {
            pluginClass.getDeclaredMethod("onPause",Activity.class).invoke(pluginInstance,activity);
        }catch (Throwable e){
            Log.e(TAG,"hfgwn" + "onPause e" + e.toString());
        }
    }
}
