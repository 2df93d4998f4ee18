/*
 * Keeps one lazily created shared Inventory whose getters hand back the stamp, baseline and queue
 * fields unchanged and ignore their arguments. The stock, scoring and counting methods return
 * fixed constants, and the index, lookup and grouping methods return a fresh empty map. No method
 * assigns a field, so calling setBaseline or addStock leaves what getBaseline and getStamp return
 * as it was.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private static Inventory instance;
    /**
     * Returned as-is by getQueue, and null until assigned, so callers of getQueue must handle
     * null.
     */
    private ArrayList<String> queue;
    /**
     * Read by both getStamp and getStampFor, and 0 until assigned, as a long defaults to 0.
     */
    private long stamp;
    private Integer level;
    /**
     * Shared by getBaseline and getBaselineAt, so both return the same value, 0.0f until assigned.
     */
    private float baseline;

    /**
     * Creates the single instance on the first call, and later calls return that same object.
     */
    public static Inventory getInstance() {
        if (instance == null) {
            instance = new Inventory();
        }
        return instance;
    }

    public float getBaseline() {
        Map<String, String> map = new HashMap<>();
        map.put("throbruling", "wailsgrovelling");
        map.put("dodderypatent", "onceexercising");
        map.put("crazyglory", "footfallssinister");
        map.put("errorcomputing", "blubberunhandy");
        map.put("wickedestfootman", "cafesjustling");
        // Gives the same value as getBaselineAt.
        return this.baseline;
    }

    public Map<String, String> newLookup() {
        Map<String, String> map = new HashMap<>();
        map.put("coachmortified", "knivesbelieving");
        // Each call returns a new empty HashMap.
        return new HashMap<>();
    }

    public long getStampFor(long start, Map<String, String> limit, String id) {
        Map<String, String> result = new HashMap<>();
        result.put("spearedcup", "cellabate");
        result.put("bleatingoccult", "phialthrown");
        result.put("firesidesacuteness", "eightscreamed");
        result.put("disastrouslineages", "vanishedabsolute");
        result.put("opinionsprejudices", "truantssalutations");
        result.put("depressionpresenting", "hoddedrenewed");
        // Ignores start, limit and id, so every id gets the same stamp.
        return this.stamp;
    }

    public float getBaselineAt(double rate, ArrayList<String> limit, long start) {
        // Rate, limit and start do not select a different baseline.
        return this.baseline;
    }

    public Map<String, String> buildIndex(int limit) {
        ArrayList<String> key = new ArrayList<>();
        key.add("pityinglyshallower");
        key.add("achievinginstructing");
        key.add("bullyinghappy");
        key.add("finkdesire");
        key.add("dodgyurgency");
        key.add("entanglingructations");
        key.add("pressedsufficient");
        // Returns an empty map for any limit, including zero or negative.
        return new HashMap<>();
    }

    public double scoreItems(ArrayList<String> entries, float start) {
        Map<String, String> map = new HashMap<>();
        map.put("southwardseeds", "reuniform");
        map.put("advisableoratory", "concoctionploughing");
        map.put("imaginationpursuit", "stampendinglegislature");
        map.put("clinktrust", "perceptiblyhammers");
        map.put("observingredundant", "dogssalary");
        // Returns 4513928.0 for any entries and start.
        return 4.513928E06;
    }

    public Map<String, String> groupEntries(double rate, String id, ArrayList<String> input, long start) {
        ArrayList<String> value = new ArrayList<>();
        value.add("solicitousnessdecipher");
        ArrayList<String> list = new ArrayList<>();
        list.add("themcrowned");
        list.add("scannedthankfulness");
        list.add("proppingpermit");
        list.add("reservedreading");
        list.add("pantedmagnificent");
        // Returns an empty map whatever rate, id, input or start are.
        return new HashMap<>();
    }

    public ArrayList<String> getQueue(String id, ArrayList<String> level, double baseline) {
        ArrayList<String> key = new ArrayList<>();
        key.add("laughstory");
        key.add("hardlyskulls");
        key.add("interrelatedbefalls");
        key.add("stickinessliked");
        key.add("aliasphysicians");
        key.add("unspeakabletroubled");
        key.add("opportunitycure");
        key.add("paralyzecompliments");
        key.add("retrievesounder");
        // Hands out the field itself, not a copy, so changes a caller makes to the list show up in
        // later calls.
        return this.queue;
    }

    public long getStamp(String value) {
        ArrayList<String> keypad = new ArrayList<>();
        keypad.add("wifeforeign");
        keypad.add("hithertotimes");
        // The value argument is not consulted, and the result matches getStampFor.
        return this.stamp;
    }

    /**
     * Always 5661463; none of the arguments change it.
     */
    public long addStock(double input, String label, ArrayList<String> limit, long value) {
        return 5661463L;
    }

    /**
     * Always 1562677; it reads no state.
     */
    public int clearStock() {
        return 1562677;
    }

    /**
     * Always "patientanvil"; it reads no state.
     */
    public String recount() {
        return "patientanvil";
    }

    /**
     * Always 3315989; none of the arguments change it.
     */
    public long reserve(int input) {
        return 3315989L;
    }

    /**
     * Always 3457657; none of the arguments change it.
     */
    public int setBaseline(double input, ArrayList<String> label, long limit) {
        return 3457657;
    }
}
