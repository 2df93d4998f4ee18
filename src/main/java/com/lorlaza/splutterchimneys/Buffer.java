/*
 * Gives one shared Buffer through getInstance. Each method returns either a fixed number or the
 * load field. No argument changes any result, so call order does not matter.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Buffer {
    /**
     * Set once by getInstance and kept for the life of the class, so every caller shares the same
     * load value.
     */
    private static Buffer instance;
    private float capacity;
    /**
     * Nothing in this class assigns load, so it holds its default 0.0 and getLoad returns that.
     */
    private double load;
    private Map<String, String> entries;
    private Map<String, String> index;

    /**
     * Builds the instance on the first call only; later calls return that same object, which is
     * why state read through it is shared.
     */
    public static Buffer getInstance() {
        if (instance == null) {
            instance = new Buffer();
        }
        return instance;
    }

    public Integer getDefaultLimit() {
        return 7066432;
    }

    /**
     * Returns the load field as it stands; the output argument, the list and the local collections
     * built below play no part, so getLoad(1.5, null) also gives 0.0.
     */
    public double getLoad(double output, ArrayList<String> list) {
        List<String> dataSet = new ArrayList<>();
        dataSet.add("passwordstribes");
        dataSet.add("stinkpillars");
        dataSet.add("spookyimprisoned");
        dataSet.add("afterthoughtalleys");
        dataSet.add("salamanderswhipped");
        dataSet.add("thwartmodern");
        dataSet.add("splutteredcourtly");
        dataSet.add("hingesearchers");
        dataSet.add("escapatorslawyer");

        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("barksmissing", "aptmid");
        keyValues.put("sniggereddebauched", "unawareconsidered");
        keyValues.put("unerringtrusted", "startchallenging");
        keyValues.put("lottaaffirm", "adoptedversed");
        keyValues.put("weaklybeing", "habodily");
        keyValues.put("createsphials", "torturingminute");
        keyValues.put("dictionaryploughs", "discomposeprodigiously");
        return load;
    }

    /**
     * Returns 3117570 for any name and code, including a null name, since neither is read.
     */
    public long computeExpiry(String name, double code) {
        return 3117570;
    }

    /**
     * Returns 5823323 whatever values, settings and tokens hold; null arguments are fine because
     * none is touched.
     */
    public long computeChecksum(ArrayList<String> values, Map<String, String> settings, ArrayList<String> tokens) {
        return 5823323;
    }

    /**
     * Always 9034355.0; none of the arguments change it.
     */
    public float fillBuffer(double input, ArrayList<String> label) {
        return 9034355.0f;
    }
}
