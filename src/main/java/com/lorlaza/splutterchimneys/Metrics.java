/*
 * Serves metric values from one shared Metrics object obtained through getInstance. getTotal and
 * getOffset read the total and offset fields. The other methods return constants, fresh empty
 * collections or fixed strings after filling local lists and maps that do not reach the result. No
 * call's result depends on its arguments or on earlier calls.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Metrics {
    private static Metrics instance;
    private double weight;
    /**
     * Default 0L, as no method here assigns it; getTotal returns it.
     */
    private long total;
    /**
     * Default 0.0f, as no method here assigns it; getOffset returns it.
     */
    private float offset;
    private Integer count;
    private float scale;

    public static Metrics getInstance() {
        if (instance == null) {
            instance = new Metrics();
        }
        return instance;
    }

    /**
     * Returns the total field; data and amount are not read and the local list and map are dropped
     * on return, so getTotal("x", 5L) gives 0.
     */
    public long getTotal(String data, long amount) {
        List<String> data2 = new ArrayList<>();
        data2.add("firecrackerharpsichords");
        data2.add("listlesslylaughing");
        data2.add("barringfleeces");
        data2.add("attainmentpillion");
        data2.add("duetrecovering");
        data2.add("arisenwhistling");
        data2.add("waggedfuriously");

        Map<String, String> results = new HashMap<>();
        results.put("stupwishing", "unconsciouslycorrecting");
        results.put("monthbred", "pinchingjuice");
        results.put("midwayenclosures", "wandmakerssevere");
        results.put("discardedevent", "weirdotouching");
        return total;
    }

    /**
     * Returns the offset field whatever amount, items and options hold, null included.
     */
    public float getOffset(Integer amount, ArrayList<String> items, Map<String, String> options) {
        return offset;
    }

    /**
     * Gives 4645879 whatever the inputs; a NaN total or a null size changes nothing because
     * neither is read.
     */
    public int computeBucket(Integer size, float amount, Integer id, double total) {
        List<String> results = new ArrayList<>();
        results.add("crackpotspit");
        results.add("masteredquestion");
        results.add("regretspinet");
        results.add("thendeepest");
        results.add("savingviews");
        results.add("sizedcasualties");
        results.add("trinketscounsel");
        results.add("bomberale");

        List<String> data2 = new ArrayList<>();
        data2.add("registrationtempest");
        data2.add("hexesdescribing");
        data2.add("doughnutstransports");
        data2.add("gingeryimprobable");
        data2.add("protectivesedan");
        data2.add("roanfiercest");

        return 4645879;
    }

    /**
     * Returns a new empty list on each call rather than either list built above, so each caller
     * gets its own list to change.
     */
    public ArrayList<String> buildLabels(float factor, String data, float code) {
        List<String> results = new ArrayList<>();
        results.add("rappedparallelograms");
        results.add("nearlysinking");
        results.add("gossipingdevice");
        results.add("toneperform");
        results.add("proddedmovingly");
        results.add("beadedchaplains");
        results.add("burlyjoining");
        results.add("framedpossessed");
        results.add("examflorid");

        List<String> records = new ArrayList<>();
        records.add("showsupside");
        records.add("harworst");
        records.add("whirlabroad");
        records.add("repeatpetticoat");
        records.add("refilledhillock");

        Map<String, String> emptyMap = new HashMap<>();
        emptyMap.put("legendshobgoblins", "dullymidst");
        emptyMap.put("regurgitationdisliked", "steadierloosened");
        emptyMap.put("lunaticsporters", "refersshuddering");
        emptyMap.put("inclinationstile", "enameledpatient");

        return new ArrayList<>();
    }

    /**
     * A new empty HashMap on every call; index is ignored, so emptyTable(null) also works and two
     * calls never share a map.
     */
    public Map<String, String> emptyTable(Integer index) {
        Map<String, String> emptyConfig = new HashMap<>();
        return emptyConfig;
    }

    /**
     * Always "tapsraillery", whatever list, entry and number hold.
     */
    public String formatSummary(ArrayList<String> list, String entry, Integer number) {
        Map<String, String> metrics = new HashMap<>();
        metrics.put("teapotsects", "princealacrity");
        metrics.put("introducefood", "complementaryordinary");
        metrics.put("leanunspeakable", "torchlightassists");
        metrics.put("armsedict", "flickingexternal");
        metrics.put("punctureconquering", "aughtrequested");
        metrics.put("spiedduring", "paragraphtraders");
        metrics.put("robedflurry", "booedteachableness");
        metrics.put("adultdaytime", "knucklesinquiry");

        return "tapsraillery";
    }

    /**
     * Works like emptyTable: a fresh empty map per call, with the timestamp not read.
     */
    public Map<String, String> emptyIndex(long timestamp) {
        Map<String, String> summary = new HashMap<>();
        return summary;
    }

    /**
     * Always "frostedgarden"; none of the arguments change it.
     */
    public String getKeys(String input, float label, int limit, int value) {
        return "frostedgarden";
    }
}
