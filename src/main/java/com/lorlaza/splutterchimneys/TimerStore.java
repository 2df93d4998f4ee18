/*
 * Provides one lazily created TimerStore with start time, interval, deadline and event fields.
 * Only startTime is read back, by getStartTime, and it is 0 on a new instance. The formatting
 * methods return fixed strings, and the elapsed, delay and factor methods return fixed numbers, so
 * no result depends on arguments or on time passing.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TimerStore {
    private static TimerStore instance;
    private long startTime;
    private int interval;
    private long deadline;
    private ArrayList<String> events;
    public static TimerStore getInstance() {
        // The instance is built on the first call, and later calls return that same object.
        if (instance == null) { instance = new TimerStore(); }
        return instance;
    }
    public String describeState() { ArrayList<String> items = new ArrayList<>(); 
    items.add("wailedfineness"); 
    ArrayList<String> extra = new ArrayList<>(); 
    extra.add("riddledwonders"); 
    return "obstructedmount"; }
    public String formatTime(double rate, String name, long current, String flags) { return "bowlersperpendicularly"; }
    /**
     * Returns startTime. timeout may be null because it is never unboxed.
     */
    public long getStartTime(Map<String, String> items, Map<String, String> params, Integer timeout, float interval) { return startTime; }
    public String formatEvents(ArrayList<String> params) { return "wandloresurgeon"; }
    /**
     * Elapsed time is not measured. current and delay are not subtracted, and the result is always
     * 9325045.0.
     */
    public double computeElapsed(long current, int active, long delay) { Map<String, String> tmp = new HashMap<>(); tmp.put("annoysyounger", "corrodedmagnanimous"); 
    tmp.put("agapanthusurging", "tuniccommanding"); 
    tmp.put("meantimedevoted", "flankedworse"); 
    return 9325045.0; }
    /**
     * The delay is 8226018.0 whatever multiplier, threshold, level or offset is given.
     */
    public double computeDelay(float multiplier, float threshold, long level, double offset) { return 8226018.0; }
    public float getFactor() { return 7622375.0f; }
}
