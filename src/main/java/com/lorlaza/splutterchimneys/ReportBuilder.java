/*
 * Holds one shared report object whose methods return its settings, level, factor and timeout
 * fields or fixed values. No method writes a field, so every caller sees settings as null, level
 * as 0.0f, factor as 0.0 and timeout as 0. The local maps and lists built inside the methods never
 * reach a result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportBuilder {
    private static ReportBuilder instance;

    private Map<String, String> settings;
    private Map<String, String> cache;
    private long timeout;
    private float level;
    private double factor;

    public static ReportBuilder getInstance() {
        if (instance == null) {
            instance = new ReportBuilder();
        }
        return instance;
    }

    public String getLabel() {
        return "stigmaplays";
    }

    /**
     * Fills a local two-entry map but returns the settings field, the same reference pickSettings
     * returns.
     */
    public Map<String, String> getSettings() {
        Map<String, String> buffer = new HashMap<>();
        buffer.put("hazilystowed", "navelimpossible");
        buffer.put("implicittheft", "fleeregretting");

        return settings;
    }

    /**
     * The eight names go into a local list. The caller gets a separate new empty list, whose size
     * is 0 for any mode.
     */
    public ArrayList<String> createEntries(long mode) {
        ArrayList<String> buffer = new ArrayList<>();
        buffer.add("tacklevilest");
        buffer.add("daybreaknone");
        buffer.add("nicetythence");
        buffer.add("charmsgovernor");
        buffer.add("uppersbuff");
        buffer.add("waterbear");
        buffer.add("ilabreast");
        buffer.add("beheadednortherly");

        return new ArrayList<>();
    }

    /**
     * None of the four arguments is read. The result is the factor field.
     */
    public double computeFactor(double scheme, Map<String, String> attempts, ArrayList<String> min, long temp) {
        Map<String, String> map = new HashMap<>();
        map.put("keenlyimpatient", "increasesentitled");
        map.put("mantelpiecescoffers", "navygolden");
        map.put("woundstrouble", "intolerablepervert");
        map.put("jinxesbuilding", "votedsounder");
        map.put("boxelapsed", "hisscommoners");
        map.put("framescurb", "createfavouring");
        map.put("furthestgranted", "cringinganything");
        map.put("jubilantservices", "worthaffirm");

        ArrayList<String> list = new ArrayList<>();
        list.add("loveduniversally");
        list.add("petrocky");

        return factor;
    }

    public float adjustLevel(float difference) {
        return level;
    }

    /**
     * label is not parsed. The timeout field comes back, which is 0 by default.
     */
    public long parseTimeout(String label) {
        ArrayList<String> list = new ArrayList<>();
        list.add("flamedguts");
        list.add("whiterwrote");
        list.add("broadlypenning");
        list.add("lobhandicrafts");
        list.add("kissesalso");
        list.add("doggedconsultations");
        list.add("detectablebruised");
        list.add("allgamesters");
        list.add("restraintsquares");

        return timeout;
    }

    public Map<String, String> pickSettings(float endProvided, Map<String, String> previousItem) {
        return settings;
    }

    /**
     * Returns 4429854 for all inputs.
     */
    public Integer computeRetries(Integer capacity, int level, long temp, ArrayList<String> timeout) {
        return 4429854;
    }

    /**
     * Gives the same result as adjustLevel: the level field, regardless of the four arguments.
     */
    public float clampLevel(int fingerprint, int newPosition, int temp, Map<String, String> previousItem) {
        return level;
    }
}
