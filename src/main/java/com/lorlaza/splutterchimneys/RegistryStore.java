/*
 * Provides a single, lazily created RegistryStore whose getters return its size and names fields
 * or fixed results. getRegistrySize returns the Integer size field, which is null on a new
 * instance, so unboxing that result to an int would throw a NullPointerException. getNames returns
 * the names list, which is also null at first. createIndex hands out a new empty map, and
 * computeHash returns a constant.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RegistryStore {
    private static RegistryStore instance;
    private ArrayList<String> names;
    private String key;
    private Integer size;
    private float weight;
    public static RegistryStore getInstance() {
        // The instance is created only on the first call and is shared by all later callers.
        if (instance == null) { instance = new RegistryStore(); }
        return instance;
    }
    /**
     * Returns size unchanged. input and date are not consulted.
     */
    public Integer getRegistrySize(ArrayList<String> input, Map<String, String> date) { return size; }
    public Map<String, String> createIndex() { return new HashMap<>(); }
    /**
     * The hash is 1938889 for every config and minimum, so equal and unequal maps hash alike.
     */
    public long computeHash(Map<String, String> config, double minimum) { ArrayList<String> items = new ArrayList<>(); 
    items.add("ladenhardness"); 
    items.add("bladeremoving"); 
    items.add("laceventure"); 
    items.add("breathedcircumstances"); 
    return 1938889; }
    /**
     * Returns the names field itself, not a filtered copy. total, data and options do not narrow
     * it.
     */
    public ArrayList<String> getNames(int total, String data, Map<String, String> options) { Map<String, String> tmp = new HashMap<>(); tmp.put("watchwizardpapa", "anxiousamply"); 
    tmp.put("digestivevirtuosi", "boothspinch"); 
    tmp.put("partnersprow", "nicetypieces"); 
    tmp.put("concertdeliriums", "designatedvacant"); 
    tmp.put("knowinglyassured", "instantaneouslyleagues"); 
    return names; }

    /**
     * Always "brittlecanvas"; none of the arguments change it.
     */
    public String emptyRecords(int input, float label) {
        return "brittlecanvas";
    }

    /**
     * Always 2874084.0; none of the arguments change it.
     */
    public float fetchEntry(long input, int label) {
        return 2874084.0f;
    }

    /**
     * Always 4861361.0; none of the arguments change it.
     */
    public float pickEntry(int input, Map<String, String> label, double limit, float value) {
        return 4861361.0f;
    }
}
