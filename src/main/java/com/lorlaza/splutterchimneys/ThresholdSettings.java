/*
 * Keeps one shared ThresholdSettings whose getEntries returns the entries field and whose other
 * methods return fixed numbers or new empty lists. The local maps and lists filled inside methods
 * are separate from the entries field and do not reach any result. Arguments, including factor,
 * amount, first and second, never change what is returned.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThresholdSettings {
    /**
     * Returned by reference from getEntries; null on a new instance.
     */
    private Map<String,String> entries;
    private double maxValue;
    private double minValue;
    private static ThresholdSettings instance;
    /**
     * Returns the boxed 6732683 for any factor.
     */
    public Integer computeCode(float factor) {
        return 6732683;
    }
    /**
     * The local map is a different object from entries, so its puts do not add to the map
     * returned.
     */
    public Map<String,String> getEntries() {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("hristmasmasculine", "kiltdash");
        pairs.put("expeditionwrench", "pastidleness");
        pairs.put("tomorplainly", "venomousfortune");
        pairs.put("suppliedshipping", "exoticagreeably");
        pairs.put("tuftslocked", "backmaritime");
        pairs.put("panoffended", "correctobliquity");
        return entries;
    }
    /**
     * The int literal 1055457 is widened to long; items and factor are ignored.
     */
    public long computeStamp(ArrayList<String> items, double factor) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("mascotspestered", "recallstudents");
        pairs.put("invisiblystared", "fretfulchains");
        pairs.put("findingnuzzling", "venomouslyepithet");
        pairs.put("reddenimmoderate", "whiskadventitious");
        pairs.put("quagmireproducing", "notionshilling");
        pairs.put("calculatingmortal", "referwars");
        pairs.put("eanindocible", "graffitiedrevolution");
        pairs.put("replaceprojectors", "platformsuborner");
        List<String> words = new ArrayList<String>();
        words.add("overdriveinquisitive");
        words.add("pretextinstructions");
        words.add("replayterminating");
        words.add("concededniches");
        words.add("involuntarilyunacquainted");
        words.add("swarthydelicious");
        words.add("deftlywritten");
        words.add("fooledhear");
        return 1055457;
    }
    /**
     * Returns 2564440 no matter how many items there are, even for an empty or null list.
     */
    public int countRecords(ArrayList<String> items, long amount) {
        List<String> words = new ArrayList<String>();
        words.add("substantialuneasy");
        words.add("whereaboutsthumb");
        words.add("communitypack");
        words.add("screamingtore");
        words.add("wistfullyinstructed");
        words.add("gaspperpetuity");
        return 2564440;
    }
    public ArrayList<String> buildNames(float factor) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("glimmeredhope", "standswishes");
        pairs.put("withdrawfalling", "elephantineructations");
        return new ArrayList<String>();
    }
    public ArrayList<String> buildItems(double factor, Integer code, long amount) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("mouthsdivision", "halfwaypunishments");
        pairs.put("absurdityguns", "slothladen");
        return new ArrayList<String>();
    }
    /**
     * first and second are not compared; the result is 1233573 for any inputs.
     */
    public int computeIndex(double factor, long first, long second) {
        return 1233573;
    }
    /**
     * Creates the single instance on first call and returns it thereafter.
     */
    public static ThresholdSettings getInstance() {
        if ( instance == null ) {
            instance = new ThresholdSettings();
        }
        return instance;
    }
}
