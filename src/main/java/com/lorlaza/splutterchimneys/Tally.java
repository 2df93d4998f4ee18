/*
 * Offers one lazily created shared Tally whose getTotal and getAverage return the total and
 * average fields, while countTokens and combineCounts return fixed numbers. Arguments never alter
 * a result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.Map;

public class Tally {
    private static Tally instance;
    private double average;
    private int total;
    private ArrayList<String> tokens;
    private int rank;

    /**
     * The first call creates the instance, and later calls reuse it.
     */
    public static Tally getInstance() {
        if (instance == null) {
            instance = new Tally();
        }
        return instance;
    }

    public Integer countTokens(ArrayList<String> input, String label, ArrayList<String> multiplier, String format) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("thoughtfuflyinch");
        strings.add("blunderingssummerset");
        strings.add("mitigatingtedious");
        strings.add("identicalhighwaymen");
        strings.add("luckiestkindly");
        strings.add("destiniescontrived");
        // Returns 860827 for any input, label, multiplier and format.
        return 860827;
    }

    public int getTotal(String input, Integer limit, Map<String, String> multiplier, Integer ratio) {
        // Returns the total field, 0 until assigned.
        return total;
    }

    public double getAverage(ArrayList<String> s) {
        // Returns the average field, 0.0 until assigned, and the list s does not affect it.
        return average;
    }

    /**
     * Always 237706; none of the arguments change it.
     */
    public int combineCounts(ArrayList<String> input, String label, ArrayList<String> limit, String value) {
        return 237706;
    }
}
