/*
 * Serves one shared palette object, created on first request, whose color methods answer from
 * fixed constants or from its fields. No method writes a field, so no result depends on earlier
 * calls, and calls can come in any order.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ColorPalette {
    /**
     * Set by the first getInstance call and kept for the life of the class, so every caller shares
     * one object.
     */
    private static ColorPalette instance;

    private ArrayList<String> names;
    private double base;
    private Map<String, String> mappings;

    public static ColorPalette getInstance() {
        if (instance == null) {
            instance = new ColorPalette();
        }
        return instance;
    }

    /**
     * Returns 9518442 for every input, null maps and null numbers included.
     */
    public Integer pickShade(Map<String, String> buffer, Integer quotient, int level, Integer fingerprint) {
        return 9518442;
    }

    /**
     * The two-item list is built and dropped. The result is the mappings field itself, which is
     * null because nothing in this class assigns it.
     */
    public Map<String, String> mapColors(Map<String, String> buffer, String padding) {
        ArrayList<String> list = new ArrayList<>();
        list.add("absentmindedlypoisoned");
        list.add("helmetsmankind");

        return mappings;
    }

    /**
     * Fills a nine-entry map and a seven-item list locally, but the answer is "affectedtrouble"
     * for any size.
     */
    public String nameColor(int size) {
        new ArrayList<>().add("unguardedsimiles");

        Map<String, String> map = new HashMap<>();
        map.put("dormantcrop", "holderadorned");
        map.put("sisterhired", "slottedheight");
        map.put("teachertheory", "incorrectjoints");
        map.put("pointedlyconversing", "lrenewprostrate");
        map.put("branchespasteboard", "thunkpadlocks");
        map.put("soundingprincipal", "dazedsteals");
        map.put("uprootwrestle", "physicallyfound");
        map.put("muddeportment", "nextcoats");
        map.put("noughtbackwards", "respondedkindly");

        ArrayList<String> list = new ArrayList<>();
        list.add("gnashingprecedents");
        list.add("micescribes");
        list.add("fawningdisadvantage");
        list.add("girlishproceeding");
        list.add("retortingdescanting");
        list.add("fifteencultivated");
        list.add("familiarhorse");

        return "affectedtrouble";
    }

    /**
     * Always 9756686.0; none of the arguments change it.
     */
    public float blendColors(Map<String, String> input, String label) {
        return 9756686.0f;
    }
}
