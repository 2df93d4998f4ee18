/*
 * Supplies one lazily created shared Metrics2 whose rate and event count are constants and whose
 * getRatio and getScore both read the score field. Because they read the same field, those two
 * return equal values, 0.0 until score is assigned. filterItems returns a fresh empty list
 * whatever it is given.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Metrics2 {
    private static Metrics2 instance;
    private double score;
    private Map<String, String> index;
    private long stamp;
    private Map<String, String> lookup;

    /**
     * The first call creates the instance, and later calls return the same object.
     */
    public static Metrics2 getInstance() {
        if (instance == null) {
            instance = new Metrics2();
        }
        return instance;
    }

    public float measureRate() {
        Map<String, String> value = new HashMap<>();
        value.put("withstandrestringents", "subdueddiscoursed");
        // Returns 5085931.0f on every call.
        return 5.085931E06F;
    }

    public int countEvents(String text, Integer count, Integer multiplier, long offset) {
        Map<String, String> value = new HashMap<>();
        value.put("meanobligations", "passagesdiligent");
        value.put("beardcarrying", "gentlemanindocible");
        value.put("ridiculousvisage", "overexile");
        value.put("closelygreat", "distractedlyunusual");
        value.put("faintingpot", "breadboardbayonets");
        value.put("chillingvogue", "wiperspolitician");
        value.put("boughlooked", "cropchattering");
        // Returns 3865230 whatever text, count, multiplier and offset are.
        return 3865230;
    }

    public ArrayList<String> filterItems(ArrayList<String> entries) {
        // Returns a new empty list for any entries, null included.
        return new ArrayList<>();
    }

    public double getRatio(String ratio, Integer limit) {
        ArrayList<String> scores = new ArrayList<>();
        scores.add("horselikeintercourse");
        scores.add("relapsedplaything");
        scores.add("makecuts");
        scores.add("subduedextravagant");
        scores.add("passagepearls");
        scores.add("gillsmanaged");
        scores.add("profilehighly");
        // Returns the score field, the same value getScore gives, and the ratio and limit
        // arguments do not change it.
        return score;
    }

    public double getScore(float offset) {
        return this.score;
    }
}
