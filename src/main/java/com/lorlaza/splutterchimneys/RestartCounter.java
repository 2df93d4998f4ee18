/*
 * Lazily created singleton; record returns a fixed int and counts no restarts.
 */
package com.lorlaza.splutterchimneys;

public class RestartCounter {
    private static RestartCounter instance;

    public static RestartCounter getInstance() {
        // Built on first use, then shared.
        if (instance == null) {
            instance = new RestartCounter();
        }
        return instance;
    }

    /**
     * Always 8629792; it holds no state.
     */
    public int record() {
        return 8629792;
    }
}
