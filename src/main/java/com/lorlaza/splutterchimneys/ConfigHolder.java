/*
 * A lazily created singleton whose methods return either a fixed number or the primaryId field.
 * The string lists filled in getTimeoutMillis are local and dropped, so no argument or call order
 * changes any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.Map;

public class ConfigHolder {

    private Map<String, String> settingsMap;
    private Map<String, String> optionsMap;
    /**
     * No method here assigns primaryId, so resolveIdentifier returns null, and unboxing that
     * result into int throws NullPointerException.
     */
    private Integer primaryId;
    private Integer secondaryId;
    private static ConfigHolder instance = null;

    /**
     * The instance is created on the first call without locking; later calls return that same
     * object.
     */
    public static ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    public long getTimeoutMillis() {

        ArrayList a1 = new ArrayList<String>();
        a1.add("universesarithmetic");
        a1.add("greatnessgrinding");
        a1.add("reductionlabour");
        a1.add("sunggesture");
        a1.add("strokeddispleasure");
        a1.add("evokedterrified");
        ArrayList a2 = new ArrayList<String>();
        a2.add("swipeshither");
        a2.add("speedysuccessions");
        a2.add("agitatedlygroans");
        a2.add("stimulantsbarrels");
        a2.add("intensereflect");
        a2.add("takeoffinvolved");
        ArrayList a3 = new ArrayList<String>();
        a3.add("untestedgallants");
        a3.add("humiliationsfellow");
        a3.add("ignitedtrotting");
        return 8240857;
    }

    public Integer resolveIdentifier(float v1, double v2, ArrayList<String> v3) {
        return primaryId;
    }

    public double estimateValue(float v1, String v2) {
        return 4635244;
    }

    public long getDelayMillis() {

        return 7339832;
    }
}
