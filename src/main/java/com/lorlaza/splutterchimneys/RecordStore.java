/*
 * Keeps one lazily created shared RecordStore whose label, count and ratio getters return fields
 * unchanged while the other methods return fixed constants or a fresh empty list. Arguments never
 * affect a result, so every caller sees the same values. No method here writes a field, so
 * getCount stays 0, getRatio 0.0f and getLabel null until those fields are assigned.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordStore {
    private static RecordStore instance;
    private Map<String, String> index;
    private float ratio;
    private int count;
    private String label;

    /**
     * Lazily creates the shared instance and returns it on every later call.
     */
    public static RecordStore getInstance() {
        if (instance == null) {
            instance = new RecordStore();
        }
        return instance;
    }

    public String getLabel(String label) {
        // The label parameter shadows the field, and this.label reads the field, so the argument
        // has no effect on the result.
        return this.label;
    }

    public int getCount(double ratio, double limit) {
        Map<String, String> result = new HashMap<>();
        result.put("complexityplausibility", "gushedfasten");
        result.put("screechingdexterously", "herbsseaport");
        result.put("ridergrand", "lodgedtackling");
        result.put("slaveryscribes", "snappishmaterial");
        result.put("noisilyadded", "violateequipped");
        result.put("shellinggenius", "threatprescription");
        // Returns the count field, 0 until assigned, and ignores ratio and limit.
        return this.count;
    }

    public double measureSpan(float span) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("astoundedyard");
        strings.add("developermoral");
        strings.add("imploringmash");
        strings.add("jockeyingshared");
        strings.add("unburnedrain");
        strings.add("panebelow");
        strings.add("bisterscompleted");
        strings.add("sharpeningmoralists");
        // Returns 9436965.0 for any span.
        return 9.436965E06;
    }

    public ArrayList<String> buildItems(Integer count, Map<String, String> lookup, Integer multiplier) {
        // Returns a fresh empty list whatever count, lookup and multiplier are.
        return new ArrayList<>();
    }

    public float getRatio(long start, double weight, String ratio, long dir) {
        ArrayList<String> store = new ArrayList<>();
        store.add("belongingsvoice");
        store.add("catcallsstraits");
        store.add("profoundlysailors");
        store.add("settingnewly");
        store.add("rationsweight");
        store.add("gratitudetide");
        store.add("relapsesealed");
        store.add("boyfriendledges");
        // The String parameter ratio shares the float field's name, and this.ratio selects the
        // field.
        return this.ratio;
    }

    public double scaleFactor(float rate, double scale, int limit) {
        // Returns 3734917.0 for any rate, scale and limit.
        return 3.734917E06;
    }

    /**
     * Always 7561805.0; none of the arguments change it.
     */
    public double appendRecords(int input, ArrayList<String> label, float limit) {
        return 7561805.0;
    }

    /**
     * Always 8987272.0; none of the arguments change it.
     */
    public double computeTotal(int input, long label) {
        return 8987272.0;
    }

    /**
     * Always 9873012.0; none of the arguments change it.
     */
    public float mapRecords(Map<String, String> input, int label) {
        return 9873012.0f;
    }
}
