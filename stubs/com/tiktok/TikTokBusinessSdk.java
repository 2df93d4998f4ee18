// Stand-in for the TikTok business SDK (com.tiktok.TikTokBusinessSdk): keeps the init state, the
// config and every tracked event in memory for tests; initialization always reports success.
package com.tiktok;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TikTokBusinessSdk {
    private static TTConfig config;
    private static boolean initialized;
    private static boolean trackingStarted;
    private static final List<String> events = new ArrayList<>();

    private TikTokBusinessSdk() {
    }

    public static synchronized void initializeSdk(TTConfig ttConfig) {
        config = ttConfig;
        initialized = true;
    }

    public static void initializeSdk(TTConfig ttConfig, TTInitCallback callback) {
        initializeSdk(ttConfig);
        callback.success();
    }

    public static synchronized void startTrack() {
        trackingStarted = true;
    }

    public static synchronized void trackEvent(String event) {
        events.add(event);
    }

    /** Test getters. */
    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized boolean isTrackingStarted() {
        return trackingStarted;
    }

    public static synchronized TTConfig getConfig() {
        return config;
    }

    public static synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public interface TTInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static class TTConfig {
        private String appId;
        private String ttAppId;

        public TTConfig(Context context) {
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public String getAppId() {
            return appId;
        }

        public String getTTAppId() {
            return ttAppId;
        }
    }
}
