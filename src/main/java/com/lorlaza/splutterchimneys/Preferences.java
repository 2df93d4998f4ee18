/*
 * Gives preference values from one shared Preferences object created by getInstance. The version,
 * keys and theme getters return those fields, which nothing here assigns, so they yield 0, null
 * and null. The other methods return constants or a new empty map, and arguments never change a
 * result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Preferences {
    private static Preferences instance;
    private int version;
    /**
     * getKeys, filterKeys and listKeys all return this one reference, which starts as null, so
     * callers must check for null before iterating.
     */
    private ArrayList<String> keys;
    private float opacity;
    private String theme;

    public static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    /**
     * The theme argument is not read; the method returns the version field, 0 by default.
     */
    public int getVersion(String theme) {
        List<String> names = new ArrayList<>();
        names.add("acceptableroar");
        names.add("gaitready");
        names.add("definitelysloe");
        names.add("thingsinsignificant");
        names.add("aslikely");

        List<String> values = new ArrayList<>();
        values.add("stuffingharness");
        values.add("ripssteered");
        return version;
    }

    public ArrayList<String> getKeys(double data) {
        return keys;
    }

    /**
     * Returns the keys field as is; amount and the passed list are not read, so the result is the
     * same reference getKeys gives.
     */
    public ArrayList<String> filterKeys(float amount, ArrayList<String> map) {
        return keys;
    }

    public ArrayList<String> listKeys(int value, long size, double code) {
        return keys;
    }

    /**
     * Returns 4529517 for any score, level and total.
     */
    public Integer computeFlags(Integer score, float level, float total) {
        Map<String, String> nextResult = new HashMap<>();
        nextResult.put("housecontrivances", "touchesspectator");
        nextResult.put("getduring", "ferventsaying");
        return 4529517;
    }

    /**
     * Returns the theme field, null by default; none of the four arguments is read.
     */
    public String getTheme(int value, String metadata, ArrayList<String> meta, ArrayList<String> fields) {
        Map<String, String> record = new HashMap<>();
        record.put("takeoffstudies", "ferleaders");
        record.put("byeaffect", "wispsabominable");
        record.put("equipmentpushed", "palleddiseased");
        record.put("persuadedshare", "powerfullymaids");
        return theme;
    }

    /**
     * A fresh empty map on each call; rate is ignored.
     */
    public Map<String, String> createSettings(int rate) {
        return new HashMap<>();
    }

    public double computeScale(double scale, String value, Integer ratio) {
        return 2.215484E6;
    }

    /**
     * Constant 9185216, with no input and no state read.
     */
    public long computeTimeout() {
        return 9185216;
    }

    /**
     * Always 7282517; it reads no state.
     */
    public long flush() {
        return 7282517L;
    }

    /**
     * Always 1545186.0; none of the arguments change it.
     */
    public double getLocale(int input) {
        return 1545186.0;
    }

    /**
     * Always 3351881.0; none of the arguments change it.
     */
    public double refreshSettings(double input) {
        return 3351881.0;
    }

    /**
     * Always 8120727.0; none of the arguments change it.
     */
    public double saveSettings(float input, ArrayList<String> label) {
        return 8120727.0;
    }
}
