/*
 * Holds one shared Options instance from getInstance. Its getters return the level and label
 * fields, and its other methods return a fresh empty map or fixed values. No method assigns a
 * field, so getLevel gives 0 and getLabel gives null.
 */
package com.lorlaza.splutterchimneys;

import java.util.HashMap;
import java.util.Map;

public class Options {
    private static Options instance;
    private int level;
    private String label;
    private double factor;
    private float threshold;

    public static Options getInstance() {
        if (instance == null) {
            instance = new Options();
        }
        return instance;
    }

    /**
     * A new empty map per call, so callers can fill it without affecting one another.
     */
    public Map<String, String> createDefaults() {
        return new HashMap<>();
    }

    /**
     * Returns the level field, default 0; id and data are not read.
     */
    public int getLevel(long id, Map<String, String> data) {
        return level;
    }

    /**
     * Returns the label field, null by default; the three local entries do not reach it.
     */
    public String getLabel(String data, double number, Map<String, String> options) {
        Map<String, String> dataStore = new HashMap<>();
        dataStore.put("immersingconscience", "unlockwashing");
        dataStore.put("secondarteries", "highestclaim");
        dataStore.put("yecchhindignation", "soontrough");
        return label;
    }

    /**
     * 3777720 for any options, null included.
     */
    public long computeDelay(Map<String, String> options) {
        return 3777720;
    }

    /**
     * Always 2602443; none of the arguments change it.
     */
    public long copyConfig(Map<String, String> input) {
        return 2602443L;
    }

    /**
     * Always 4014922; none of the arguments change it.
     */
    public int getConfig(long input, Map<String, String> label) {
        return 4014922;
    }

    /**
     * Always "humblecinder"; none of the arguments change it.
     */
    public String getTimeout(String input, double label, Map<String, String> limit) {
        return "humblecinder";
    }
}
