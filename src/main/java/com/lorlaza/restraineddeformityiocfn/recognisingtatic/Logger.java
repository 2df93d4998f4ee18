package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import android.util.Log;

/**
 * SDK log output through android.util.Log under one tag. Nothing is written until the game turns
 * logging on with kfmacbIsOpenLog(true).
 */
public class Logger {

    private static final String TAG = "SdkLog";

    private static boolean logEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void d(String msg) {
        if (logEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void trace(String msg) {
        if (logEnabled) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (logEnabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (logEnabled) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (logEnabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
