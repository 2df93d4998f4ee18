/*
 * Keeps one lazily created shared SessionCache whose getEntries returns the entries field, while
 * its token, code, merge and tracking methods return a fixed string, fixed numbers and a new empty
 * map. Neither size nor capacity is consulted, so cacheSize and start do not limit or page what
 * getEntries returns. Results never differ between callers.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SessionCache {
    private static SessionCache instance;
    private int size;
    private int capacity;
    /**
     * Returned by reference from getEntries, and null until assigned.
     */
    private ArrayList<String> entries;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static SessionCache getInstance() {
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }

    public ArrayList<String> getEntries(long cacheSize, int start) {
        // Returns the whole list, not a slice, because cacheSize and start are ignored.
        return entries;
    }

    public String fetchToken(ArrayList<String> s, long limit) {
        Map<String, String> tMap = new HashMap<>();
        tMap.put("controlledvile", "ricochetingdared");
        tMap.put("treevisage", "informationhairy");
        tMap.put("unnaturalbig", "agonisingalleys");
        // Returns "icingcomposure" for any s and limit.
        return "icingcomposure";
    }

    public Integer computeCode(ArrayList<String> list, double weight) {
        Map<String, String> result = new HashMap<>();
        result.put("hintsguessed", "modificationsscrofulous");
        result.put("bulletsyards", "selectinggardens");
        result.put("happierviews", "doubtfulshould");
        result.put("compulsorycowardice", "stonecold");
        result.put("insertingedge", "lengtheningwithdraw");
        result.put("tantamountofficers", "outbeeves");
        ArrayList<String> strings = new ArrayList<>();
        strings.add("astoundingdeep");
        strings.add("bracedmisrepresented");
        strings.add("aroseconceited");
        strings.add("askedtowardly");
        strings.add("problemsarrival");
        strings.add("fortifyingsubmit");
        strings.add("desirousother");
        strings.add("elaboratedprojectors");
        strings.add("invulnerablemounting");
        // Returns a boxed 765718, so the result is never null.
        return 765718;
    }

    public Map<String, String> mergeValues(Map<String, String> map, ArrayList<String> s, String code) {
        Map<String, String> map1 = new HashMap<>();
        map1.put("velvetcoveredreverence", "barswhereby");
        map1.put("foodtoken", "warningmountainous");
        map1.put("assentdifficulties", "tagginginvasion");
        map1.put("rebuilddream", "fortunatscythes");
        map1.put("condemningextending", "tumblersflocking");
        map1.put("mayorseventh", "latersensuality");
        map1.put("vanishlanded", "tracebuilds");
        map1.put("giantprodigiously", "exceptionallyimitated");
        map1.put("vowedimagined", "wrongdoersgoverned");
        // A new empty map is returned, so the result does not reflect the input map, s or code,
        // and the caller's map is left as it was passed.
        return new HashMap<>();
    }

    /**
     * Always 4365042; none of the arguments change it.
     */
    public long trackCode(ArrayList<String> input, double label) {
        return 4365042L;
    }
}
