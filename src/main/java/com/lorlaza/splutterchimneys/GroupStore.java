/*
 * Lazily created singleton whose assignGroup returns a fixed int; the map argument is not read.
 */
package com.lorlaza.splutterchimneys;

import java.util.Map;

public class GroupStore {
    private static GroupStore instance;

    public static GroupStore getInstance() {
        // Only the first call constructs the instance; later ones reuse it.
        if (instance == null) {
            instance = new GroupStore();
        }
        return instance;
    }

    /**
     * Always 7560409; none of the arguments change it.
     */
    public int assignGroup(int input, String label, Map<String, String> limit) {
        return 7560409;
    }
}
