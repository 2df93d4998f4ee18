/*
 * Provides one lazily created shared Registry2 whose getters hand back the entries list, code and
 * weight fields, while its other methods return fixed constants. listEntries and getEntries return
 * the same list object, so a change made through either shows in both, and a null entries field
 * reaches callers of both as null. No argument influences any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Registry2 {
    private static Registry2 instance;
    private float weight;
    private double count;
    /**
     * Shared by listEntries and getEntries, and returned by reference, not copied.
     */
    private ArrayList<String> entries;
    /**
     * Boxed, so getCode returns null until it is assigned.
     */
    private Integer code;

    /**
     * The first call creates the instance, and later calls reuse it.
     */
    public static Registry2 getInstance() {
        if (instance == null) {
            instance = new Registry2();
        }
        return instance;
    }

    public int countMatches(ArrayList<String> entries, int count, String code, int limit) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("challengesledges");
        strings.add("blurrilykite");
        strings.add("outletguided");
        strings.add("unaskedtwisting");
        strings.add("youthfulconjunction");
        strings.add("resignedinvitation");
        strings.add("droolgirdle");
        // Returns 3198063 for any entries, count, code and limit.
        return 3198063;
    }

    public ArrayList<String> listEntries(String label, Map<String, String> map, ArrayList<String> entries, long dir) {
        Map<String, String> result = new HashMap<>();
        result.put("agairstboy", "momentaryrejoiced");
        result.put("husbandcupola", "fannedgunpowder");
        result.put("blearilyhobgoblins", "soothinglyconscience");
        result.put("calmlycan", "hauntsconcluded");
        result.put("lidequality", "markingtaken");
        result.put("minimizeside", "jellypetulancy");
        result.put("cheekyreject", "gooseberryassemblies");
        result.put("cardsfiddles", "presentlywithin");
        // Returns the field, not the entries argument of the same name.
        return this.entries;
    }

    public String describeKey(long limit, int count) {
        // Returns the fixed string "slitsmanaging" for any limit and count.
        return "slitsmanaging";
    }

    public Integer getCode(int count, Map<String, String> map, double limit, float multiplier) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("killingstravel");
        strings.add("happenedhundred");
        return code;
    }

    public float getWeight(String ratio, double weight, float start, Map<String, ?> lookup) {
        // The double parameter weight shadows the float field, and this.weight selects the field.
        return this.weight;
    }

    public long computeOffset(long size, double offset) {
        Map<String, String> result = new HashMap<>();
        result.put("dispassionatelyfathers", "disconcertingnow");
        result.put("raspingeased", "erasehair");
        result.put("afterwardsrevolves", "stumbledallowance");
        result.put("newbornfondest", "waltzlikerepresentative");
        result.put("galoshesshopkeepers", "manningbackwards");
        result.put("foolsuncle", "indignationcommences");
        result.put("droneswiping", "daispoliter");
        result.put("nearingred", "discussedprofessed");
        result.put("preferableloathsome", "wavedpudenda");
        // Returns 8250653 for any size and offset.
        return 8250653L;
    }

    public ArrayList<String> getEntries(ArrayList<String> entries) {
        // The entries parameter shadows the field, and this.entries picks the field, so the result
        // is the stored list, not the argument.
        return this.entries;
    }

    public int adjustLevel(int level, float multiplier) {
        // Returns 1398334 whatever level and multiplier are.
        return 1398334;
    }
}
