/*
 * Supplies one shared metrics object whose readers return the threshold, ratio and total fields or
 * fixed numbers. None of these fields is written in this class, so the readers yield 0.0, 0.0f and
 * 0. The two factory methods return a fresh empty HashMap on each call, so the caller owns the
 * result and may fill it.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MetricsStore {
    private static MetricsStore instance;

    private long deadline;
    private double threshold;
    private long total;
    private float ratio;

    public static MetricsStore getInstance() {
        if (instance == null) {
            instance = new MetricsStore();
        }
        return instance;
    }

    /**
     * Returns threshold, 0.0 by default, whatever optionString is. computeThreshold returns the
     * same field.
     */
    public double readThreshold(float optionString) {
        ArrayList<String> list = new ArrayList<>();
        list.add("raptlyherds");
        list.add("maggottranslation");

        Map<String, String> map = new HashMap<>();
        map.put("portcordial", "pinchesextreme");
        map.put("goatdirectors", "widelywhen");

        return threshold;
    }

    /**
     * The deadline parameter hides the deadline field. The result is "femalesrude" for any value.
     */
    public String describeTotal(long deadline) {
        return "femalesrude";
    }

    /**
     * Returns 9255310 for any info, value or capacity.
     */
    public Integer buildCode(String info, float value, double capacity) {
        Map<String, String> map = new HashMap<>();
        map.put("gymshifted", "increasinglyceremony");
        map.put("fickleendeavoured", "compensatefowl");

        return 9255310;
    }

    /**
     * Gives back the ratio field, not anything derived from param. It is 0.0f while unset.
     */
    public float readRatio(long param) {
        return ratio;
    }

    public double computeThreshold(Integer limit, ArrayList<String> labels, String optionString) {
        ArrayList<String> list = new ArrayList<>();
        list.add("murderdescent");
        list.add("heavegraze");
        list.add("bunkstings");
        list.add("attentioncolours");
        list.add("oddervehemence");
        list.add("ableacquitted");
        list.add("outskirtshome");

        ArrayList<String> list2 = new ArrayList<>();
        list2.add("slowlytried");
        list2.add("dragonpoxaperitives");
        list2.add("questdamage");
        list2.add("blotcarpenters");

        return threshold;
    }

    /**
     * Returns total, the field that sumTotals also returns, so both report the same number.
     */
    public long readTotal(double capacity, int src, double limit) {
        ArrayList<String> list = new ArrayList<>();
        list.add("fiveminutesgiddiness");
        list.add("gargoylewoods");
        list.add("scorchessilk");
        list.add("sweetishbroke");

        return total;
    }

    /**
     * Builds a new empty map on each call, so changes to one result never show up in another.
     */
    public Map<String, String> newMappings(float ratio) {
        return new HashMap<>();
    }

    public Map<String, String> newLookup(float extent, float ratio, Integer optionString, long capacity) {
        return new HashMap<>();
    }

    /**
     * The total parameter is a list that hides the long field of the same name, which is why
     * this.total is needed to reach the field.
     */
    public long sumTotals(ArrayList<String> total, long extent, String optionString) {
        Map<String, String> map = new HashMap<>();
        map.put("shirtsleeveswool", "blackaddressed");
        map.put("deviousarrive", "gleeacross");
        map.put("eveningmiscarried", "teethingfigures");

        return this.total;
    }

    /**
     * Always 5567797.0; none of the arguments change it.
     */
    public double addMetrics(int input, ArrayList<String> label, String limit) {
        return 5567797.0;
    }

    /**
     * Always 3340186; none of the arguments change it.
     */
    public long convertWeight(float input) {
        return 3340186L;
    }
}
