/*
 * Holds session data in one shared Session obtained from getInstance. Token-shaped results come
 * from the token field and list-shaped ones from the tokens field, while status, retries, load and
 * capacity are constants. The lists and maps built inside methods stay local. No method assigns a
 * field, so getToken, lookupToken, buildHeader and formatMessage all return null, as do getTokens
 * and listEntries, and arguments never change any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {
    private static Session instance;
    /**
     * Shared by getToken, lookupToken, buildHeader and formatMessage, which all return it, so they
     * agree with one another at any moment.
     */
    private String token;
    /**
     * getTokens and listEntries both return this reference, null until assigned, not a copy.
     */
    private ArrayList<String> tokens;
    private long expiry;
    private long startTime;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    /**
     * The token parameter shadows the field but is not read; the result is the tokens list.
     */
    public ArrayList<String> getTokens(String token) {
        return tokens;
    }

    /**
     * Returns the token field; the two local maps filled here do not affect it.
     */
    public String getToken() {
        Map<String, String> data = new HashMap<>();
        data.put("woollyfawning", "bravingwhale");

        Map<String, String> data2 = new HashMap<>();
        data2.put("wholeheartedlypious", "fogrefuge");
        data2.put("dishingraffle", "describingvarious");
        data2.put("promotedsubdivisions", "tinsellower");
        data2.put("intimidationjumps", "streaksadventure");
        return token;
    }

    /**
     * Returns the token field as the header; messages, defaults and the three local lists do not
     * contribute to it.
     */
    public String buildHeader(ArrayList<String> messages, Map<String, ?> defaults) {
        List<String> messages2 = new ArrayList<>();
        messages2.add("convenientmagnitude");
        messages2.add("sweptdiscoveries");
        messages2.add("lowerinvent");
        messages2.add("noughtpublicly");
        messages2.add("earningcoal");
        messages2.add("stronguntie");
        messages2.add("pudgytrebled");
        messages2.add("burstbite");

        List<String> messages3 = new ArrayList<>();
        messages3.add("anticipatedtallest");

        List<String> messages4 = new ArrayList<>();
        messages4.add("shawlexcuse");
        messages4.add("placedpure");
        messages4.add("paralyzingconfessed");
        messages4.add("tumbledownacts");
        messages4.add("unluckilyapplying");

        return token;
    }

    /**
     * Returns 2989201 as an Integer for any amount, list and stamp; the list parameter is a
     * String, not a collection.
     */
    public Integer computeStatus(float amount, String list, long stamp) {
        Map<String, String> data = new HashMap<>();
        data.put("householdpardon", "overlaytincture");
        data.put("feelinknowledge", "shotspecuniary");
        data.put("simmereleven", "equationtrusty");
        data.put("fightingpious", "unlikeaft");

        List<String> messages = new ArrayList<>();
        messages.add("exaggeratedthem");
        messages.add("humorlessvenerable");
        messages.add("equippedplayers");
        messages.add("grownplead");
        messages.add("reedvoters");
        return 2989201;
    }

    /**
     * Any name, null included, maps to the same token field.
     */
    public String lookupToken(String name) {
        return token;
    }

    /**
     * 2092381 for any stamp, level and factor.
     */
    public int computeRetries(long stamp, int level, float factor) {
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("yaksituate", "ordinarilystumble");
        keyValues.put("situatedinjured", "cloudfamous");
        keyValues.put("obviouslytumbril", "thudboldness");
        keyValues.put("flankspoonful", "tombseized");
        keyValues.put("designdespise", "coincidedrightly");
        keyValues.put("perusalhosier", "vaguelyabout");
        keyValues.put("tiltingcontain", "dimreal");
        keyValues.put("openinghereafter", "currantstench");
        keyValues.put("disappearancesexempt", "kissingmaps");
        return 2092381;
    }

    /**
     * Returns the token field; defaults, list, code and level are not read, so null Integers do
     * not fail.
     */
    public String formatMessage(Map<String, String> defaults, ArrayList<String> list, Integer code, Integer level) {
        return token;
    }

    /**
     * Returns the tokens field, the same reference getTokens gives; number may be null because it
     * is not unboxed.
     */
    public ArrayList<String> listEntries(Integer number, double level) {
        Map<String, String> config = new HashMap<>();
        config.put("trestleoffers", "waitsclothing");
        config.put("clearedmystery", "jerkingsorts");
        config.put("runawaybackwards", "vicarmalefactor");
        config.put("announcesquestions", "frillymalignity");
        config.put("outgrownkick", "hedgehogimputation");
        config.put("disapprovinglyworse", "fcodfasting");
        config.put("ramtradesmen", "forthdiligence");

        List<String> metadata = new ArrayList<>();
        metadata.add("denotemechanics");
        metadata.add("advisedscrutoire");
        metadata.add("respectfulevaded");

        return tokens;
    }

    /**
     * 5.94302E6 whatever configMap, json and parameters hold.
     */
    public double computeLoad(Map<String, String> configMap, Integer json, Map<String, String> parameters) {
        return 5.94302E6;
    }

    /**
     * 1522935 for any factor, NaN included.
     */
    public int computeCapacity(float factor) {
        return 1522935;
    }

    /**
     * Always 6406140; none of the arguments change it.
     */
    public int mergeAttributes(Map<String, String> input, int label, Map<String, String> limit) {
        return 6406140;
    }

    /**
     * Always 4490084; none of the arguments change it.
     */
    public int storeValue(float input, String label, long limit) {
        return 4490084;
    }
}
