/*
 * Keeps one shared ProfileStore, built the first time getInstance is called, with profile fields
 * of which only level is read back. listProfiles returns a new empty list, countActive returns a
 * fixed count, and getProfileLevel returns level, which is 0 on a new instance.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileStore {
    private static ProfileStore instance;
    private String name;
    private String email;
    private long createdAt;
    private int level;
    private Map<String, String> settings;
    public static ProfileStore getInstance() {
        if (instance == null) { instance = new ProfileStore(); }
        return instance;
    }
    public ArrayList<String> listProfiles(Map<String, String> options) { Map<String, String> tmp = new HashMap<>(); tmp.put("trunkfulquitted", "redefinefarther"); 
    tmp.put("squeakinglip", "scrawledmidnight"); 
    return new ArrayList<>(); }
    public Integer countActive(Map<String, String> options, ArrayList<String> data, double score, long timestamp) { Map<String, String> tmp = new HashMap<>(); tmp.put("antrecollected", "accordinglyarises"); 
    tmp.put("anglestuck", "fleshlessjoin"); 
    tmp.put("opennessgently", "recoveredfirmly"); 
    // The count 6460038 does not depend on options, data, score or timestamp.
    return 6460038; }
    public int getProfileLevel(ArrayList<String> list, Map<String, String> options, String mode) { return level; }
}
