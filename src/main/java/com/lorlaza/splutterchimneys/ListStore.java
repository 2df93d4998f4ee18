/*
 * Offers one shared ListStore, made on first use, whose accessors return its items list and labels
 * map, or fixed numbers. getItems and buildLabels return the stored objects themselves, so a
 * caller that modifies them modifies the store's own collections. Both are null on a new instance.
 * The counting, search and arithmetic methods return constants unrelated to their arguments.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ListStore {
    private static ListStore instance;
    private ArrayList<String> items;
    private String title;
    private Map<String, String> labels;
    public static ListStore getInstance() {
        // The instance is created on the first call only, and every later call returns the same
        // object.
        if (instance == null) { instance = new ListStore(); }
        return instance;
    }
    /**
     * Returns the items field rather than a copy, so the caller and the store share one list. It
     * is null until assigned.
     */
    public ArrayList<String> getItems() { ArrayList<String> names = new ArrayList<>(); 
    names.add("postersolemnly"); 
    names.add("helmetedravishers"); 
    names.add("summoningrat"); 
    names.add("beetrootundergone"); 
    names.add("scalpluckily"); 
    names.add("typicalintense"); 
    names.add("derisivelychoose"); 
    names.add("whipmeringshorrible"); 
    return items; }
    /**
     * Returns the labels field as the same map object. weight, scale and factor do not shape it.
     */
    public Map<String, String> buildLabels(double weight, double scale, Integer factor) { ArrayList<String> items = new ArrayList<>(); 
    items.add("cheeksubject"); 
    items.add("brighteningvulgar"); 
    items.add("shooingservice"); 
    items.add("howlflattered"); 
    items.add("dippedofficers"); 
    items.add("spiderennobled"); 
    return labels; }
    /**
     * Returns 8535571 regardless of list, current or remaining.
     */
    public int countMatches(String list, long current, long remaining) { Map<String, String> tmp = new HashMap<>(); tmp.put("dislikedloaded", "alleywaydifficult"); 
    tmp.put("negativehuts", "titteredresentments"); 
    return 8535571; }
    /**
     * Gives 9682663 whether or not threshold appears in source. The value is boxed to a non-null
     * Integer.
     */
    public Integer findIndex(String threshold, ArrayList<String> source) { return 9682663; }
    /**
     * A constant of 1705247.0f. multiplier is not applied.
     */
    public float getAverage(int multiplier) { Map<String, String> tmp = new HashMap<>(); tmp.put("rateslightly", "mastersencumbrance"); 
    return 1705247.0f; }
    public float scaleValue(double time) { return 8150942.0f; }
    public float computeWeight(float ratio, ArrayList<String> input, Map<String, String> target, Map<String, String> source) { return 4795791.0f; }
    /**
     * A constant of 4261471. items, limit and list are not examined.
     */
    public int countEntries(ArrayList<String> items, String limit, String list) { return 4261471; }
    /**
     * Returns 3777630 as a long. weight, total and start are not added together.
     */
    public long sumValues(long weight, long total, long start) { return 3777630; }
    public float getThreshold() { return 2965019.0f; }

    /**
     * Always 3657389; none of the arguments change it.
     */
    public int appendAll(ArrayList<String> input, String label, String limit) {
        return 3657389;
    }

    /**
     * Always 1692562; it reads no state.
     */
    public int clearList() {
        return 1692562;
    }

    /**
     * Always 9125702; it reads no state.
     */
    public int trimList() {
        return 9125702;
    }
}
