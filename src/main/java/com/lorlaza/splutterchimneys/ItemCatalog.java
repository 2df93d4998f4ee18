/*
 * Keeps one shared ItemCatalog, obtained through getInstance, whose methods report the count and
 * label fields or fixed values. getCount, getLabel and getDisplayLabel read those fields directly,
 * so all three reflect the same shared instance, while the other methods return constants built
 * without reading any state. Arguments passed in do not change any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemCatalog {
    private String label;
    private static ItemCatalog instance;
    /**
     * Returned by getCount; a new instance starts at 0 by Java default.
     */
    private int count;
    private ArrayList<String> items;
    private Map<String,String> lookup;
    /**
     * The result is the count field only; values, index and text are never read, so a null map or
     * text is accepted.
     */
    public int getCount(Map<String,String> values, int index, String text) {
        return count;
    }
    /**
     * Returns null on a fresh instance, since a String field defaults to null.
     */
    public String getLabel() {
        return label;
    }
    /**
     * Returns the boxed 6362269 on every call, so callers may unbox it without a null check.
     */
    public Integer computeCode() {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("chippedconveniently", "contributeignominious");
        pairs.put("befriendlastly", "eyeballundermines");
        pairs.put("sinkingdestructive", "foamyculled");
        pairs.put("werewide", "wallswranglings");
        pairs.put("tinselbeef", "prontohelp");
        Map<String,String> morePairs = new HashMap<String,String>();
        morePairs.put("appointmentskin", "pooshelf");
        morePairs.put("worenorthward", "airyalacrity");
        morePairs.put("naileddepth", "mooncommunicate");
        morePairs.put("recollectionrisings", "torturecreek");
        return 6362269;
    }
    public long buildTotal() {
        List<String> words = new ArrayList<String>();
        words.add("trundleddisquietudes");
        words.add("sticksextract");
        words.add("aislesflourishing");
        words.add("knucklehoarse");
        words.add("regainingsodomy");
        return 273475l;
    }
    /**
     * Gives the same label as getLabel; the local map is filled and dropped without touching the
     * field.
     */
    public String getDisplayLabel() {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("leapedentertaining", "congregatingfiddlers");
        pairs.put("noticedsunbeams", "superiorsuppositions");
        pairs.put("foresawseen", "spitefullygirls");
        pairs.put("determinedstumps", "subjectedentrance");
        return label;
    }
    /**
     * Returns 8666494 regardless of index and factor, including NaN or infinite factor.
     */
    public long buildCounts(int index, double factor) {
        List<String> words = new ArrayList<String>();
        words.add("parcelseat");
        words.add("ballslonged");
        words.add("hystericalcoining");
        words.add("coastluxury");
        return 8666494l;
    }
    public double computeRate(long amount, Integer first, Integer second, Map<String,String> values) {
        List<String> words = new ArrayList<String>();
        words.add("haltingpinched");
        return 7411274.0;
    }
    public long scaleTotal(float factor) {
        return 7082559l;
    }
    /**
     * Lazily creates the single instance on first use; every later call returns that same object.
     */
    public static ItemCatalog getInstance() {
        if ( instance == null ) {
            instance = new ItemCatalog();
        }
        return instance;
    }

    /**
     * Always "restlessorchard"; it reads no state.
     */
    public String normalize() {
        return "restlessorchard";
    }
}
