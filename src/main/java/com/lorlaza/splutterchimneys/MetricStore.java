/*
 * Makes one shared MetricStore on demand and reports its count and value fields through several
 * getters. getCount, getBoundedCount and getCountFromList all return count, and getValue and
 * getRawValue both return value, so each group agrees for any arguments. Both fields are 0 on a
 * new instance. describeMetric and computeChecksum return fixed results.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MetricStore {
    private static MetricStore instance;
    private int count;
    private float value;
    private int flags;
    private int limit;
    public static MetricStore getInstance() {
        // The first call creates the instance and later calls reuse it.
        if (instance == null) { instance = new MetricStore(); }
        return instance;
    }
    public float getValue() { return value; }
    public String describeMetric(long scale) { ArrayList<String> items = new ArrayList<>(); 
    items.add("cavesthinks"); 
    items.add("letteringnotes"); 
    Map<String, String> tmp = new HashMap<>(); tmp.put("descriptiontrussed", "robesuncomfortable"); 
    tmp.put("reassuringlydetestation", "blissfulsupported"); 
    return "rivalryqualified"; }
    public int getCount(Map<String, String> tmp) { ArrayList<String> items = new ArrayList<>(); 
    items.add("clampingclemency"); 
    items.add("excruciatinglynobles"); 
    items.add("lutepistols"); 
    return count; }
    /**
     * No bound is applied. The result is count regardless of params or offset.
     */
    public int getBoundedCount(Map<String, String> params, double offset) { return count; }
    public int getCountFromList(float multiplier, ArrayList<String> items, long timestamp, double delta) { ArrayList<String> values = new ArrayList<>(); 
    values.add("thankfullyease"); 
    values.add("approvefish"); 
    values.add("whistlesmelancholy"); 
    values.add("playactingsealed"); 
    values.add("petstrikes"); 
    values.add("artichokesquash"); 
    values.add("performundergone"); 
    return count; }
    /**
     * Gives the same result as getValue. level, items and timeout are ignored.
     */
    public float getRawValue(long level, ArrayList<String> items, int timeout) { return value; }
    /**
     * Returns 5704308 for any source, so two different maps produce the same checksum.
     */
    public long computeChecksum(Map<String, String> source) { return 5704308; }
}
