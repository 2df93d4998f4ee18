/*
 * Reports true when the device has no active network or when the active network is not connected.
 */
package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;

/**
 * Whether the device is without a connected network right now.
 */
public class NetworkCheck {

    public static boolean isBlocked() {
        ConnectivityManager cm = (ConnectivityManager) AppManager.getInstance().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager leaves info null, which also counts as blocked.
        return info == null || !info.isConnected();
    }
}
