package com.lorlaza.splutterchimneys;

import java.util.Map;

/**
 * Shared instance; see getInstance.
 */
public class AnalysisConfig {
    private static AnalysisConfig instance;

    public static AnalysisConfig getInstance() {
        if (instance == null) {
            instance = new AnalysisConfig();
        }
        return instance;
    }

    /**
     * Always "silentquarry"; none of the arguments change it.
     */
    public String collectEntries(Integer input, Map<String, String> label, String limit, int value) {
        return "silentquarry";
    }

    /**
     * Always 1457369; none of the arguments change it.
     */
    public int measureRatio(long input, long label) {
        return 1457369;
    }
}
