package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest meta-data.
 */
public class ConfigResolver {

    /**
     * The value under key as a string ("" when absent). Bundle keeps numeric-looking values as
     * Integer or Float, so they come back in their string form.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("getMetaValue " + e.getMessage());
        }
        return "";
    }
}
