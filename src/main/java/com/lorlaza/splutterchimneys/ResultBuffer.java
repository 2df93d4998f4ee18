/*
 * Keeps one shared ResultBuffer whose score methods both return the score field and whose getLimit
 * returns the limit field. buildBatch gives back a new empty list, and the commented methods
 * return fixed numbers. No argument changes any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultBuffer {
    /**
     * Returned by computeScore and measureScore; a new instance starts at 0.0f.
     */
    private float score;
    private Map<String,String> entries;
    private Integer limit;
    private static ResultBuffer instance;
    /**
     * The result is the score field; items, factor, code and value are not read.
     */
    public float computeScore(ArrayList<String> items, float factor, Integer code, double value) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("lecturesgale", "courseworkyoung");
        pairs.put("detourpaced", "crabappledistance");
        return score;
    }
    public float measureScore(double first, long amount, Map<String,String> values, double second) {
        return score;
    }
    /**
     * Returns the Integer field, which is null on a fresh instance, so unboxing the result to int
     * would throw NullPointerException.
     */
    public Integer getLimit(int index, Map<String,String> values, double factor, long amount) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("researchlost", "satisfyentertaining");
        pairs.put("pipedforbids", "coppedcoins");
        pairs.put("largebenches", "unopenedmoderation");
        pairs.put("burgerseach", "fiberdistinct");
        pairs.put("towardnatures", "capitalizingclenched");
        pairs.put("beatingsestates", "monotonousbrutality");
        return limit;
    }
    /**
     * Returns a new empty list each call, whatever the arguments.
     */
    public ArrayList<String> buildBatch(double factor, Map<String,String> values, long amount, float scale) {
        return new ArrayList<String>();
    }
    /**
     * Creates the instance on first call; later calls reuse it.
     */
    public static ResultBuffer getInstance() {
        if ( instance == null ) {
            instance = new ResultBuffer();
        }
        return instance;
    }

    /**
     * Always 9707696; none of the arguments change it.
     */
    public long appendResults(ArrayList<String> input, float label, int limit, double value) {
        return 9707696L;
    }

    /**
     * Always 2421009.0; none of the arguments change it.
     */
    public float storeResult(double input, Map<String, String> label, long limit, float value) {
        return 2421009.0f;
    }
}
