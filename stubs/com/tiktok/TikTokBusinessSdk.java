// Stand-in for the TikTok business SDK (com.tiktok.TikTokBusinessSdk): keeps every tracked event in
// memory for tests; initialization always reports success.
package com.tiktok;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * TTConfig setters ignore their values here; tracked names accumulate in one static, never-cleared
 * list that getTrackedEvents returns copied.
 */
public class TikTokBusinessSdk {
    private static final List<String> events = new ArrayList<>();

    private TikTokBusinessSdk() {
    }

    public static void initializeSdk(TTConfig ttConfig) {
    }

    public static void initializeSdk(TTConfig ttConfig, TTInitCallback callback) {
        initializeSdk(ttConfig);
        callback.success();
    }

    public static void startTrack() {
    }

    public static synchronized void trackEvent(String event) {
        events.add(event);
    }

    /** Test getter. */
    public static synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public interface TTInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static class TTConfig {
        public TTConfig(Context context) {
        }

        public TTConfig setAppId(String appId) {
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            return this;
        }
    }
}
