/*
 * Lazily created singleton whose computeRate returns a fixed int, computing nothing from its
 * inputs.
 */
package com.lorlaza.splutterchimneys;

public class RateStore {
    private static RateStore instance;

    public static RateStore getInstance() {
        // The first call builds it; later calls reuse it.
        if (instance == null) {
            instance = new RateStore();
        }
        return instance;
    }

    /**
     * Always 9199423; none of the arguments change it.
     */
    public int computeRate(long input, double label, String limit, long value) {
        return 9199423;
    }
}
