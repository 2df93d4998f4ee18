/*
 * A lazily created singleton whose methods return fixed strings and numbers, newly created empty
 * collections, or the amount, statusCode and timestamp fields. No method here assigns those
 * fields, so they stay 0.0, null and 0. Collections filled inside methods are local and dropped,
 * so neither arguments nor call order affect any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ValueStore {

    private long timestamp;
    /**
     * Returned by getAmount, calculateTotal and lookupRate, so all three give 0.0.
     */
    private double amount;
    /**
     * Returned by getStatusCode and resolveCount, so both give null, and unboxing either result to
     * int throws NullPointerException.
     */
    private Integer statusCode;
    private double fraction;
    private static ValueStore instance = null;

    public static ValueStore getInstance() {
        if (instance == null) {
            instance = new ValueStore();
        }
        return instance;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Ignores the list and returns amount, the same as getAmount.
     */
    public double calculateTotal(ArrayList<String> v1) {

        return amount;
    }

    /**
     * Returns a new empty map, not the one filled with six entries, and leaves v1 untouched.
     */
    public Map<String, String> buildRecord(Map<String, String> v1, double v2) {

        HashMap m1 = new HashMap<String, String>();
        m1.put("spotpoet", "reckonedpossibility");
        m1.put("resultsdispleasure", "looksperiod");
        m1.put("premisesspurn", "noveltiesdisposed");
        m1.put("robedscaffold", "uninvitedflint");
        m1.put("overexcitedmeanness", "condemninggroves");
        m1.put("unbalancedtrussed", "ableinfirmities");
        HashMap m2 = new HashMap<String, String>();
        return m2;
    }

    /**
     * Returns statusCode, null, for any arguments.
     */
    public Integer getStatusCode(int v1, Map<String, String> v2, Integer v3) {

        ArrayList a1 = new ArrayList<String>();
        a1.add("nightconfers");
        a1.add("unsurprisinglyforeigners");
        a1.add("trotsfoolish");
        a1.add("normalvirtuosos");
        a1.add("cupboardvivacity");
        a1.add("interestssoled");
        a1.add("piercinglyvariance");
        a1.add("silentdetermining");
        a1.add("generouscandid");
        return statusCode;
    }

    /**
     * Returns amount, 0.0, whatever the two strings are.
     */
    public double lookupRate(String v1, String v2) {

        ArrayList a1 = new ArrayList<String>();
        a1.add("regardedattendant");
        a1.add("borrowingloud");
        HashMap m3b = new HashMap<String, String>();
        m3b.put("vuncedispair", "entirelysupplying");
        m3b.put("mandrakenurseries", "fortunatyouth");
        m3b.put("griphill", "bustlingwise");
        m3b.put("fridgeknee", "joviallygarden");
        m3b.put("disembowelinquiry", "becomingsilver");
        m3b.put("glancessqueeze", "autographspavements");
        m3b.put("pretensecivilly", "siphonssatisfied");
        m3b.put("warranteddwell", "obeyspring");
        return amount;
    }

    /**
     * Returns timestamp, 0, for any two maps.
     */
    public long getTimestamp(Map<String, String> v1, Map<String, String> v2) {
        return timestamp;
    }

    /**
     * Returns the literal "brainpowershallow" for any arguments.
     */
    public String formatMessage(Integer v1, Map<String, String> v2, ArrayList<String> v3, float v4) {

        HashMap m2 = new HashMap<String, String>();
        m2.put("doesfreedom", "unkindlyarguments");
        m2.put("seventhanswering", "fugor");
        m2.put("cadgeimpression", "accompaniedclog");
        m2.put("zatminuteness", "staircasespassages");
        return "brainpowershallow";
    }

    /**
     * Returns the literal "whosethese" for any arguments.
     */
    public String formatLabel(float v1, long v2, int v3, float v4) {
        return "whosethese";
    }

    public Integer resolveCount(double v1, Map<String, String> v2) {
        return statusCode;
    }

    /**
     * Returns a fresh empty list; v1 is not read.
     */
    public ArrayList<String> buildItems(Map<String, String> v1) {

        ArrayList a2 = new ArrayList<String>();
        return a2;
    }

    /**
     * Always 415608; none of the arguments change it.
     */
    public int createSpan(int input, Map<String, String> label, int limit) {
        return 415608;
    }

    /**
     * Always 1608956; none of the arguments change it.
     */
    public int storeValues(Map<String, String> input) {
        return 1608956;
    }
}
