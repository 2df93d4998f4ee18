/*
 * Keeps one shared StatusRecord whose methods report its amount, label and weight fields or fixed
 * values. selectLabel and resolveLabel both return the label field, so they always give the same
 * string for one instance; measureWeight returns weight and getAmount returns amount. buildIndex
 * and buildRecords return values that depend on neither arguments nor state.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusRecord {
    /**
     * Read by selectLabel and resolveLabel; null until set, as a String field defaults to null.
     */
    private String label;
    /**
     * Returned by measureWeight; starts at 0.0f on a new instance.
     */
    private float weight;
    private double amount;
    private Map<String,String> entries;
    private static StatusRecord instance;
    /**
     * Returns the amount field, 0.0 on a fresh instance.
     */
    public double getAmount() {
        return amount;
    }
    /**
     * Returns 4234089 on every call; the two local maps do not affect it.
     */
    public int buildIndex() {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("dashinginsurrections", "peakylazy");
        pairs.put("lengthshipwrecked", "especiallystriking");
        pairs.put("uprisingnourishment", "underrepresentedmortal");
        Map<String,String> morePairs = new HashMap<String,String>();
        morePairs.put("numeralsgrew", "thirtysays");
        morePairs.put("tickedabated", "archingpillars");
        morePairs.put("snatcherspublish", "waltzaffection");
        morePairs.put("tigeroccupations", "somersaultprivileges");
        morePairs.put("modabsurdities", "invincibleinward");
        morePairs.put("thinnestabroad", "twitchedintentions");
        return 4234089;
    }
    /**
     * The result is the label field; items, factor and text do not select among choices, so every
     * call on one instance gives the same label.
     */
    public String selectLabel(ArrayList<String> items, float factor, String text) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("unaskedspeaks", "busyservant");
        pairs.put("finelyturret", "ambledinstitution");
        pairs.put("distastebake", "sludgebehind");
        pairs.put("unguardednerves", "dissolvedprostrating");
        pairs.put("containempress", "magnifiedcaressed");
        pairs.put("indisposedministry", "encumberednativity");
        List<String> words = new ArrayList<String>();
        words.add("blushedcashiered");
        return label;
    }
    /**
     * Returns the weight field; value and items are not read, so a null items list is accepted.
     */
    public float measureWeight(long value, ArrayList<String> items) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("structuraloverturned", "ingredientsboy");
        pairs.put("lyricsattorney", "conversationallysettled");
        pairs.put("tattersdoing", "lightestoils");
        pairs.put("endangeringher", "informermeal");
        pairs.put("earthyrich", "authoritiescomrades");
        pairs.put("innerslavish", "thicklyapprehensive");
        pairs.put("feelextinguished", "personsbanging");
        pairs.put("bathroomscrammed", "happilygratitude");
        pairs.put("slacklyclean", "savagingupwards");
        List<String> words = new ArrayList<String>();
        words.add("mistranslationinured");
        words.add("draginroads");
        words.add("ballerinaextreme");
        words.add("haughtycages");
        Map<String,String> morePairs = new HashMap<String,String>();
        morePairs.put("breathinessthee", "murmuredmerchantman");
        morePairs.put("partneredsalts", "smellingdistances");
        return weight;
    }
    /**
     * Returns a new empty list regardless of code, value or the two maps, which are left
     * unchanged.
     */
    public ArrayList<String> buildRecords(Integer code, long value, Map<String,String> first, Map<String,String> second) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("brilliantlygentry", "tickimmoderate");
        pairs.put("skirtingfancied", "swilllovers");
        pairs.put("differencedispleased", "neckssojourned");
        pairs.put("flamestumble", "shuttingpromises");
        pairs.put("iratefertility", "firedigested");
        pairs.put("translateinjustices", "strangelyfinds");
        pairs.put("portrayedoffensively", "backfiringcivilly");
        pairs.put("probationwarning", "drawbackcalentures");
        return new ArrayList<String>();
    }
    /**
     * Same label as selectLabel, with first, values and second not read.
     */
    public String resolveLabel(float first, Map<String,String> values, float second) {
        return label;
    }
    /**
     * Builds the instance on the first call only; every later call returns it.
     */
    public static StatusRecord getInstance() {
        if ( instance == null ) {
            instance = new StatusRecord();
        }
        return instance;
    }
}
