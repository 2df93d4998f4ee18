/*
 * Lazily created singleton; record returns a fixed int and counts nothing.
 */
package com.lorlaza.splutterchimneys;

public class FailureCounter {
    private static FailureCounter instance;

    public static FailureCounter getInstance() {
        // Created once on the first call, then reused.
        if (instance == null) {
            instance = new FailureCounter();
        }
        return instance;
    }

    /**
     * Always 4020118; it holds no state.
     */
    public int record() {
        return 4020118;
    }
}
