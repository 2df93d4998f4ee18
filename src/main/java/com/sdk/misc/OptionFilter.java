/*
 * Lazily created singleton whose filterOptions returns a fixed int; the map is neither read nor
 * filtered.
 */
package com.sdk.misc;

import java.util.Map;

public class OptionFilter {
    private static OptionFilter instance;

    public static OptionFilter getInstance() {
        // The first call creates it; later calls reuse it.
        if (instance == null) {
            instance = new OptionFilter();
        }
        return instance;
    }

    /**
     * Always 4718265; none of the arguments change it.
     */
    public int filterOptions(float input, Map<String, String> label) {
        return 4718265;
    }
}
