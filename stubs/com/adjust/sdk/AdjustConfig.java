// Stand-in for the Adjust SDK configuration (com.adjust.sdk.AdjustConfig): holds what the code sets,
// readable by tests through Adjust.getConfig().
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final String appToken;
    private final String environment;
    private String fbAppId;
    private LogLevel logLevel;
    private OnDeeplinkResponseListener deeplinkResponseListener;
    private OnAttributionChangedListener attributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        this.deeplinkResponseListener = listener;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.attributionChangedListener = listener;
    }

    /** Sending in the background is never switched on here. */
    public boolean isSendInBackground() {
        return false;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getFbAppId() {
        return fbAppId;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public OnDeeplinkResponseListener getOnDeeplinkResponseListener() {
        return deeplinkResponseListener;
    }

    public OnAttributionChangedListener getOnAttributionChangedListener() {
        return attributionChangedListener;
    }
}
