package com.lorlaza.mistakeseasidegasbw;

/**
 * A deep link that reached the SDK (push message or attribution).
 */
public interface Equalrecollectedack {

    void onkcqxdyGetResult(String deeplink);
}
