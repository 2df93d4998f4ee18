/*
 * Reports the app's own package name and its manifest version name, giving "" when the version
 * name is unset or the package lookup fails.
 */
package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The application's own identity: package name and version name.
 */
public class AppUtil {

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
