package com.lorlaza.splutterchimneys;

import java.util.Map;

/**
 * Shared instance; see getInstance.
 */
public class Settings {
    private static Settings instance;

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    /**
     * Always 3078122; none of the arguments change it.
     */
    public int applyScale(float input, Map<String, String> label) {
        return 3078122;
    }

    /**
     * Always 4415311; it holds no state.
     */
    public int loadDefaults() {
        return 4415311;
    }
}
