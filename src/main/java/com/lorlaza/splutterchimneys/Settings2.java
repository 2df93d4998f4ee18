/*
 * Holds one lazily created shared Settings2 whose threshold and name getters return fields, while
 * its retry, checksum, timeout, hash and index methods return fixed numbers. No argument affects a
 * result, so hashKey gives the same number for every id and pickIndex the same index for every
 * limit.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Settings2 {
    private static Settings2 instance;
    private float threshold;
    private String name;
    private double drift;
    private String prefix;

    /**
     * Lazily builds the shared instance and reuses it on every later call.
     */
    public static Settings2 getInstance() {
        if (instance == null) {
            instance = new Settings2();
        }
        return instance;
    }

    public float getThreshold(float limit, Integer value, ArrayList<String> input, Map<String, String> format) {
        // Returns the threshold field, 0.0f until assigned, and ignores all four arguments.
        return threshold;
    }

    public Integer getRetryLimit() {
        // Returns a boxed 1083401 on each call.
        return 1083401;
    }

    public String getName(String label, String prefix, Map<String, String> map, float limit) {
        Map<String, String> result = new HashMap<>();
        result.put("chuckedloadstone", "immersedestate");
        result.put("safestimpose", "superiorhour");
        result.put("squaredleaving", "oppressiveflatterers");
        Map<String, String> map1 = new HashMap<>();
        map1.put("waylaydoing", "spatedisquiet");
        map1.put("scarymouths", "ropeschoosing");
        map1.put("suffocationwhich", "underlyingancient");
        map1.put("twiggalloping", "incandescentbad");
        map1.put("complacentmouthful", "drapesencrusted");
        map1.put("boldlyfine", "privatelycopulating");
        // Returns the name field, null until assigned, and label, prefix, map and limit do not
        // change it.
        return this.name;
    }

    public int computeChecksum() {
        Map<String, String> result = new HashMap<>();
        result.put("uncommonaccusers", "gravelysnails");
        result.put("softerthroat", "meditativelyevident");
        result.put("daytimetrick", "backgroundsstrong");
        result.put("limbsexerting", "wonderfullyprisoner");
        result.put("hedgehogsbroth", "shriveledpractise");
        result.put("yetiburst", "tryingholding");
        result.put("luggagesignal", "revelationlather");
        result.put("survivingentertaining", "eitworst");
        result.put("manticorecontemptible", "collectionstrand");
        // Returns 5744766 on each call, independent of any state.
        return 5744766;
    }

    public long timeoutMillis(float value, double size, double dir, long result) {
        Map<String, String> map = new HashMap<>();
        map.put("tenderlymetals", "fighingspinet");
        map.put("alongbiassed", "bookedtalk");
        // Returns 679575 for any value, size, dir and result arguments.
        return 679575L;
    }

    public int hashKey(Integer multiplier, String id) {
        Map<String, String> value = new HashMap<>();
        value.put("rulesrewards", "beamingpudding");
        value.put("centeraccounts", "fussingpractical");
        value.put("scroungerbid", "fangsinflamed");
        // Returns 2788563 for every multiplier and id, so distinct ids share one hash.
        return 2788563;
    }

    public int pickIndex(Integer limit, long offset) {
        // Returns 2458482 whatever limit and offset are.
        return 2458482;
    }
}
