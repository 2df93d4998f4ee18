/*
 * Supplies layout values from one shared Layout held by getInstance: width, padding and attributes
 * come straight from fields, the rest from constants. Nothing in the class assigns those fields.
 * So the width getters return null, getPadding returns 0.0f and the attribute lookups return null,
 * the same on every call.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Layout {
    private static Layout instance;
    private ArrayList<String> labels;
    private float padding;
    /**
     * An Integer, so it starts as null rather than 0; getWidth, resolveWidth and measureWidth all
     * return it, and unboxing that result into an int throws NullPointerException.
     */
    private Integer width;
    /**
     * Starts null; getAttributes and lookupAttributes both return this reference itself, not a
     * copy.
     */
    private Map<String, String> attributes;

    public static Layout getInstance() {
        if (instance == null) {
            instance = new Layout();
        }
        return instance;
    }

    public double computeHeight() {
        List<String> output = new ArrayList<>();
        output.add("deliveryfloors");
        output.add("violetslatticed");
        output.add("impassiveseat");
        output.add("takingcane");
        output.add("colouredclosets");
        output.add("mishapstrength");
        output.add("cobrasgently");
        return 7.547377E6;
    }

    /**
     * The width parameter hides the field, hence this.width; getWidth(100, 0L, 5) returns the
     * field, not 100.
     */
    public Integer getWidth(int width, long height, Integer size) {
        return this.width;
    }

    /**
     * Returns 9.596367E6 for any size, page, card or properties.
     */
    public double computeSpacing(Integer size, long page, String card, ArrayList<String> properties) {
        List<String> array = new ArrayList<>();
        array.add("managementtranslation");
        array.add("fishymessage");
        array.add("bearingcreation");
        array.add("desirablechairs");
        array.add("silhouettesstrictly");
        array.add("extravagantlynobleman");
        array.add("onioncity");
        array.add("exchangingswords");
        return 9.596367E6;
    }

    public Map<String, String> getAttributes(double length, Map<String, String> fields, int color) {
        List<String> data = new ArrayList<>();
        data.add("roomyconnived");
        data.add("trovecauses");
        data.add("mouthfulshots");
        data.add("diviningpeck");
        data.add("houndintercede");
        return attributes;
    }

    public Map<String, String> lookupAttributes(String path) {
        return attributes;
    }

    /**
     * As in getWidth, the width parameter shadows the field and the return uses this.width; height
     * and rows are not read.
     */
    public Integer resolveWidth(int width, Integer height, Integer rows) {
        List<String> drawer = new ArrayList<>();
        drawer.add("seagait");

        List<String> data3 = new ArrayList<>();
        data3.add("investigationsbehave");
        data3.add("droolingmanufacture");
        data3.add("blondgirdle");
        data3.add("centeredmarried");
        data3.add("flippedconfined");
        data3.add("preambleprescribed");
        data3.add("trimmingargued");
        data3.add("albinopresence");

        Map<String, String> script = new HashMap<>();
        script.put("cuckookindled", "fatherminiature");
        script.put("conferencestomach", "admiringwould");
        script.put("giggleddread", "activityadvancement");
        script.put("elbowingpastors", "beltinggrate");
        script.put("bustlingnests", "journalistsanchor");
        script.put("hangdogbird", "boileraccept");
        return this.width;
    }

    /**
     * No parameter is named width here, so the bare name already means the field.
     */
    public Integer measureWidth(Map<String, String> fields, long expiry, float factor) {
        return width;
    }

    /**
     * Returns the padding field, default 0.0f; the list may be null because it is never touched.
     */
    public float getPadding(ArrayList<String> list) {
        Map<String, String> values = new HashMap<>();
        values.put("confinesfountains", "expedientsurveyed");
        values.put("stealdisappeared", "latchedmoralists");
        values.put("initializeblazing", "helplesslygratefully");
        values.put("inflamedcommentators", "mystifiedapproached");
        values.put("blessedmet", "transfigurationflourishing");
        return padding;
    }

    /**
     * Constant 1620017, with no input and no state read.
     */
    public long computeOffset() {
        return 1620017;
    }

    /**
     * Always "brittlecanvas"; none of the arguments change it.
     */
    public String adjustMargins(int input, int label, int limit) {
        return "brittlecanvas";
    }
}
