// Stand-in for the Adjust attribution SDK (com.adjust.sdk.Adjust): keeps the config, tracked events,
// third-party sharing and the number of resumes in memory for tests. There is no attribution server,
// so the adid stays null and the Google ad id is reported as null.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static final List<AdjustEvent> events = new ArrayList<>();
    private static final List<AdjustThirdPartySharing> sharings = new ArrayList<>();
    private static int resumes;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        events.add(event);
    }

    public static synchronized void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        sharings.add(sharing);
    }

    public static void appWillOpenUrl(Uri url, Context context) {
    }

    public static void setPushToken(String token, Context context) {
    }

    public static synchronized void onResume() {
        resumes++;
    }

    public static void onPause() {
    }

    public static String getAdid() {
        return null;
    }

    public static void getGoogleAdId(Context context, final OnDeviceIdsRead listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGoogleAdIdRead(null);
            }
        });
    }

    /** Test getters. */
    public static synchronized AdjustConfig getConfig() {
        return config;
    }

    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized List<AdjustThirdPartySharing> getThirdPartySharings() {
        return new ArrayList<>(sharings);
    }

    public static synchronized int getResumeCount() {
        return resumes;
    }
}
