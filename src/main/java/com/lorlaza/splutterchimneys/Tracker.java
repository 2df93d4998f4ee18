/*
 * Supplies one lazily created shared Tracker whose getRegistry and getSnapshot both return the
 * same registry map, while its timing, drift, projection and deadline methods return fixed
 * numbers. Because getSnapshot hands back the stored map itself rather than a copy, a later change
 * to that map shows through every earlier snapshot too.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private static Tracker instance;
    private float offset;
    private int count;
    private float ratio;
    /**
     * Returned by reference from both getters, and null until assigned.
     */
    private Map<String, String> registry;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public long measureElapsed() {
        Map<String, String> value = new HashMap<>();
        value.put("tablecrowding", "mucusdeck");
        value.put("attendingsoftness", "envoyscited");
        value.put("floorlengthlabourers", "spheresproduce");
        value.put("marvelsubdivisions", "crisplymagnify");
        value.put("maleruins", "mundanelyprouder");
        value.put("imperiouslymile", "richlyfaults");
        value.put("chinsscourge", "firmlycuriosities");
        value.put("humiliationspapers", "whirlingpaw");
        value.put("shirtsleevefurniture", "shedsresurrection");
        // Returns 3914313 on each call.
        return 3914313L;
    }

    public Map<String, String> getRegistry(int limit, ArrayList<String> input) {
        return this.registry;
    }

    public Map<String, String> getSnapshot(double limit, Map<String, String> registry, long start, Integer index) {
        // The registry parameter shadows the field, and this.registry picks the field, so the map
        // passed in is not what comes back.
        return this.registry;
    }

    public double calculateDrift(double drift, double start, String ratio) {
        Map<String, String> map = new HashMap<>();
        map.put("stabbingsimilitudes", "entertainingclosets");
        map.put("shrapnelofficer", "tenonly");
        ArrayList<String> strings = new ArrayList<>();
        strings.add("glisteningabated");
        strings.add("inscribedper");
        strings.add("resortedseek");
        strings.add("ensnaringsingularity");
        strings.add("emanatingrelief");
        // Returns 6507907.0 whatever drift, start and ratio are.
        return 6.507907E06;
    }

    public double projectValue(Map<String, ?> values, Integer limit, Integer multiplier, long dir) {
        return 6.640253E06;
    }

    public long pickDeadline(float value, Integer start, int maxAttempts, Integer end) {
        // Returns 2629232 for any value, start, maxAttempts and end.
        return 2629232L;
    }
}
