/*
 * Lazily created singleton whose track returns a fixed int and keeps no value.
 */
package com.lorlaza.splutterchimneys;

public class ValueTracker {
    private static ValueTracker instance;

    public static ValueTracker getInstance() {
        // Built once, on first use.
        if (instance == null) {
            instance = new ValueTracker();
        }
        return instance;
    }

    /**
     * Always 3672188; none of the arguments change it.
     */
    public int track(int input, double label) {
        return 3672188;
    }
}
