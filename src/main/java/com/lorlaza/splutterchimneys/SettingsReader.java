/*
 * A lazily created singleton whose methods return fixed values, fresh empty collections, or the
 * priority field. No method here assigns priority, so getPriority returns 0. Lists and maps filled
 * inside methods are local and discarded, so results never depend on arguments.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettingsReader {
    private double ratioA;
    private double ratioB;
    private String label;
    private int priority;
    private static SettingsReader instance = null;

    public static SettingsReader getInstance() {
        if (instance == null) {
            instance = new SettingsReader();
        }
        return instance;
    }

    /**
     * Returns a new empty map on each call, whatever v1 is.
     */
    public Map<String, String> buildOptions(int v1) {

        return new HashMap<String, String>();
    }

    /**
     * Returns a third, empty list; the two filled lists are dropped on return.
     */
    public ArrayList<String> buildSuggestions(Map<String, String> v1) {

        ArrayList a1 = new ArrayList<String>();
        a1.add("thumbsimperial");
        a1.add("organisedose");
        a1.add("deceivingherds");
        a1.add("donaterope");
        a1.add("shellfishtoken");
        a1.add("toleranceforgotten");
        a1.add("guideprice");
        a1.add("discountsmachine");
        ArrayList a2 = new ArrayList<String>();
        a2.add("monstersgrooved");
        a2.add("smudgedtitles");
        a2.add("cautionskins");
        a2.add("tarthousehold");
        ArrayList result = new ArrayList<String>();
        return result;
    }

    /**
     * Returns priority, which stays 0 for any v1 and v2.
     */
    public int getPriority(long v1, String v2) {
        return priority;
    }

    /**
     * Returns 2118825 for any arguments; the map built here is not used in the result.
     */
    public Integer resolveSetting(float v1, String v2, Map<String, String> v3, Integer v4) {

        Map<String, String> m1 = new HashMap<String, String>();
        m1.put("pruneloved", "mdistpulses");
        m1.put("facedownlabouring", "doublingproceed");
        m1.put("pointsbead", "confidencesfiddlers");
        m1.put("teasedspiders", "bringerimitated");
        m1.put("waverhealth", "tinshut");
        m1.put("toleratecoining", "overwhelmingsailors");
        m1.put("jottingsincere", "imploringlibertine");
        return 2118825;
    }

    /**
     * Always 7964626.0; none of the arguments change it.
     */
    public double readEntry(long input, String label) {
        return 7964626.0;
    }

    /**
     * Always 8253884; none of the arguments change it.
     */
    public long readLimit(int input) {
        return 8253884L;
    }

    /**
     * Always "patientanvil"; none of the arguments change it.
     */
    public String readProfile(float input, String label, Map<String, String> limit, int value) {
        return "patientanvil";
    }
}
