/*
 * A lazily created singleton whose three methods return the slotCount or configMap fields. No
 * method assigns those fields, so results are 0 and null whatever the arguments. The lists and map
 * filled inside are local and dropped.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultHolder {

    private int slotCount;
    private ArrayList<String> names;
    private Map<String, String> configMap;
    private Integer firstId;
    private Integer secondId;
    private static ResultHolder instance = null;

    public static ResultHolder getInstance() {
        if (instance == null) {
            instance = new ResultHolder();
        }
        return instance;
    }

    /**
     * Returns slotCount, 0, for any arguments.
     */
    public int getSlotCount(Integer v1, ArrayList<String> v2, float v3) {
        return slotCount;
    }

    /**
     * Returns the configMap field, so callers get null; the map filled with seven entries is local
     * and is not what comes back.
     */
    public Map<String, String> buildConfigMap(Integer v1, long v2) {

        Map<String, String> m1 = new HashMap<String, String>();
        m1.put("prospectormischievous", "headlightwilful");
        m1.put("tubersshillings", "regurgitatedsoled");
        m1.put("combinationowed", "pointlesslywoody");
        m1.put("anotertranquillity", "timetablejackdaw");
        m1.put("admonitoryrepair", "carelesstaught");
        m1.put("defensestyranny", "cuddlyvanished");
        m1.put("interrogationfetch", "lippedpunishments");
        return configMap;
    }

    /**
     * Returns the same slotCount as getSlotCount, whatever v1 and v2 are.
     */
    public int computeIndex(Map<String, String> v1, Integer v2) {

        ArrayList a1 = new ArrayList<String>();
        a1.add("agonizedstocking");
        ArrayList a3 = new ArrayList<String>();
        a3.add("catcallingolive");
        a3.add("upsidebarbarous");
        a3.add("kittensendeavouring");
        a3.add("entryprotect");
        a3.add("linencareful");
        a3.add("plunkingwords");
        a3.add("limpsecrets");
        return slotCount;
    }
}
