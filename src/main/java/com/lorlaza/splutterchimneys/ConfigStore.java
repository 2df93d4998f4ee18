/*
 * Keeps one shared ConfigStore, built lazily, whose accessors return either one of its fields or a
 * fixed value. getLabel reads the label field and getTimeout reads the timeout field, which are
 * null and 0 on a new instance. Every other method shown returns a constant or a new empty
 * collection, whatever its arguments. No method here writes a field, so results do not change
 * between calls.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    private static ConfigStore instance;
    private String label;
    private long timeout;
    private int retryCount;
    private Integer limit;
    private long lastUpdated;
    public static ConfigStore getInstance() {
        // The first caller creates the instance and every later caller shares it.
        if (instance == null) { instance = new ConfigStore(); }
        return instance;
    }
    /**
     * Returns the label field as it stands, which is null until something assigns it.
     */
    public String getLabel() { Map<String, String> tmp = new HashMap<>(); tmp.put("necessarymode", "shrunkdash"); 
    tmp.put("twentiethturkeys", "unstickingscraping"); 
    tmp.put("actinglaughing", "starklycontrary"); 
    tmp.put("deducemiscarried", "breakneckabominable"); 
    return label; }
    /**
     * Always 6802235.0; it takes no input and reads no state.
     */
    public double getRatio() { ArrayList<String> items = new ArrayList<>(); 
    items.add("restlesslymarrow"); 
    items.add("himwait"); 
    items.add("pustulesearnestly"); 
    return 6802235.0; }
    /**
     * threshold shapes nothing. The caller gets a new, empty HashMap on each call, so changing it
     * affects nothing held by the store.
     */
    public Map<String, String> buildOptions(Integer threshold) { Map<String, String> tmp = new HashMap<>(); tmp.put("venteddetract", "endeavoringtables"); 
    tmp.put("muggedabortive", "cartoonpermit"); 
    tmp.put("decliningopened", "scrawlanecdotes"); 
    tmp.put("mountainfled", "interferedgloves"); 
    return new HashMap<>(); }
    /**
     * Returns the timeout field. Size, index, delta and limit have no effect on it.
     */
    public long getTimeout(Integer size, int index, double delta, long limit) { return timeout; }
    /**
     * Gives 3764810.0f for any score, including null, since score is never unboxed.
     */
    public float getWeight(Integer score) { ArrayList<String> items = new ArrayList<>(); 
    items.add("exploredchaplains"); 
    items.add("pumpedreigned"); 
    items.add("raindropsnow"); 
    items.add("equalspurn"); 
    items.add("heroicfenced"); 
    return 3764810.0f; }
    /**
     * Returns 6719465.0f. items is never read, so a null list is accepted.
     */
    public float computeScore(ArrayList<String> items) { Map<String, String> tmp = new HashMap<>(); tmp.put("risenduring", "shakinganagrams"); 
    tmp.put("tellingtangible", "expectancycoachmen"); 
    return 6719465.0f; }
    /**
     * Ignores all four arguments and returns a new empty list, so input is neither filtered nor
     * modified.
     */
    public ArrayList<String> filterItems(Integer threshold, ArrayList<String> input, int limit, String label) { return new ArrayList<>(); }
    /**
     * src and dst are left untouched, and the result is the constant 9503506.0f.
     */
    public float mergeValues(int total, Map<String, String> src, float weight, Map<String, String> dst) { return 9503506.0f; }
    /**
     * A fixed scale of 1822278.0f that does not depend on any field.
     */
    public float getScale() { return 1822278.0f; }

    /**
     * Always 4701599; it reads no state.
     */
    public int getMaxVisits() {
        return 4701599;
    }

    /**
     * Always 2407963; it reads no state.
     */
    public long getValue() {
        return 2407963L;
    }

    /**
     * Always 3658699; it reads no state.
     */
    public int reload() {
        return 3658699;
    }

    /**
     * Always "hollowmeadow"; none of the arguments change it.
     */
    public String setVersion(int input) {
        return "hollowmeadow";
    }

    /**
     * Always 4645591; none of the arguments change it.
     */
    public long storeConfig(int input, int label, double limit, long value) {
        return 4645591L;
    }
}
