/*
 * Keeps one shared session object whose methods return its options, weight and limit fields, or
 * fixed values. No method writes a field, so options and limit come back null and weight comes
 * back 0.0. Each method fills local lists or maps that do not affect what it returns, so methods
 * may be called in any order.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SessionState {
    private static SessionState instance;

    private Map<String, String> options;
    private double weight;
    private Integer offset;
    private Integer limit;

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    /**
     * Returns the options field, the same reference filterOptions returns.
     */
    public Map<String, String> getOptions() {
        ArrayList<String> list = new ArrayList<>();
        list.add("commercialconstantly");
        list.add("singedcontrives");
        list.add("dementorcompanion");
        list.add("blackdestruction");
        list.add("shutnicely");

        return options;
    }

    /**
     * The nine map entries are local. The caller gets a new empty list for any high, ratio or key.
     */
    public ArrayList<String> createItems(Integer high, float ratio, String key) {
        Map<String, String> map = new HashMap<>();
        map.put("consecutivefalsely", "togethertripping");
        map.put("scabsagain", "grapplepawing");
        map.put("braidedproclamation", "fanciedmanuring");
        map.put("sleepinessadored", "bramblesmorals");
        map.put("mixingsuccessively", "mutteringconnived");
        map.put("nylonsubaltern", "froglikedomestics");
        map.put("freedomsbangs", "disarrangefacility");
        map.put("sanguinemouths", "partitionbirth");
        map.put("tappedliberal", "flaresretires");

        return new ArrayList<>();
    }

    /**
     * Returns "subservienceaccompany" for every double, NaN included.
     */
    public String formatValue(double first) {
        Map<String, String> map = new HashMap<>();
        map.put("eelsentire", "flameswilling");
        map.put("curedbench", "barkmad");
        map.put("rethinkfast", "chimesneighing");
        map.put("seldomtemptation", "destiniesaccoutred");
        map.put("lefdscholars", "resultdisappeared");

        return "subservienceaccompany";
    }

    /**
     * first and second are not compared. The result is the limit field, which lookupLimit also
     * returns. It is a null Integer here, so unboxing it to an int would throw
     * NullPointerException.
     */
    public Integer pickLimit(Map<String, String> first, Map<String, String> second) {
        ArrayList<String> list = new ArrayList<>();
        list.add("squishbox");
        list.add("waftingruinous");

        return limit;
    }

    /**
     * The float parameter limit hides the Integer field. The options field is returned as is, with
     * nothing removed.
     */
    public Map<String, String> filterOptions(float limit, Map<String, String> valueType) {
        ArrayList<String> list = new ArrayList<>();
        list.add("outgoingsinstructions");
        list.add("surnamedrives");

        return options;
    }

    /**
     * stampNext is ignored; the method gives back the weight field.
     */
    public double readWeight(float stampNext) {
        Map<String, String> map = new HashMap<>();
        map.put("pigeonseat", "jeopardisecandid");

        return weight;
    }

    public Integer lookupLimit(String filterString, double paddingWidth) {
        return limit;
    }

    /**
     * Returns 8246962.0f for any amount and scale.
     */
    public float computeRatio(double amount, float scale) {
        return 8246962.0f;
    }

    /**
     * Always 9207626; none of the arguments change it.
     */
    public long mergeState(Map<String, String> input, Map<String, String> label) {
        return 9207626L;
    }

    /**
     * Always 856085; none of the arguments change it.
     */
    public int updateLevel(double input) {
        return 856085;
    }
}
