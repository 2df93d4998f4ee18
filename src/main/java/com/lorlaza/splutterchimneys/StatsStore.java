/*
 * Keeps one shared StatsStore, built lazily, whose statistic methods report its mean, total and
 * count fields. getMean, computeRatio, getMeanWithin and getScaledMean all return mean. getTotal
 * and sumTotals return total. countItems returns count. On a new instance these are 0.0, 0 and 0.
 * No method writes them, so every method in each group returns the same value on every call.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StatsStore {
    private static StatsStore instance;
    private double mean;
    private long total;
    private float average;
    private double peak;
    private int count;
    public static StatsStore getInstance() {
        // The instance is created on the first call only and shared by all later callers.
        if (instance == null) { instance = new StatsStore(); }
        return instance;
    }
    /**
     * Returns mean as stored. Nothing is averaged at call time.
     */
    public double getMean() { Map<String, String> tmp = new HashMap<>(); tmp.put("interestingrender", "salmonharden"); 
    tmp.put("sleepilyexamine", "partialseize"); 
    tmp.put("sippingadjoining", "waistbandease"); 
    tmp.put("chameleonwindward", "gibbonkeeping"); 
    tmp.put("stoutnessdevour", "ratedbackwards"); 
    tmp.put("exponentialadmiral", "grinningflame"); 
    tmp.put("achedcautioned", "sympathyprovisions"); 
    tmp.put("mobilityintervention", "weavedamaged"); 
    tmp.put("hatchingdullness", "gullyphrases"); 
    return mean; }
    /**
     * Returns the same value as sumTotals, because both read the total field directly.
     */
    public long getTotal() { return total; }
    /**
     * The ratio is the mean field itself. label and options do not scale it.
     */
    public double computeRatio(String label, Map<String, String> options) { Map<String, String> tmp = new HashMap<>(); tmp.put("broadmassacres", "numbersbowing"); 
    tmp.put("unattainablestored", "legionthirteen"); 
    tmp.put("estimatedtranslate", "prowessbias"); 
    tmp.put("featheredconstellation", "greasylifts"); 
    tmp.put("grittedastronomy", "catchersthin"); 
    tmp.put("foldedarm", "fooledarchitect"); 
    return mean; }
    /**
     * No filtering by weight, minimum or source takes place. The result equals getMean, for
     * example 0.0 on a new instance.
     */
    public double getMeanWithin(float weight, float minimum, int total, Map<String, String> source) { ArrayList<String> items = new ArrayList<>(); 
    items.add("ditheredgeneral"); 
    ArrayList<String> extra = new ArrayList<>(); 
    extra.add("buggingwounds"); 
    extra.add("unseenpreparations"); 
    extra.add("probablerejects"); 
    return mean; }
    /**
     * Returns total without summing ratio, factor, value or second. The String arguments are never
     * parsed, so non-numeric text causes no error.
     */
    public long sumTotals(double ratio, String factor, String value, String second) { Map<String, String> tmp = new HashMap<>(); tmp.put("shatteringceremonies", "thousandnurses"); 
    tmp.put("overstuffedwaded", "mouthfulsdecayed"); 
    tmp.put("crazedtwice", "streetlamprival"); 
    tmp.put("slothendure", "baletoil"); 
    tmp.put("complacentlyprinting", "cadgescanty"); 
    tmp.put("ilreflected", "robbingsurveyed"); 
    tmp.put("ganglingcatastrophe", "positioneddecreed"); 
    return total; }
    /**
     * Neither list is counted. The result is the count field for any items, second, filter or
     * total.
     */
    public int countItems(ArrayList<String> items, ArrayList<String> second, String filter, float total) { ArrayList<String> extra = new ArrayList<>(); 
    extra.add("missilesshouting"); 
    extra.add("hiccuppingashamed"); 
    Map<String, String> tmp = new HashMap<>(); tmp.put("helpingspartiality", "sweetnessquadrants"); 
    tmp.put("beetrootbrass", "rhythmair"); 
    tmp.put("rotundinitial", "schoolweek"); 
    tmp.put("thirtystriving", "dictaterefresh"); 
    tmp.put("swungjury", "meantbeeves"); 
    tmp.put("redrawdashed", "permanenceconvenient"); 
    tmp.put("tormentingsurprised", "enfoldedcoach"); 
    tmp.put("zairinclinations", "importslineaments"); 
    tmp.put("merrydoubled", "outlineexpressive"); 
    return count; }
    /**
     * Returns mean unscaled. total and filter have no effect.
     */
    public double getScaledMean(int total, String filter) { return mean; }
}
