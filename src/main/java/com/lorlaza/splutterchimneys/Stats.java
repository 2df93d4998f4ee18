/*
 * Provides statistics from one shared Stats object obtained through getInstance. getTotal and
 * getMean return the total and mean fields, which no method here assigns, so they read 0 and 0.0.
 * createIndex returns a fresh empty map, and no argument changes any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Stats {
    private static Stats instance;
    /**
     * Default 0.0, as nothing in the class assigns it; getMean returns it.
     */
    private double mean;
    private long total;
    private int size;
    private double deviation;

    public static Stats getInstance() {
        if (instance == null) {
            instance = new Stats();
        }
        return instance;
    }

    /**
     * Returns the total field, 0 by default; limit, metadata, list and code are not read.
     */
    public long getTotal(int limit, Map<String, String> metadata, ArrayList<String> list, int code) {
        ArrayList<String> dataSet = new ArrayList<>();
        dataSet.add("speculatingdepends");
        dataSet.add("oytcreature");
        return total;
    }

    /**
     * Returns a new empty map, not configMap with its seven entries, so each call's result is
     * independent of the others.
     */
    public Map<String, String> createIndex(double offset, double limit) {
        HashMap<String, String> configMap = new HashMap<>();
        configMap.put("shiftpolluted", "momentarydreamt");
        configMap.put("resignedaffirm", "lionsvehicles");
        configMap.put("fluttermend", "sickeninglyneighbourhoods");
        configMap.put("bedspreadknife", "peeleddisputes");
        configMap.put("regulationsremain", "sinistertruth");
        configMap.put("lickingamiable", "balloonpomp");
        configMap.put("attemptthrone", "witchardboards");
        return new HashMap<>();
    }

    /**
     * The size parameter shadows the field; the method returns the mean field, 0.0 by default, for
     * any stamp, items, size and ratio.
     */
    public double getMean(long stamp, ArrayList<String> items, int size, double ratio) {
        Map<String, String> dataTable = new HashMap<>();
        dataTable.put("spitwell", "potentiallywalk");
        dataTable.put("amountperfect", "causesmetamorphosed");
        dataTable.put("kindlycentre", "conclusionsenergy");
        dataTable.put("unhamperedexpostulations", "unlessseashore");
        dataTable.put("localworkman", "pinaforewealth");
        dataTable.put("climateofficiously", "aquiredgroveling");
        dataTable.put("employedlinked", "topproposing");
        dataTable.put("powerlessvolumes", "boundedforgotten");
        return mean;
    }

    /**
     * Always 1542154; none of the arguments change it.
     */
    public long computeVariance(double input, double label) {
        return 1542154L;
    }
}
