/*
 * Lazily created singleton; compactIndex returns a fixed int and touches no index.
 */
package com.lorlaza.splutterchimneys;

public class WebStore {
    private static WebStore instance;

    public static WebStore getInstance() {
        // Created on the first call, then reused.
        if (instance == null) {
            instance = new WebStore();
        }
        return instance;
    }

    /**
     * Always 9237446; it holds no state.
     */
    public int compactIndex() {
        return 9237446;
    }
}
