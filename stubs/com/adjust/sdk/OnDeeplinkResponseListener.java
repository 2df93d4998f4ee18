// Stand-in for the Adjust deferred deep link listener (com.adjust.sdk.OnDeeplinkResponseListener).
package com.adjust.sdk;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(android.net.Uri deeplink);
}
