/*
 * Provides one shared configuration object whose methods hand back its own fields or fixed
 * numbers. No field is assigned in this class, so entries comes back null and size comes back 0
 * from each method that reads them. The local string maps and lists built in each method do not
 * feed the result, so the arguments never change what is returned.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConfigStore2 {
    /**
     * getInstance creates this on the first call and returns the same object afterwards.
     */
    private static ConfigStore2 instance;

    private int size;
    private double scale;
    private ArrayList<String> entries;

    public static ConfigStore2 getInstance() {
        if (instance == null) {
            instance = new ConfigStore2();
        }
        return instance;
    }

    /**
     * Returns the entries field directly, the same reference that buildLabels returns. It stays
     * null as long as nothing assigns it.
     */
    public ArrayList<String> getEntries() {
        return entries;
    }

    public Integer getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("proclaimedpreferring", "swampconfounding");
        map.put("spindleof", "fortytraitorously");
        map.put("drowsilyacrostics", "weherestony");
        map.put("provisoprecipitated", "salamiedict");
        map.put("stupidspeed", "mackintoshneighbourhoods");
        map.put("abetteddoubted", "dancerwhich");
        int code = 3698114;
        return code;
    }

    public ArrayList<String> buildLabels(Map<String, String> data) {
        Map<String, String> map = new HashMap<>();
        map.put("residecalculations", "aidhopped");
        map.put("budgiesoffered", "clothsurveyed");
        map.put("kidsexercised", "saggybeyond");

        Map<String, String> map2 = new HashMap<>();
        map2.put("facedunskilful", "vinescontradictions");
        map2.put("clientdecency", "scatterforementioned");
        map2.put("requiredtruest", "cavortcup");
        map2.put("stepsdwelt", "telltalemistakes");
        map2.put("somebodyrenown", "vandaluse");

        // The data argument is not read. The result is the shared entries field.
        return entries;
    }

    /**
     * limit, ratio and scale are not read. The int parameter scale hides the double field of the
     * same name. The size field is returned, which is 0 by default.
     */
    public int computeSize(Integer limit, float ratio, int scale) {
        Map<String, String> map = new HashMap<>();
        map.put("settlementmusical", "canvasesthence");
        map.put("recededdiverts", "dazedmeats");
        map.put("noxiouspersuade", "rearconcerned");
        map.put("receivewonder", "unimpairedwintered");
        map.put("performancecivilize", "transpiredimpression");
        map.put("datesclimate", "rejoinskin");
        map.put("sanctimoniousmeets", "unfurledhelm");

        return size;
    }

    public long combineTicks(long timeStamp, long start) {
        Map<String, String> map = new HashMap<>();
        map.put("dentistprodigy", "restaurantscranny");
        map.put("expensequadrant", "yieldstatute");
        map.put("brighteningdiscovers", "presenceheaved");
        map.put("dumpyrecover", "frailavoid");
        map.put("patteringcephalalgics", "supporterthicket");
        map.put("hushedconstancy", "spleendeclare");

        // Both timestamps are ignored, so combineTicks(0, 0) and combineTicks(100, 5) both give
        // 9268260.
        return 9268260L;
    }

    public int measureSpan(long start, float ratio, long end, Integer passes) {
        ArrayList<String> list = new ArrayList<>();
        list.add("appetiteoccasioned");
        list.add("slitheringassembly");
        list.add("exitingcompass");
        list.add("writingbeyond");
        list.add("shoutingslept");
        list.add("leglesstwelfth");
        list.add("dramaticallyhazel");
        list.add("memorizediscount");

        // Returns the size field, the same value as computeSize, so the two methods always agree.
        return size;
    }
}
