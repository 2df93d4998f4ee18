/*
 * Writes SDK log lines through android.util.Log, all under one tag. A static flag, off at start,
 * gates every method, so nothing is written until setLogEnabled(true) is called. The named methods
 * map to Log priorities, and d, debug and log all write at DEBUG.
 */
package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import android.util.Log;

/**
 * SDK log output through android.util.Log under one tag. Nothing is written until the game turns
 * logging on with kfmacbIsOpenLog(true).
 */
public class Logger {

    private static final String TAG = "SdkLog";

    /**
     * This flag is shared by the whole process. Each write reads it at the moment it is called, so
     * turning it on never replays earlier messages.
     */
    private static boolean logEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private static void write(int priority, String msg) {
        if (logEnabled) {
            // String.valueOf turns a null message into the text "null", so callers may pass null.
            Log.println(priority, TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void trace(String msg) {
        write(Log.VERBOSE, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, msg);
    }
}
