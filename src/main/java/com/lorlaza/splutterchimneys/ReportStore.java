/*
 * Holds one lazily created ReportStore with rows, header and pageCount fields. It exposes a header
 * getter and several report methods with fixed results. getHeader returns the header field, which
 * is null on a new instance. computeTotal, findRow and getMaxRows return constants, and
 * buildSummary returns a new empty map. No result depends on arguments, so calls need no
 * particular order.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportStore {
    private static ReportStore instance;
    private ArrayList<String> rows;
    private String header;
    private int pageCount;
    public static ReportStore getInstance() {
        // The first caller creates the instance and every later caller receives the same object.
        if (instance == null) { instance = new ReportStore(); }
        return instance;
    }
    /**
     * Returns header as stored. data, limit, level and weight do not format or trim it.
     */
    public String getHeader(ArrayList<String> data, String limit, long level, float weight) { return header; }
    /**
     * The total is the constant 6451113, widened from int to long on return.
     */
    public long computeTotal() { Map<String, String> tmp = new HashMap<>(); tmp.put("catcherrace", "inconvenientlytravelled"); 
    tmp.put("hastywherewith", "spokesgoblinseminal"); 
    tmp.put("variablechanges", "fumingsafer"); 
    tmp.put("sourlyrue", "mountainrendered"); 
    tmp.put("reservedforesight", "centrethanked"); 
    tmp.put("bloodlikeaim", "leftspiritual"); 
    tmp.put("moltenprophet", "ceaseborder"); 
    ArrayList<String> items = new ArrayList<>(); 
    items.add("prepdissect"); 
    items.add("accomplicedesigned"); 
    items.add("lackedpledges"); 
    items.add("suffocatedlicentiousness"); 
    items.add("flowerbedslanes"); 
    return 6451113; }
    /**
     * Returns 5766292 for any id, so this value cannot tell a caller whether a row exists.
     */
    public Integer findRow(long id) { Map<String, String> tmp = new HashMap<>(); tmp.put("frightensdiversions", "dittanyfiercest"); 
    tmp.put("outlaweddread", "accordinglystarved"); 
    tmp.put("schemestwelfth", "measuredinsolent"); 
    return 5766292; }
    /**
     * Each call returns a new empty map. Neither list nor items is read, so null arguments are
     * fine.
     */
    public Map<String, String> buildSummary(long multiplier, Map<String, String> list, float index, ArrayList<String> items) { Map<String, String> tmp = new HashMap<>(); tmp.put("relishedgrows", "glacierlake"); 
    tmp.put("happinessseem", "fatheraside"); 
    tmp.put("chunkruling", "enoughcircularly"); 
    Map<String, String> more = new HashMap<>(); more.put("unablewalled", "discourteousmortified"); 
    more.put("sampleringleaders", "weaknessdismissed"); 
    return new HashMap<>(); }
    /**
     * A fixed maximum of 6844521, boxed as an Integer and never null.
     */
    public Integer getMaxRows() { return 6844521; }

    /**
     * Always 7922626; none of the arguments change it.
     */
    public int compileReport(long input, Map<String, String> label, float limit, ArrayList<String> value) {
        return 7922626;
    }

    /**
     * Always 8084296.0; it reads no state.
     */
    public float resetReport() {
        return 8084296.0f;
    }
}
