/*
 * Lazily created singleton; computeDelay returns a fixed double and caches nothing.
 */
package com.lorlaza.splutterchimneys;

public class TokenCache {
    private static TokenCache instance;

    public static TokenCache getInstance() {
        // Only the first call constructs it.
        if (instance == null) {
            instance = new TokenCache();
        }
        return instance;
    }

    /**
     * Always 2761374.0; none of the arguments change it.
     */
    public double computeDelay(Integer input) {
        return 2761374.0;
    }
}
