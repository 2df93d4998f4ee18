package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network facts for the device report.
 */
public class NetworkUtils {

    /**
     * "1" Wi-Fi, "0" mobile, "2" anything else (DeviceUtils.getNetworkType).
     */
    public static String getNetworkType(Context context) {
        try {
            return String.valueOf(DeviceUtils.getNetworkType(context));
        } catch (Throwable e) {
            return "2";
        }
    }

    /**
     * The first non-loopback IPv4 address of an interface that is up, or "" when there is none.
     */
    public static String getIp(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Throwable e) {
            Logger.log("getIp " + e.getMessage());
        }
        return "";
    }
}
