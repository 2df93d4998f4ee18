/*
 * A lazily created singleton whose methods return a fixed number, a fresh empty list, or one of
 * the fields offset, average and lookupValue. No method here assigns those fields, so they keep
 * their defaults: 0, 0.0f and null. Every map and list a method fills is local and discarded on
 * return, so neither arguments nor call order affect any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventRecorder {

    /**
     * Returned by getOffset and stays 0.
     */
    private int offset;
    private double delay;
    /**
     * Shared by computeAverage and getThreshold, so both report the same value, 0.0f.
     */
    private float average;
    /**
     * Returned by lookupLabel, resolveCode and findEntry, so each gives null. A caller that
     * unboxes the result to int gets NullPointerException.
     */
    private Integer lookupValue;
    private static EventRecorder instance = null;

    /**
     * Creates the instance on the first call without locking and returns the same object
     * afterwards.
     */
    public static EventRecorder getInstance() {
        if (instance == null) {
            instance = new EventRecorder();
        }
        return instance;
    }

    /**
     * The result is lookupValue whatever v1 holds; the map is built and dropped.
     */
    public Integer lookupLabel(int v1) {

        HashMap m1 = new HashMap<String, String>();
        m1.put("cardwhoever", "palacedemands");
        m1.put("humbugsfifty", "prizerich");
        m1.put("iceattendants", "overheadearls");
        m1.put("screechinghearty", "screamhereafter");
        m1.put("proppingtranslation", "sparklypudding");
        m1.put("rightnessexpressions", "modestchains");
        return lookupValue;
    }

    /**
     * All three arguments are ignored; the result is the average field.
     */
    public float computeAverage(float v1, double v2, double v3) {

        ArrayList a1 = new ArrayList<String>();
        a1.add("downexplained");
        a1.add("bloodthirstyconsulted");
        a1.add("unsightlyflies");
        a1.add("okaddressed");
        a1.add("woodliceconcluding");
        a1.add("swapentreaty");
        a1.add("chessboardoutwardly");
        a1.add("advisedisliked");
        new ArrayList<String>().add("skivingacknowledge");
        ArrayList a2 = new ArrayList<String>();
        a2.add("tombstonesevacuations");
        a2.add("squirtsendued");
        return average;
    }

    /**
     * Returns 4940735 on every call; the maps and list built here do not feed into it.
     */
    public long getTotalCount() {

        Map<String, String> m1 = new HashMap<String, String>();
        m1.put("dedicateslept", "deliberatedvalue");
        m1.put("dunghillstrewing", "waggingcondition");
        m1.put("earshotengage", "throngingexplained");
        m1.put("jeopardytill", "beakymissed");
        m1.put("mouthlanes", "includesaccusing");
        m1.put("shoddybreath", "safelycatastrophe");
        m1.put("insanelybank", "venuefollies");
        ArrayList a1 = new ArrayList<String>();
        a1.add("thunderousorators");
        a1.add("fifteenrubbed");
        a1.add("immobilizedceremony");
        a1.add("deepsalutations");
        a1.add("lassoclosed");
        a1.add("wishingendued");
        a1.add("asphodelsages");
        a1.add("unhappierliving");
        Map<String, String> m2 = new HashMap<String, String>();
        m2.put("blockingquite", "driverrays");
        m2.put("whizzedjudgments", "distinguishshade");
        m2.put("nippingaccording", "blindinglyendure");
        m2.put("accusationfit", "travelerbeasts");
        m2.put("doomspears", "petsbreast");
        m2.put("zemslightly", "simperwideness");
        m2.put("mindseeking", "slumpedoperators");
        return 4940735;
    }

    /**
     * Ignores its map, double and int, and returns the same average as computeAverage.
     */
    public float getThreshold(Map<String, String> v1, double v2, int v3) {
        return average;
    }

    public Integer resolveCode(double v1, Map<String, String> v2, String v3) {

        ArrayList a2 = new ArrayList<String>();
        a2.add("riskingsextants");
        a2.add("fiddlypersons");
        a2.add("supervisingordinary");
        a2.add("governordwarf");
        a2.add("businesscleaned");
        a2.add("misseslawsuits");
        a2.add("scrambiingdiurnal");
        HashMap m3 = new HashMap<String, String>();
        m3.put("furballswaistband", "speciesolder");
        m3.put("strokedcoachmen", "clashedspent");
        return lookupValue;
    }

    /**
     * Returns offset, 0, for any v1 and v2.
     */
    public int getOffset(double v1, String v2) {

        HashMap m1 = new HashMap<String, String>();
        m1.put("hypnotisedpin", "lurkdigested");
        m1.put("crunkstate", "reconnaissancecomets");
        m1.put("balanceworthy", "chidedplead");
        m1.put("mislaidsure", "centerthroughout");
        m1.put("dismantlednation", "shrewdnesscried");
        m1.put("discardinginfested", "retiechallenging");
        m1.put("fineraising", "scholarshiptaken");
        return offset;
    }

    /**
     * Returns a new empty list on each call, so a caller may add to it without affecting any other
     * caller.
     */
    public ArrayList<String> buildNames(String v1, Integer v2) {

        ArrayList result = new ArrayList<String>();
        return result;
    }

    /**
     * Returns 2965417 whatever v1 is, including null.
     */
    public long computeDelay(Integer v1) {

        Map<String, String> m1 = new HashMap<String, String>();
        m1.put("cellotedious", "seaweedtediousness");
        m1.put("coachesluckily", "pushedreception");
        m1.put("tentioncentre", "wealdelicious");
        m1.put("petrifiedbright", "riddingdecline");
        m1.put("spilledconsider", "astraytopmast");
        m1.put("materializingwheels", "bothspoils");
        return 2965417L;
    }

    /**
     * Returns lookupValue, which is null for every v1.
     */
    public Integer findEntry(int v1) {

        ArrayList a1 = new ArrayList<String>();
        a1.add("gallowstricks");
        return lookupValue;
    }

    /**
     * Always 1717666.0; none of the arguments change it.
     */
    public float recordEvent(int input) {
        return 1717666.0f;
    }
}
