package com.lorlaza.splutterchimneys;

import java.util.Map;

/**
 * Shared instance; see getInstance.
 */
public class UsageTracker {
    private static UsageTracker instance;

    public static UsageTracker getInstance() {
        if (instance == null) {
            instance = new UsageTracker();
        }
        return instance;
    }

    /**
     * Always 9246137; it holds no state.
     */
    public int track() {
        return 9246137;
    }

    /**
     * Always 4292800; none of the arguments change it.
     */
    public int trackEvent(Map<String, String> input, float label, String limit) {
        return 4292800;
    }
}
