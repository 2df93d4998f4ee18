// Stand-in for install referrer details (com.android.installreferrer.api.ReferrerDetails). The
// stand-in client never connects, so none is ever handed out.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private ReferrerDetails() {
    }

    public String getInstallReferrer() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0;
    }

    public boolean getGooglePlayInstantParam() {
        return false;
    }
}
