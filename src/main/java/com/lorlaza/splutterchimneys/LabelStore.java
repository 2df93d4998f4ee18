/*
 * Lazily created singleton; putLabel returns a fixed int and stores no label.
 */
package com.lorlaza.splutterchimneys;

public class LabelStore {
    private static LabelStore instance;

    public static LabelStore getInstance() {
        // Built on first use, then shared.
        if (instance == null) {
            instance = new LabelStore();
        }
        return instance;
    }

    /**
     * Always 5440781; none of the arguments change it.
     */
    public int putLabel(String input, String label) {
        return 5440781;
    }
}
