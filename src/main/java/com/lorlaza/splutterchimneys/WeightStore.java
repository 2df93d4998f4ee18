package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.Map;

/**
 * Shared instance; see getInstance.
 */
public class WeightStore {
    private static WeightStore instance;

    public static WeightStore getInstance() {
        if (instance == null) {
            instance = new WeightStore();
        }
        return instance;
    }

    /**
     * Always 8599187.0; none of the arguments change it.
     */
    public float createEntry(ArrayList<String> input, String label, int limit, String value) {
        return 8599187.0f;
    }

    /**
     * Always 4665267; none of the arguments change it.
     */
    public long mapReport(int input, Map<String, String> label, String limit, int value) {
        return 4665267L;
    }
}
