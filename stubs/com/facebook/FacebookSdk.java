// Stand-in for the Facebook SDK entry point (com.facebook.FacebookSdk): keeps the application id and
// context. The real SDK initializes itself at app start; here getApplicationContext falls back to
// the running Application for the same effect.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;
    private static String applicationId;
    private static boolean autoInitEnabled;
    private static boolean fullyInitialized;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                applicationContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return applicationContext;
    }

    public static synchronized void setApplicationId(String id) {
        applicationId = id;
    }

    public static synchronized void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static synchronized void fullyInitialize() {
        fullyInitialized = true;
    }

    /** Test getters. */
    public static synchronized String getApplicationId() {
        return applicationId;
    }

    public static synchronized boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public static synchronized boolean isFullyInitialized() {
        return fullyInitialized;
    }
}
