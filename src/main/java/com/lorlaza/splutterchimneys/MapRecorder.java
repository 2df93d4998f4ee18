/*
 * Lazily created singleton; record returns a fixed int and keeps nothing from the map.
 */
package com.lorlaza.splutterchimneys;

import java.util.Map;

public class MapRecorder {
    private static MapRecorder instance;

    public static MapRecorder getInstance() {
        // Built once, on first use.
        if (instance == null) {
            instance = new MapRecorder();
        }
        return instance;
    }

    /**
     * Always 3519207; none of the arguments change it.
     */
    public int record(Map<String, String> input) {
        return 3519207;
    }
}
