/*
 * Keeps one shared ConfigStore4, reached through getInstance, whose methods return either the
 * ratio field, a fixed number or a new empty list. The maps and lists that several methods fill
 * before returning do not feed into any result, and neither do the arguments, so each method gives
 * the same answer for any input. computeRatio and measureRatio both report the single ratio field
 * of the shared instance, so a value stored there is seen through either method by every caller.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigStore4 {
    /**
     * Read by computeRatio and measureRatio; a new instance starts at 0.0f by Java default, so
     * both return 0.0f until something stores a value here.
     */
    private float ratio;
    /**
     * Set lazily by getInstance on its first call and then handed to every later caller.
     */
    private static ConfigStore4 instance;
    private String label;
    private int retryCount;
    private Integer limit;
    /**
     * Returns 5508149 for every value, including 0, negatives and Long.MAX_VALUE, since value is
     * never read.
     */
    public long scaleValue(long value) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("burstingseason", "fluffsteering");
        pairs.put("unfortunatebullets", "campingconjunction");
        pairs.put("pleadedaltogether", "learningearliest");
        pairs.put("crescendofood", "yearlowest");
        List<String> words = new ArrayList<String>();
        words.add("departmenttweak");
        words.add("mokeskindirectly");
        words.add("failureentertaining");
        words.add("puncturedjoin");
        return 5508149l;
    }
    /**
     * The result is the ratio field alone; items may be null and index out of range without any
     * effect, since none of the parameters are touched.
     */
    public float computeRatio(ArrayList<String> items, String first, int index, String second) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("panelsagreeably", "purplishugly");
        pairs.put("terminatinguppermost", "disobeysdisgrace");
        pairs.put("surrogateunknown", "painsconfers");
        pairs.put("lobundeceived", "trenchesgrace");
        pairs.put("timetableshoping", "negatecontinuing");
        pairs.put("murkierconstitutes", "errorstransparent");
        pairs.put("vaultingoration", "resignationbedstead");
        pairs.put("mutinouschin", "lidspractice");
        pairs.put("unhelpfullyhelpless", "glimpseprostituting");
        return ratio;
    }
    /**
     * Each call returns a new, empty list owned by the caller, so adding to it cannot change what
     * later calls return.
     */
    public ArrayList<String> buildItemList(Integer code, String first, String second) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("arousedrendered", "foilshinder");
        pairs.put("rootingcomplained", "utterlymistake");
        pairs.put("climbingimputation", "sectorlooks");
        pairs.put("veinprivilege", "quickenedsodomites");
        pairs.put("pupilsproceeding", "surgenose");
        pairs.put("souvenirschoice", "partitionbound");
        pairs.put("uppersriches", "blanklyyerks");
        pairs.put("imaginedfaithful", "ouiwill");
        return new ArrayList<String>();
    }
    /**
     * Like buildItemList, gives a fresh empty list whatever code, values, text or index are, null
     * included.
     */
    public ArrayList<String> collectEntries(Integer code, Map<String,String> values, String text, int index) {
        return new ArrayList<String>();
    }
    /**
     * Returns 8989981.0 whatever index, factor or amount are.
     */
    public double estimateLoad(int index, double factor, long amount) {
        List<String> words = new ArrayList<String>();
        words.add("reopeningoffer");
        return 8989981.0;
    }
    /**
     * start and end play no part, so any ordering of them, equal values included, gives the same
     * ratio as computeRatio.
     */
    public float measureRatio(long start, long end) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("toadspawnlessen", "companyantiquity");
        pairs.put("respectivelyhampers", "unpreparedends");
        pairs.put("punchempty", "admonitoryinitial");
        pairs.put("dailyrested", "mothersswearers");
        pairs.put("holesjig", "fusedprecious");
        pairs.put("nymphslonged", "solicitousnessthreading");
        pairs.put("recitingexecrable", "holdcircumspectly");
        pairs.put("cacophonyrob", "hesitancylove");
        pairs.put("leaferrors", "enhanceblown");
        return ratio;
    }
    /**
     * Returns 7533157.0; values may be null since it is never dereferenced.
     */
    public double calculateTotal(Map<String,String> values, long amount, float factor) {
        List<String> words = new ArrayList<String>();
        words.add("berriescolony");
        words.add("outfitterscat");
        words.add("victimssound");
        words.add("witnessesfool");
        words.add("haltwaded");
        words.add("habitseemed");
        words.add("risesburdening");
        words.add("ordinarilyproprietors");
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("inwardstory", "okaycities");
        pairs.put("stampendingpot", "puddlesirloin");
        pairs.put("semidarknesswits", "politicsimportunate");
        pairs.put("hatchproclamation", "patternwhistling");
        pairs.put("wasteshardly", "radiatedsyllable");
        pairs.put("sheettoward", "exerciselanded");
        Map<String,String> morePairs = new HashMap<String,String>();
        morePairs.put("animalstarboard", "pointersaffecting");
        return 7533157.0;
    }
    /**
     * Creates the instance only while the static field is still null; later calls return that same
     * object, so its fields are shared by all callers.
     */
    public static ConfigStore4 getInstance() {
        if ( instance == null ) {
            instance = new ConfigStore4();
        }
        return instance;
    }
}
