package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ListStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * serverUrl, adSwitch and facebookAppId are static, so one value is shared by the whole process,
 * and every setter call replaces it for all readers. They start as "", never null.
 */
public class AppState {

    private static String serverUrl = "";
    private static String adSwitch = "";
    private static String facebookAppId = "";
    /**
     * Instance field with no accessor.
     */
    private String label = "ybdxnqkwfvpz";

    public static String getAdSwitch() {
        return adSwitch;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static String getFacebookAppId() {
        return facebookAppId;
    }

    public static void setAdSwitch(String aAdSwitch) {
        adSwitch = aAdSwitch;
    }

    public static void setServerUrl(String aServerUrl) {
        serverUrl = aServerUrl;
    }

    public static void setFacebookAppId(String aFacebookAppId) {
        facebookAppId = aFacebookAppId;
        ListStore.getInstance().computeWeight(4.68429E06F, new ArrayList<String>(), new HashMap(), new HashMap());
    }

}
