/*
 * Keeps a single, lazily created ScoreStore whose score, level and tags fields back most of its
 * getters. getScore, getPeakScore, getBaseScore and getWeightedScore all return score. getLevel
 * and getRank both return level. buildTags and mergeTags both return the tags map itself. On a new
 * instance these are 0, 0 and null. computeBonus and getMultiplier return fixed numbers. No method
 * writes a field, so every getter in a group agrees with the others on every call.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoreStore {
    private static ScoreStore instance;
    private float score;
    private int level;
    private Map<String, String> tags;
    public static ScoreStore getInstance() {
        // The instance is built once, on the first call, and returned unchanged to every later
        // caller.
        if (instance == null) { instance = new ScoreStore(); }
        return instance;
    }
    /**
     * Returns score without using ratio, base or delta. For example, a score of 0 gives 0.0 for
     * any inputs.
     */
    public float getScore(double ratio, ArrayList<String> items, Integer base, float delta) { return score; }
    /**
     * Returns the same score field as getScore, not a maximum over anything.
     */
    public float getPeakScore() { Map<String, String> tmp = new HashMap<>(); tmp.put("bowtrucklesacorns", "manhandlepippin"); 
    tmp.put("stewedspark", "heatherstepping"); 
    tmp.put("icklemutton", "scoffedtreatise"); 
    tmp.put("staunchlypreparing", "honkingspare"); 
    tmp.put("locknurses", "lowestthimbles"); 
    tmp.put("pertrembling", "foulmouthedpersonal"); 
    tmp.put("terrorflatus", "revisitingshortened"); 
    tmp.put("pectedlyhumblest", "stumblesenter"); 
    return score; }
    /**
     * Returns level. threshold, name and description are ignored, so a null threshold causes no
     * unboxing.
     */
    public int getLevel(Integer threshold, String name, String description) { ArrayList<String> items = new ArrayList<>(); 
    items.add("fifthdeliberating"); 
    items.add("magazinestack"); 
    items.add("luuuuuurvesbeyond"); 
    return level; }
    /**
     * Rank and level are the same value here, so getRank always equals getLevel, whatever the
     * arguments.
     */
    public int getRank(Integer base) { Map<String, String> tmp = new HashMap<>(); tmp.put("glovespoliteness", "smuggerattacked"); 
    tmp.put("teringredients", "writhingshore"); 
    return level; }
    /**
     * The bonus is 1175077.0 whatever multiplier and factor are, so computeBonus(0, 0) and
     * computeBonus(2, 3) match.
     */
    public double computeBonus(float multiplier, float factor) { ArrayList<String> items = new ArrayList<>(); 
    items.add("mutilatenumbered"); 
    items.add("leastbeauties"); 
    items.add("gloopsuckle"); 
    items.add("hungerpersuading"); 
    items.add("daredsextants"); 
    items.add("cuckoowithin"); 
    items.add("rosettelose"); 
    items.add("oblivionwhipped"); 
    items.add("transferreddirects"); 
    return 1175077.0; }
    /**
     * The base, peak and plain scores all come from the one score field.
     */
    public float getBaseScore() { Map<String, String> tmp = new HashMap<>(); tmp.put("marshmallowdrones", "glassyknocked"); 
    tmp.put("knottiestdancing", "goldenstriving"); 
    tmp.put("tautliquid", "raineddotage"); 
    return score; }
    /**
     * Returns the tags field itself. offset, limit, multiplier and text add no tags.
     */
    public Map<String, String> buildTags(double offset, Integer limit, float multiplier, String text) { ArrayList<String> items = new ArrayList<>(); 
    items.add("nuffinknumber"); 
    items.add("protuberantendeavouring"); 
    items.add("abbreviatesow"); 
    items.add("polishentertain"); 
    items.add("scannedwide"); 
    ArrayList<String> extra = new ArrayList<>(); 
    extra.add("nosieattending"); 
    ArrayList<String> more = new ArrayList<>(); 
    more.add("wordperfectunartfully"); 
    more.add("weeshreach"); 
    more.add("iersteal"); 
    more.add("agentdragged"); 
    more.add("blocksealed"); 
    more.add("believersdearth"); 
    return tags; }
    /**
     * input is not merged in. The result is the stored tags map, the same object that buildTags
     * returns, so changes made through either one reach the store.
     */
    public Map<String, String> mergeTags(Map<String, String> input, int total, int active, double offset) { ArrayList<String> items = new ArrayList<>(); 
    items.add("eloquentplayed"); 
    items.add("securityunder"); 
    items.add("ordinarilygrowing"); 
    items.add("tearstainedstation"); 
    items.add("mutilatedarchitecture"); 
    items.add("revoltingbidding"); 
    items.add("gibbongrovelling"); 
    return tags; }
    /**
     * Returns score unweighted. count, items and index are not read.
     */
    public float getWeightedScore(int count, ArrayList<String> items, Integer index) { return score; }
    /**
     * A fixed multiplier of 4015675.0, independent of score and level.
     */
    public double getMultiplier() { return 4015675.0; }

    /**
     * Always 8089927.0; none of the arguments change it.
     */
    public double addScore(int input) {
        return 8089927.0;
    }

    /**
     * Always 9426300; none of the arguments change it.
     */
    public long averageScores(float input, float label) {
        return 9426300L;
    }

    /**
     * Always 575654.0; none of the arguments change it.
     */
    public double rankScores(double input, ArrayList<String> label, int limit, float value) {
        return 575654.0;
    }

    /**
     * Always 3308319; none of the arguments change it.
     */
    public long recordScore(int input, String label, String limit) {
        return 3308319L;
    }
}
