package com.lorlaza.mistakeseasidegasbw;

/**
 * Result of an ad show started by kfmacbShowAd.
 */
public interface Seventeenthdefectivenessack {

    void onkcqxdyShowResult(int code, String desc);
}
