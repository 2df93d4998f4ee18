package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ListStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * userName, authToken and sessionKey are static, so one value is shared by the whole process, and
 * every setter call replaces it for all readers. They start as "", never null.
 */
public class AppState {

    private static String userName = "";
    private static String authToken = "";
    private static String sessionKey = "";
    /**
     * Instance field with no accessor.
     */
    private String label = "ybdxnqkwfvpz";

    public static String getAuthToken() {
        return authToken;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setAuthToken(String aAuthtoken) {
        authToken = aAuthtoken;
    }

    public static void setUserName(String aUserName) {
        userName = aUserName;
    }

    public static void setSessionKey(String aSessionKey) {
        sessionKey = aSessionKey;
        ListStore.getInstance().computeWeight(4.68429E06F, new ArrayList<String>(), new HashMap(), new HashMap());
    }

}
