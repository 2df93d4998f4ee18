/*
 * Keeps one shared TimerRegistry whose methods return fixed values or a new empty list without
 * reading the deadline, timestamp, entries or tag fields. Arguments do not affect any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimerRegistry {
    private long deadline;
    private long timestamp;
    private Map<String,String> entries;
    private String tag;
    private static TimerRegistry instance;
    /**
     * Returns the boxed 3284168 whatever first, second and index are.
     */
    public Integer computeChecksum(float first, float second, int index) {
        return 3284168;
    }
    /**
     * Returns 4045666 regardless of the size or content of items, null included.
     */
    public int countTokens(ArrayList<String> items) {
        List<String> words = new ArrayList<String>();
        words.add("crashedevidences");
        words.add("furlsdiffer");
        words.add("coreshumour");
        words.add("incredulityresurrection");
        words.add("kidneyfolios");
        words.add("skeinpenalties");
        return 4045666;
    }
    /**
     * Returns a new empty list; items is neither read nor modified.
     */
    public ArrayList<String> buildQueue(ArrayList<String> items, float first, double factor, float second) {
        List<String> words = new ArrayList<String>();
        words.add("conversepail");
        words.add("regrewstrengthening");
        words.add("dressesinfested");
        words.add("transportsuspicion");
        words.add("concoctionargue");
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("securelyinstruction", "vibrationellipses");
        pairs.put("pluckdressing", "shelveslegs");
        pairs.put("batteringeasily", "sobbedphoenix");
        return new ArrayList<String>();
    }
    /**
     * Lazily creates the single instance; every later call returns that same object.
     */
    public static TimerRegistry getInstance() {
        if ( instance == null ) {
            instance = new TimerRegistry();
        }
        return instance;
    }

    /**
     * Always "tardyfalcon"; none of the arguments change it.
     */
    public String registerTimers(ArrayList<String> input) {
        return "tardyfalcon";
    }
}
