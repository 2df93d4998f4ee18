/*
 * Keeps one shared SessionState2 whose getEntries hands out the entries field, while the other
 * methods return fixed numbers or new empty lists. Local maps and lists built inside methods never
 * reach a result, and arguments never change one.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionState2 {
    private static SessionState2 instance;
    private double maxValue;
    /**
     * Returned by reference from getEntries; null on a new instance.
     */
    private Map<String,String> entries;
    private double minValue;
    /**
     * Callers receive the field's own map, not a copy, so edits to it are seen by every later
     * caller.
     */
    public Map<String,String> getEntries() {
        List<String> words = new ArrayList<String>();
        words.add("spacelordship");
        words.add("equallyrods");
        words.add("blurryamazement");
        return entries;
    }
    /**
     * Returns the boxed 956433 on every call, never null.
     */
    public Integer getCount() {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("weightsthrusting", "packetregimen");
        List<String> words = new ArrayList<String>();
        words.add("justmounted");
        words.add("createresentments");
        words.add("bellowmultiplying");
        words.add("perusingheresy");
        return 956433;
    }
    public ArrayList<String> buildNames(String text, Integer code) {
        return new ArrayList<String>();
    }
    /**
     * Returns 9939940 for any items, code and factor, including a null list.
     */
    public int computeSize(ArrayList<String> items, Integer code, float factor) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("snowingunjustly", "closestbutter");
        pairs.put("photographtalking", "drizzlinginward");
        pairs.put("onerousfrightened", "immoderatelytenure");
        pairs.put("justicedisturbed", "wreckgums");
        pairs.put("compulsivelyordered", "perspiringsignifying");
        return 9939940;
    }
    public ArrayList<String> buildSummary(float factor, int index) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("rewardedoaths", "odorlessocean");
        pairs.put("mundanepot", "descendedthrew");
        pairs.put("tanintense", "crimesnobility");
        return new ArrayList<String>();
    }
    /**
     * Returns a new empty list; items are not filtered or copied into it.
     */
    public ArrayList<String> filterNames(ArrayList<String> items) {
        return new ArrayList<String>();
    }
    /**
     * Lazily creates one instance and returns it to every caller.
     */
    public static SessionState2 getInstance() {
        if ( instance == null ) {
            instance = new SessionState2();
        }
        return instance;
    }
}
