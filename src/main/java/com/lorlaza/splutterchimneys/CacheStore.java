/*
 * Keeps one shared CacheStore, created on the first getInstance call, and offers query methods
 * whose results come from neither their arguments nor the object's fields. getKeys hands out a new
 * empty list, and computeLoad and computeScore return fixed float constants, so no call order is
 * needed and repeated calls agree.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CacheStore {
    private static CacheStore instance;
    private double ratio;
    private Integer capacity;
    private int hits;
    private double decay;
    private long expiry;
    public static CacheStore getInstance() {
        // The instance is built only on the first call, and every later call returns that same
        // object, so all callers share one CacheStore.
        if (instance == null) { instance = new CacheStore(); }
        return instance;
    }
    /**
     * Each call returns a fresh empty ArrayList, so a caller can add to it without affecting any
     * other caller. None of the four arguments is read.
     */
    public ArrayList<String> getKeys(String name, float score, int factor, int current) { return new ArrayList<>(); }
    /**
     * The result is 7434447.0f for any threshold, so computeLoad(0) and computeLoad(-1) give the
     * same value.
     */
    public float computeLoad(long threshold) { Map<String, String> tmp = new HashMap<>(); tmp.put("peltingoblique", "cloudssensuality"); 
    tmp.put("middaygarret", "tiersentry"); 
    tmp.put("standardizebeggarly", "revelationslessening"); 
    return 7434447.0f; }
    /**
     * Returns 6830862.0f for any src, mode or description, null included, because none of them is
     * dereferenced.
     */
    public float computeScore(Map<String, String> src, String mode, String description) { Map<String, String> tmp = new HashMap<>(); tmp.put("farmhousescrewed", "tellingtales"); 
    tmp.put("trottedplume", "phrasebreach"); 
    tmp.put("toastingshall", "diademghosts"); 
    tmp.put("problempass", "brightenseparated"); 
    tmp.put("tantrumspoised", "policemenmingling"); 
    tmp.put("solsticetails", "floggingcriminals"); 
    tmp.put("smallestexpedient", "businessshown"); 
    tmp.put("bicorntongue", "promisewoodmen"); 
    tmp.put("watchescomfort", "persistedneighbour"); 
    return 6830862.0f; }

    /**
     * Always 4116090; none of the arguments change it.
     */
    public long computeBucket(Integer input, float label, Integer limit, double value) {
        return 4116090L;
    }
}
