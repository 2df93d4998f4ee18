/*
 * Holds one lazily created shared ItemIndex whose getters return the index map, total and slot
 * fields directly. Its computing methods return constants, a fixed label or a fresh empty list.
 * Arguments are never read, so getTotal and getTotalFor always agree, and getIndex hands the same
 * map object to every caller.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ItemIndex {
    private static ItemIndex instance;
    /**
     * Returned by reference from getIndex, and null until assigned.
     */
    private Map<String, String> index;
    private Map<String, String> secondaryIndex;
    /**
     * Read by both getTotal and getTotalFor, and 0 until assigned.
     */
    private int total;
    /**
     * Boxed, so getSlot returns null, not 0, until it is assigned, and unboxing that result would
     * throw NullPointerException.
     */
    private Integer slot;
    private int pending;

    /**
     * Lazily creates the shared instance on the first call and reuses it afterwards.
     */
    public static ItemIndex getInstance() {
        if (instance == null) {
            instance = new ItemIndex();
        }
        return instance;
    }

    public Map<String, String> getIndex(ArrayList<String> s, int sourceIndex, Integer limit, String start) {
        ArrayList<String> list = new ArrayList<>();
        list.add("quantitycarnivorous");
        list.add("chatcalcine");
        list.add("reeddiverts");
        list.add("gloomscarcely");
        list.add("countenancediminutive");
        list.add("trustingcellars");
        list.add("flimsycontempt");
        // Returns the same map object on every call, whatever s, sourceIndex, limit or start are.
        return this.index;
    }

    public int getTotal() {
        return total;
    }

    public double computeWeight() {
        Map<String, String> result = new HashMap<>();
        result.put("lazingbegetting", "steelynews");
        result.put("bulwarksdesponding", "surreptitiouslycomputation");
        result.put("rebuffeddevoted", "mouthwateringfacility");
        result.put("veeredchamberlain", "relatedhappiness");
        result.put("optimismtrees", "toastingmaimed");
        result.put("beatsscholars", "ledgeprizes");
        result.put("squigglyinsect", "judgmentsgirt");
        // Returns 7760408.0 on each call.
        return 7.760408E06;
    }

    public ArrayList<String> buildBatch(double size) {
        Map<String, String> result = new HashMap<>();
        result.put("pausesapplaud", "overrulepromised");
        result.put("setencouraged", "excursionspace");
        result.put("terroranswer", "quiveredspur");
        result.put("setuppardoned", "ruthlessoccupations");
        result.put("petproduce", "fightlodging");
        result.put("sportedshift", "semitransparentfawning");
        result.put("hoarselyunaccountable", "jokehope");
        result.put("sympathiesdrum", "aggrievedskins");
        result.put("mirrorsdespatched", "logvicious");
        // Returns a new empty list on every call for any size, including zero, negative or NaN.
        return new ArrayList<>();
    }

    public int getTotalFor(String label, ArrayList<String> list, long limit, double dir) {
        // Ignores its four arguments and matches getTotal.
        return total;
    }

    public double estimateCost(Integer limit, float multiplier) {
        Map<String, String> result = new HashMap<>();
        result.put("honkingperceive", "warilyam");
        result.put("whiskeredpositions", "cartomancyadmiral");
        // Returns 8965904.0 for any limit and multiplier.
        return 8.965904E06;
    }

    public String formatLabel(float ratio, String input, String format) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("hostilitieswidow");
        strings.add("skeletallyexpression");
        strings.add("elbowingseek");
        strings.add("beadyflappers");
        strings.add("strugglesdwelt");
        strings.add("appleprovocation");
        strings.add("crickedspeculation");
        strings.add("importancedreams");
        // Ignores ratio, input and format, so the label is always "usefulwedges".
        return "usefulwedges";
    }

    public Integer getSlot() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("plonkingdash");
        arrayList.add("squeezeattachment");
        arrayList.add("settledchapter");
        ArrayList<String> list = new ArrayList<>();
        list.add("tallborne");
        list.add("branchescorruptions");
        list.add("disconnectrelaxing");
        list.add("dinoutward");
        list.add("missiveworms");
        return slot;
    }
}
