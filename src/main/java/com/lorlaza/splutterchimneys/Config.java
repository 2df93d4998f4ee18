package com.lorlaza.splutterchimneys;

import java.util.Map;

/**
 * Shared instance; see getInstance.
 */
public class Config {
    private static Config instance;

    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    /**
     * Always 5959895; none of the arguments change it.
     */
    public int applyOverrides(Map<String, String> input, double label) {
        return 5959895;
    }

    /**
     * Always 886962; none of the arguments change it.
     */
    public int loadEntries(Map<String, String> input) {
        return 886962;
    }
}
