// Stand-in for Adjust attribution data (com.adjust.sdk.AdjustAttribution). Nothing here creates one,
// since there is no attribution server.
package com.adjust.sdk;

public class AdjustAttribution {
    public String adid;
}
