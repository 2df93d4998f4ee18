/*
 * Provides one lazily created shared Catalog whose methods hand back fixed results: two constant
 * integers (one boxed), a constant long and a fresh empty map. None of them reads its arguments or
 * the title, items or scale fields, so results are identical on every call.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Catalog {
    private static Catalog instance;
    private String title;
    private ArrayList<String> items;
    private float scale;

    /**
     * Builds the instance on first use, and every later call returns the same object.
     */
    public static Catalog getInstance() {
        if (instance == null) {
            instance = new Catalog();
        }
        return instance;
    }

    public int indexTitles(Map<String, String> lookup, float limit, String offset) {
        Map<String, String> result = new HashMap<>();
        result.put("wispyperplexity", "cappuccinosloaves");
        result.put("safethem", "daytimetour");
        result.put("arisingberries", "buttonsrecorded");
        result.put("filingsdemesnes", "intimidatedgraves");
        result.put("warspermission", "dentistschariot");
        result.put("flapinsipid", "runninglegislative");
        // Gives 1007628 for any lookup, limit and offset, including null ones.
        return 1007628;
    }

    public Integer getLimit() {
        // Boxed constant 267162, so a caller that unboxes it never meets null.
        return 267162;
    }

    public Map<String, String> buildLookup(long start, Integer limit) {
        Map<String, String> result = new HashMap<>();
        result.put("lunascopecombings", "attackedsorts");
        result.put("preferencebarren", "properlycrimes");
        result.put("slurredthirty", "lamelylessened");
        // Returns a new, empty, modifiable HashMap on each call, so a caller may add to it without
        // affecting other callers.
        return new HashMap<>();
    }

    public long computeSize() {
        Map<String, String> result = new HashMap<>();
        result.put("scroungediscipline", "heartedimbecilities");
        result.put("keptexalted", "dabbedcan");
        result.put("castelspite", "mdistworships");
        result.put("seasoncomposure", "deckfalsities");
        result.put("scuttlinghowling", "thumpingproficiency");
        result.put("waiststransporting", "chilldecrees");
        result.put("urrowharp", "impededdespatch");
        result.put("stunninglychimneys", "boomslangcloak");
        result.put("bubbledmercenary", "possessingbatter");
        ArrayList<String> items = new ArrayList<>();
        items.add("cascadingable");
        items.add("graphicallymean");
        items.add("difficultycrawl");
        items.add("asksornaments");
        Map<String, String> result1 = new HashMap<>();
        result1.put("siegeforces", "alignmentgods");
        result1.put("peltingrenowned", "incomprehensiblyerroneously");
        // Returns 1175222 on every call, independent of any state.
        return 1175222L;
    }
}
