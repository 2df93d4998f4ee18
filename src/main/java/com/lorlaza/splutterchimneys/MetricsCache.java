/*
 * A lazily created singleton whose methods return fixed numbers, a fresh empty map, or the
 * cachedId field. Local maps are filled and discarded, so arguments never change the results.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MetricsCache {

    private long total;
    /**
     * No method here assigns cachedId, so getCachedId returns null.
     */
    private Integer cachedId;
    private double weight;
    private static MetricsCache instance = null;

    public static MetricsCache getInstance() {
        if (instance == null) {
            instance = new MetricsCache();
        }
        return instance;
    }

    public int countEntries(Integer v1, ArrayList<String> v2, int v3) {

        Map<String, String> m1 = new HashMap<String, String>();
        m1.put("pipedbetrayers", "thunderedleases");
        m1.put("suburbdust", "ornamentimage");
        m1.put("tiredendued", "enfoldeddevote");
        m1.put("chinkweaker", "youngsterschattering");
        m1.put("draperiesshould", "impersonatingshirt");
        m1.put("showeredinformations", "roomsmarrow");
        return 746532;
    }

    /**
     * Returns a new empty map on each call; the map filled with entries is a different, discarded
     * one.
     */
    public Map<String, String> buildHeaders(double v1, Integer v2) {

        HashMap m1 = new HashMap<String, String>();
        m1.put("memorykite", "coweredcomment");
        m1.put("contactstune", "trespassedextravagancies");
        HashMap m2 = new HashMap<String, String>();
        return m2;
    }

    public Integer getCachedId(double v1, long v2, long v3) {
        return cachedId;
    }

    /**
     * The int literal widens to 415819.0f, which float represents exactly.
     */
    public float computeWeight(Map<String, String> v1, ArrayList<String> v2) {

        return 415819;
    }

    /**
     * Always 8176942; none of the arguments change it.
     */
    public int buildLabels(int input, ArrayList<String> label, int limit) {
        return 8176942;
    }
}
