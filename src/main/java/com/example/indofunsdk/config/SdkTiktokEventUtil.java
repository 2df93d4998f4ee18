package com.example.indofunsdk.config;

import com.tiktok.TikTokBusinessSdk;

/**
 * TikTok standard events the SDK reports (the SDK itself is set up in INDOPlatformService).
 */
public class SdkTiktokEventUtil {

    public static void ttLogin() {
        TikTokBusinessSdk.trackEvent("Login");
    }

    public static void ttCompleteTutorial() {
        TikTokBusinessSdk.trackEvent("CompleteTutorial");
    }

    public static void ttAchieveLevel() {
        TikTokBusinessSdk.trackEvent("AchieveLevel");
    }
}
