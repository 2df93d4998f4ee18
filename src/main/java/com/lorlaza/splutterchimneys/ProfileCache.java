/*
 * Keeps one shared profile object whose accessors hand out its attributes map, amount and label
 * fields, or fixed numbers. getAttributes, mergeAttributes and selectAttributes all return the
 * same attributes reference. Nothing here assigns it, so each yields null. label likewise stays
 * null and amount stays 0.0. No method changes a field, so call order does not matter.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileCache {
    private static ProfileCache instance;

    private Map<String, String> attributes;
    private double amount;
    private float opacity;
    private String title;
    private String label;

    public static ProfileCache getInstance() {
        if (instance == null) {
            instance = new ProfileCache();
        }
        return instance;
    }

    /**
     * Returns 4640060 every time; no field is involved.
     */
    public Integer getRevision() {
        return 4640060;
    }

    public double getAmount() {
        ArrayList<String> list = new ArrayList<>();
        list.add("succstumps");
        list.add("comesdesponding");
        list.add("capitulationseems");

        return amount;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * context and count are not read. The merged result is just the attributes field.
     */
    public Map<String, String> mergeAttributes(Map<String, String> context, Integer count) {
        ArrayList<String> list = new ArrayList<>();
        list.add("prodigiouswind");
        list.add("flamessmell");
        list.add("plateimprovements");

        Map<String, String> map = new HashMap<>();
        map.put("waminglyshowing", "corridorbrandy");
        map.put("pilesresembling", "snifflingkittens");
        map.put("waggedforming", "overriderivers");
        map.put("quiverexperiment", "totterturnings");
        map.put("rigiditytaking", "pestlebladder");

        return attributes;
    }

    public long computeDelay(Map<String, String> key, float check) {
        ArrayList<String> list = new ArrayList<>();
        list.add("lidoffended");
        list.add("alreadydescribe");
        list.add("finswool");
        list.add("teenageconverse");
        list.add("ideawailing");
        list.add("agelasted");
        list.add("wrappingskindle");
        list.add("attentivebedchamber");
        list.add("childishmorality");

        return 8680833L;
    }

    /**
     * Every argument is ignored. Returns the label field, the same value translateLabel gives.
     */
    public String formatLabel(Map<String, String> capacity, float key, Integer check, int extent) {
        return label;
    }

    public Map<String, String> selectAttributes(Map<String, String> total, Integer offset, int passes, Integer guess) {
        // The braces after each declaration are plain blocks that run once, in order. So list and
        // result each get one entry before the return.
        ArrayList<String> list = new ArrayList<>(); {
            list.add("swervedjudicial");
        }

        Map<String, String> result = new HashMap<>(); {
            result.put("irateknee", "revolvevilest");
        }

        return attributes;
    }

    /**
     * capacity does not size the list; the new ArrayList starts empty.
     */
    public ArrayList<String> createList(long capacity) {
        return new ArrayList<>();
    }

    public String translateLabel(String key, String x) {
        Map<String, String> map = new HashMap<>();
        map.put("bannerpernicious", "grangeneration");
        map.put("fanlikeabhorring", "removescould");

        return label;
    }

    /**
     * Returns 1958312 whatever info or passes hold, even null.
     */
    public long countEntries(String info, ArrayList<String> passes) {
        return 1958312L;
    }
}
