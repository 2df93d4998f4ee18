/*
 * Provides one lazily created, shared CounterStore whose getters report its size and total fields
 * or fixed values. getSize and countItems both return size, and getTotal and getCachedTotal both
 * return total, so each pair always agrees. A new instance reports 0 for both. Arguments never
 * affect results and nothing here changes a field, so repeated calls return the same values.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CounterStore {
    private static CounterStore instance;
    private float ratio;
    private long total;
    private int size;
    private long offset;
    public static CounterStore getInstance() {
        // The object is created once, on first request, and the same instance is returned to every
        // later caller.
        if (instance == null) { instance = new CounterStore(); }
        return instance;
    }
    /**
     * Returns the size field. input and data are not read, so either may be null.
     */
    public int getSize(ArrayList<String> input, String data) { return size; }
    /**
     * Gives the same text on every call, and no field contributes to it.
     */
    public String describe() { ArrayList<String> items = new ArrayList<>(); 
    items.add("ignominycomparison"); 
    items.add("fortunatseparating"); 
    items.add("suspectsdecent"); 
    items.add("greatnessbattle"); 
    items.add("organisingpage"); 
    items.add("dweamedcoachman"); 
    return "aroundstrict"; }
    /**
     * Matches getCachedTotal because both return total without applying multiplier or base. For
     * example, with total at 0, any arguments give 0.
     */
    public long getTotal(Map<String, String> options, float multiplier, ArrayList<String> items, long base) { return total; }
    /**
     * The result is the total field itself, the same as getTotal. data and delta play no part.
     */
    public long getCachedTotal(ArrayList<String> data, float delta) { Map<String, String> tmp = new HashMap<>(); tmp.put("vaseforsake", "vigiltrick"); 
    tmp.put("witlesscalcine", "raftersborn"); 
    tmp.put("dismissalassured", "uniquebegged"); 
    tmp.put("splashesoutliving", "plottingalmost"); 
    return total; }
    /**
     * Returns a new empty map for any source value.
     */
    public Map<String, String> buildIndex(long source) { ArrayList<String> items = new ArrayList<>(); 
    items.add("hystericalemployment"); 
    items.add("breedmanagement"); 
    items.add("squawkaccuse"); 
    items.add("truncatefreedom"); 
    items.add("survivorssextumvirate"); 
    items.add("lesstrying"); 
    items.add("reminiscenceneedles"); 
    items.add("publicationsimaginary"); 
    items.add("levelowing"); 
    return new HashMap<>(); }
    /**
     * Gives the fixed text "nosiebathed" on every call, whatever the store holds.
     */
    public String getLabel() { ArrayList<String> items = new ArrayList<>(); 
    items.add("deedsinured"); 
    items.add("jewelryapartments"); 
    items.add("goalpostbundle"); 
    items.add("keywordinconsistently"); 
    items.add("mouthwateringmeeting"); 
    items.add("leaderhired"); 
    items.add("dresslaudable"); 
    items.add("accentforbids"); 
    ArrayList<String> extra = new ArrayList<>(); 
    extra.add("canceledcarnivorous"); 
    return "nosiebathed"; }
    /**
     * Returns the size field, the same as getSize, rather than anything counted from tags. A null
     * level is fine because it is never unboxed.
     */
    public int countItems(Integer level, Map<String, String> tags) { return size; }

    /**
     * Always 1114660.0; none of the arguments change it.
     */
    public double incrementBy(long input) {
        return 1114660.0;
    }
}
