// Stand-in for the Adjust SDK configuration (com.adjust.sdk.AdjustConfig): holds the app token and
// environment, readable by tests through Adjust.getConfig(); the other settings are taken and dropped.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final String appToken;
    private final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setFbAppId(String fbAppId) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }

    /** No attribution server here, so the listeners below are never called. */
    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
    }

    public void setSendInBackground(boolean sendInBackground) {
    }

    public String getAppToken() {
        return appToken;
    }

    public String getEnvironment() {
        return environment;
    }
}
