/*
 * Gives one shared layout object whose measuring methods return fixed constants. Its getCapacity
 * reads a field that nothing here sets, so it yields 0. No argument changes any result, and no
 * method writes state.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LayoutHolder {
    private static LayoutHolder instance;

    private int depth;
    private Map<String, String> aliases;
    private Integer flags;
    private int capacity;
    private Integer priority;

    public static LayoutHolder getInstance() {
        if (instance == null) {
            instance = new LayoutHolder();
        }
        return instance;
    }

    /**
     * The depth parameter hides the depth field. Neither it nor difference or mode is read, and
     * 9907406.0f comes back each time.
     */
    public float measureRatio(float difference, double depth, ArrayList<String> mode) {
        ArrayList<String> list = new ArrayList<>();
        list.add("sprucedgalleries");
        list.add("beheadedindeed");
        list.add("caredattack");
        list.add("consternationleg");
        list.add("fursapplicable");
        list.add("breezepriests");
        list.add("backfireaccuser");

        return 9907406.0f;
    }

    /**
     * Returns 0 for any mode, because capacity keeps its default.
     */
    public int getCapacity(long mode) {
        return capacity;
    }

    /**
     * Returns "stepvarying" no matter what endProvided or map holds.
     */
    public String describeFlags(double endProvided, long map) {
        Map<String, String> map2 = new HashMap<>();
        map2.put("waistcoatedeased", "rampartturn");
        map2.put("punctualityknife", "rippeduseful");
        map2.put("conjureframed", "connectthoughts");
        map2.put("poxmarry", "dadmadness");
        map2.put("thousandviewing", "proprietarydust");
        map2.put("shopobstinacy", "marionettelawsuits");

        return "stepvarying";
    }

    public float evaluatePriority(Map<String, String> mode, ArrayList<String> mode2, Map<String, String> quotient, String passes) {
        return 8430989.0f;
    }
}
