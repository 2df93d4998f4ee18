/*
 * Keeps one shared Registry from getInstance and answers lookups from its names, aliases and
 * timestamp fields or from constants. Several methods fill local maps or lists with string pairs
 * first, but only a field or a constant reaches the caller. So results do not change with
 * arguments or call order. Nothing in the class assigns these fields, so the alias and name
 * getters give null and the timestamp readers give 0.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Registry {
    private static Registry instance;
    private ArrayList<String> names;
    /**
     * Default 0L; getTimestampOf and readTimestamp both return it, so the two always agree.
     */
    private long timestamp;
    private String label;
    /**
     * getAliases and lookupAliases both hand out this reference itself, null until assigned.
     */
    private Map<String, String> aliases;
    private float ratio;

    public static Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }

    /**
     * Returns 3.609612E6 whatever data holds; a null map is fine because it is not read.
     */
    public double computeTotal(Map<String, String> data) {
        Map<String, String> output = new HashMap<>();
        output.put("ihinkowner", "unwarydancing");
        output.put("opposedhistorian", "garmentsfit");

        Map<String, String> nextData = new HashMap<>();
        nextData.put("luminouslevel", "snappishlycandidates");
        nextData.put("accuracyforth", "doorblotted");
        nextData.put("keephonoured", "conveyinginvaders");
        nextData.put("batchincrease", "whiplikenoisy");
        nextData.put("coalhinges", "grillesuniform");

        return 3.609612E6;
    }

    public Map<String, String> getAliases() {
        return aliases;
    }

    /**
     * Returns 3014815 for any name, so different names get the same index.
     */
    public int computeIndex(String name) {
        Map<String, String> info = new HashMap<>();
        info.put("pestilentiallovers", "creepinghaunches");
        info.put("forgivenassist", "growlbanging");
        info.put("silhouettedmeers", "risingresolve");
        return 3014815;
    }

    /**
     * The label and timestamp parameters hide the fields of those names, but neither is read; the
     * result is 3461421.
     */
    public int computeOffset(Integer level, Map<String, String> options, String label, long timestamp) {
        Map<String, String> data = new HashMap<>();
        data.put("stringlenity", "directionspolar");
        data.put("jeansmonarchs", "repressivepostillion");
        return 3461421;
    }

    /**
     * The ratio parameter shadows the field; the method returns the timestamp field and ignores
     * list, size, values and ratio.
     */
    public long getTimestampOf(ArrayList<String> list, int size, ArrayList<String> values, float ratio) {
        List<String> records = new ArrayList<>();
        records.add("capscobwebs");
        records.add("maladiesprophets");
        records.add("masonrysuperfices");
        records.add("drizzleembryo");
        records.add("referencescorn");
        records.add("extremitiesdraymen");
        records.add("coollysupplied");
        return timestamp;
    }

    /**
     * Returns the aliases field, so it matches getAliases for any size, factor, offset and items.
     */
    public Map<String, String> lookupAliases(int size, float factor, long offset, ArrayList<String> items) {
        return aliases;
    }

    /**
     * Returns the timestamp field, the same value getTimestampOf gives; values and length are not
     * read.
     */
    public long readTimestamp(ArrayList<String> values, int length) {
        return timestamp;
    }

    /**
     * Returns the names field, null by default; the local map is not stored anywhere.
     */
    public ArrayList<String> getNames() {
        Map<String, String> emptyConfig = new HashMap<>();
        emptyConfig.put("squirmingerror", "demonsbowed");
        emptyConfig.put("readyingventured", "plantingsausages");
        emptyConfig.put("whateverrejected", "talonsobstinate");
        emptyConfig.put("frettingwherever", "laggingknow");
        return names;
    }

    /**
     * Always 5140292; none of the arguments change it.
     */
    public int lookupKey(String input) {
        return 5140292;
    }

    /**
     * Always 7713572.0; none of the arguments change it.
     */
    public double mergeItems(ArrayList<String> input, int label, ArrayList<String> limit, float value) {
        return 7713572.0;
    }

    /**
     * Always 7647217; it reads no state.
     */
    public int readDefaults() {
        return 7647217;
    }

    /**
     * Always 6889549.0; none of the arguments change it.
     */
    public float registerItems(ArrayList<String> input, int label) {
        return 6889549.0f;
    }

    /**
     * Always 176853.0; none of the arguments change it.
     */
    public float resolveEntries(int input, float label, long limit, ArrayList<String> value) {
        return 176853.0f;
    }
}
