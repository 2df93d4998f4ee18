package com.example.indofunsdk.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values the SDK keeps between runs (saved login token, first-open flag, ...), in one
 * private preferences file.
 */
public class SdkPreferencesUtils {

    private static final String PREFS_NAME = "indofun_sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveValueWithKey(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Returns "" when nothing is saved under the key. */
    public static String getValueWithKey(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void saveIntValueWithKey(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** Returns 0 when nothing is saved under the key. */
    public static int getIntValueWithKey(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }
}
