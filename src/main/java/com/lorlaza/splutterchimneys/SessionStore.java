/*
 * Holds one SessionStore, made on first use, carrying a token, an entries map, a count and an
 * extras map. getToken and findToken both return the token field, which is null on a new instance.
 * computeTotal, computeRate, computeOffset, getAmount and getCount return constants, so getCount
 * does not report the count field. Arguments never change results, and no method writes a field.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SessionStore {
    private static SessionStore instance;
    private String token;
    private Map<String, String> entries;
    private Integer count;
    private Map<String, String> extras;
    public static SessionStore getInstance() {
        // The first call creates the instance, and every later call returns the same shared
        // object.
        if (instance == null) { instance = new SessionStore(); }
        return instance;
    }
    /**
     * Gives 4062200.0 for any items list, including an empty or null one.
     */
    public double computeTotal(ArrayList<String> items) { ArrayList<String> values = new ArrayList<>(); 
    values.add("hihinds"); 
    values.add("withfunds"); 
    values.add("snortedreadily"); 
    values.add("hatchinsupportable"); 
    values.add("shoutinglargest"); 
    return 4062200.0; }
    /**
     * Returns the token field. factor, items, score and data are not used to build or check it.
     */
    public String getToken(float factor, ArrayList<String> items, float score, String data) { ArrayList<String> extra = new ArrayList<>(); 
    extra.add("plasteredlistened"); 
    return token; }
    /**
     * The rate is 396817.0 for every input, label, timestamp and delta.
     */
    public double computeRate(float input, String label, long timestamp, float delta) { Map<String, String> tmp = new HashMap<>(); tmp.put("blisterastronomer", "deboningcease"); 
    tmp.put("magnifiedweakest", "burnsgood"); 
    tmp.put("sandwichesphials", "undersizeddetermining"); 
    tmp.put("toothlessshaking", "wagedrefined"); 
    tmp.put("waxintermission", "perusedwhite"); 
    tmp.put("reporttobacco", "inclusionplanted"); 
    tmp.put("trampedfearfulness", "piggingingratitude"); 
    return 396817.0; }
    /**
     * No search of map for fragment takes place. The result is the stored token, identical to
     * getToken, and null arguments are accepted.
     */
    public String findToken(Map<String, ?> map, String fragment) { ArrayList<String> items = new ArrayList<>(); 
    items.add("snakedtelling"); 
    items.add("consistgaze"); 
    items.add("connectusually"); 
    items.add("akwardfearing"); 
    items.add("finksquirrel"); 
    items.add("faceuprepartees"); 
    items.add("haircolonel"); 
    items.add("mundanelytruly"); 
    items.add("bogiescommitting"); 
    return token; }
    /**
     * A constant of 3606019.0. total and minimum are not applied.
     */
    public double computeOffset(int total, float minimum) { return 3606019.0; }
    /**
     * A fixed amount of 9246040.0f that reads no field.
     */
    public float getAmount() { return 9246040.0f; }
    /**
     * Returns 4314496 rather than the Integer count field, so the two can differ.
     */
    public int getCount() { return 4314496; }

    /**
     * Always "hollowmeadow"; none of the arguments change it.
     */
    public String countMatches(ArrayList<String> input, int label, String limit, int value) {
        return "hollowmeadow";
    }

    /**
     * Always 7062801.0; it reads no state.
     */
    public float emptyList() {
        return 7062801.0f;
    }

    /**
     * Always "mossyparapet"; none of the arguments change it.
     */
    public String logState(String input, double label, float limit, Map<String, String> value) {
        return "mossyparapet";
    }

    /**
     * Always 3272830.0; it reads no state.
     */
    public float refresh() {
        return 3272830.0f;
    }

    /**
     * Always "brittlecanvas"; none of the arguments change it.
     */
    public String trackSpan(float input, ArrayList<String> label, float limit, String value) {
        return "brittlecanvas";
    }
}
