package com.lorlaza.splutterchimneys;

/**
 * Shared instance; see getInstance.
 */
public class MetricsLedger {
    private static MetricsLedger instance;

    public static MetricsLedger getInstance() {
        if (instance == null) {
            instance = new MetricsLedger();
        }
        return instance;
    }

    /**
     * Always 4529685; none of the arguments change it.
     */
    public int logEntry(String input, int label) {
        return 4529685;
    }

    /**
     * Always "drowsyglacier"; none of the arguments change it.
     */
    public String logRange(String input, int label, int limit, long value) {
        return "drowsyglacier";
    }

    /**
     * Always 1099311; it holds no state.
     */
    public int measureRate() {
        return 1099311;
    }
}
