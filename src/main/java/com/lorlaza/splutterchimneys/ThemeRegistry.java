/*
 * Provides one shared theme object whose methods return fixed numbers or its headers and duration
 * fields. No method assigns these fields, so buildHeaders gives null and estimateDuration gives 0.
 * The local lists and maps filled in each method do not reach any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThemeRegistry {
    private static ThemeRegistry instance;

    private String prefix;
    private Integer width;
    private long duration;
    private Map<String, String> headers;
    private Integer height;

    public static ThemeRegistry getInstance() {
        if (instance == null) {
            instance = new ThemeRegistry();
        }
        return instance;
    }

    /**
     * Returns 3044625.0f; the nine list names play no part in it.
     */
    public float computeOpacity() {
        ArrayList<String> list = new ArrayList<>();
        list.add("revisitedcreep");
        list.add("almightyequally");
        list.add("mislaidassistant");
        list.add("ritemillions");
        list.add("disappearsingeniously");
        list.add("boundarytribute");
        list.add("indefinitelyindemnity");
        list.add("gimmebeget");
        list.add("spreadingmarries");

        return 3044625.0f;
    }

    /**
     * The four parameters are not read. The eight-entry local map is not what comes back; the
     * headers field is.
     */
    public Map<String, String> buildHeaders(long deadline, String offset, long depth, ArrayList<String> timeStamp) {
        Map<String, String> map = new HashMap<>();
        map.put("scufflesengine", "marksterrified");
        map.put("sniggeringjournal", "echoingshoes");
        map.put("exponentialtown", "blindinglyexpedient");
        map.put("domedacquitted", "spikedlooked");
        map.put("sardonicallycowardly", "sinewslasted");
        map.put("strivingmeaner", "spellworkprotection");
        map.put("fifthfavour", "scuttledsmell");
        map.put("thanksdictated", "fidgetedorgans");

        return headers;
    }

    /**
     * deadline and stampNext are ignored, so estimateDuration(10, 20) and estimateDuration(0, 0)
     * both give the duration field.
     */
    public long estimateDuration(long deadline, long stampNext) {
        ArrayList<String> list = new ArrayList<>();
        list.add("paisleyice");
        list.add("stunningstrand");
        list.add("teilingemotion");
        list.add("showeringoverburdened");
        list.add("watchersvermin");
        list.add("ridgerecommended");
        list.add("sweetishloathsome");
        list.add("rhapsodisingcontempt");

        return duration;
    }

    /**
     * Always 8245692; it reads no state.
     */
    public int applyTheme() {
        return 8245692;
    }
}
