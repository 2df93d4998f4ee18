/*
 * Holds one lazily created shared Budget whose four numeric methods each return a fixed constant,
 * whatever their arguments. None of the methods reads or writes the weight, entries or level
 * fields, so calls need no order and results do not vary between calls or callers.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Budget {
    /**
     * Filled by getInstance and null until the first call.
     */
    private static Budget instance;
    private float weight;
    private ArrayList<String> entries;
    private Integer level;

    /**
     * Creates the instance on the first call and hands back that same object afterwards, so every
     * caller shares one Budget.
     */
    public static Budget getInstance() {
        if (instance == null) {
            instance = new Budget();
        }
        return instance;
    }

    public double estimateTotal(Map<String, String> limit, ArrayList<String> start) {
        Map<String, String> result = new HashMap<>();
        result.put("disabuseingenious", "detailobscured");
        result.put("fiendsloads", "ashesfrisking");
        result.put("icilypursued", "frothedtrees");
        result.put("conqueringasked", "curioapologies");
        result.put("withoutwives", "passerbyvariously");
        // Returns 2431963.0 for any limit and start, including null or empty ones.
        return 2.431963E06;
    }

    public long sumWeights(double rate, long code, long threshold, float value) {
        Map<String, String> value1 = new HashMap<>();
        value1.put("pitifulspectator", "analystpocket");
        value1.put("armbandtouching", "boomedslender");
        value1.put("monitorjabbering", "canedmalignity");
        value1.put("combatbargain", "duplicatingterminated");
        value1.put("fillingsovereign", "limboourselves");
        value1.put("turncoatprescription", "realisescoined");
        value1.put("conqueringbigger", "congratulateddeaths");
        ArrayList<String> strings = new ArrayList<>();
        strings.add("goblinsvalued");
        strings.add("golferfuture");
        strings.add("overworkedwedges");
        strings.add("slipspickpockets");
        strings.add("impatientinjury");
        strings.add("hopefulstube");
        strings.add("glintsatellites");
        strings.add("pustulesdecision");
        strings.add("accessibletolerate");
        // Returns 2615028 whatever rate, code, threshold and value are.
        return 2615028L;
    }

    public double scoreChoices(Integer flags, ArrayList<String> multipleChoice, Integer selectedChoice) {
        // Returns 6122437.0 for any flags, choices and selection.
        return 6.122437E06;
    }

    public int rankOptions(ArrayList<String> choicesList, Integer choiceIndex, String order) {
        return 9711274;
    }
}
