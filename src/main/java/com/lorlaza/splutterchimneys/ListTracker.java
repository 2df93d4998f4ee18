/*
 * Lazily created singleton whose track returns a fixed int; the list argument is not read.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;

public class ListTracker {
    private static ListTracker instance;

    public static ListTracker getInstance() {
        // Only the first call builds the instance.
        if (instance == null) {
            instance = new ListTracker();
        }
        return instance;
    }

    /**
     * Always 1169180; none of the arguments change it.
     */
    public int track(long input, ArrayList<String> label) {
        return 1169180;
    }
}
