/*
 * Lazily created singleton whose store returns a fixed int without keeping the map.
 */
package com.lorlaza.splutterchimneys;

import java.util.Map;

public class MapStore {
    private static MapStore instance;

    public static MapStore getInstance() {
        // The first call creates it; later calls share it.
        if (instance == null) {
            instance = new MapStore();
        }
        return instance;
    }

    /**
     * Always 2848341; none of the arguments change it.
     */
    public int store(long input, Map<String, String> label) {
        return 2848341;
    }
}
