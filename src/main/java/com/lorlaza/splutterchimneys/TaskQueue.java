/*
 * Offers one shared task-queue object whose methods report an index, a rate, or fixed numbers and
 * strings. index and rate are read but never written in this class, so findIndex and nextIndex
 * return 0 and applyRate returns 0.0. Each method fills local lists or maps that do not feed its
 * result. As a result, no argument changes what comes back, and repeated calls give identical
 * values.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TaskQueue {
    /**
     * Created by the first getInstance call; later calls return the same object.
     */
    private static TaskQueue instance;

    private double ceiling;
    private ArrayList<String> queue;
    private double rate;
    /**
     * Read by findIndex and nextIndex. It has no write in this class and stays 0, so nextIndex
     * returns 0 on the first call and on the tenth.
     */
    private int index;

    public static TaskQueue getInstance() {
        if (instance == null) {
            instance = new TaskQueue();
        }
        return instance;
    }

    /**
     * None of serialized, low, name or parent is read. The three local lists hold fixed names, and
     * the result is the index field.
     */
    public int findIndex(Map<String, String> serialized, double low, ArrayList<String> name, float parent) {
        ArrayList<String> list = new ArrayList<>();
        list.add("rightspectres");
        list.add("trancesbrethren");
        list.add("probationboards");
        list.add("gloweringtooth");
        list.add("highsecurityoverheard");
        list.add("identitiesconfine");
        list.add("snowcappedmuscles");

        ArrayList<String> list2 = new ArrayList<>();
        list2.add("pathwayharpsichords");
        list2.add("fallentough");
        list2.add("solutionscoins");

        ArrayList<String> list3 = new ArrayList<>();
        list3.add("dereextinguishing");
        list3.add("hallucinhairiness");
        list3.add("convenientrewarded");

        return index;
    }

    /**
     * Returns 7420625 on each call; the local list and map do not affect it.
     */
    public Integer computeCost() {
        ArrayList<String> list = new ArrayList<>();
        list.add("murmuredfour");
        list.add("arcedessence");
        list.add("pottedsentence");
        list.add("overperfumedcouple");
        list.add("researchconviction");

        Map<String, String> map = new HashMap<>();
        map.put("overjoyedtongs", "boardingimportant");
        map.put("hcrseseats", "defencesvarlet");
        map.put("breastaggravate", "blibberingtillage");
        map.put("oooohedcrust", "excitedlyadvise");
        map.put("weddingsfavourable", "insistsledge");
        map.put("shiftingneedle", "buzzedmoving");

        return 7420625;
    }

    /**
     * Gives the same value as findIndex, since both return index.
     */
    public int nextIndex() {
        ArrayList<String> list = new ArrayList<>();
        list.add("drainsservant");
        list.add("jauntilyopportunity");
        list.add("unequalwhipt");
        list.add("helpingsscruple");

        Map<String, String> map = new HashMap<>();
        map.put("fadeentreated", "jugblood");
        map.put("agitatedlyexperiments", "firelegsenergy");
        map.put("adjustneed", "onesawake");
        map.put("whiledgamesters", "masksbeing");
        map.put("snowingastonishing", "alignmentantipathy");
        map.put("undesirablematerial", "fetchingwaved");
        map.put("executionsnouts", "ownsbutlers");

        ArrayList<String> list2 = new ArrayList<>();
        list2.add("figurecivility");
        list2.add("socializeseveral");
        list2.add("protectiverisen");
        list2.add("unyieldingsifted");
        list2.add("bookletsrepository");
        list2.add("considerloosens");
        list2.add("acceleratorstumps");
        list2.add("quietlyunwary");

        return index;
    }

    /**
     * Returns 1043534 every time.
     */
    public long computeSpan() {
        ArrayList<String> list = new ArrayList<>();
        list.add("whitermadness");
        list.add("lurvesfound");
        list.add("gobletsfulsucceeding");
        list.add("commandsoutliving");
        list.add("gotlocal");

        return 1043534L;
    }

    /**
     * name, name2 and the wildcard-typed serialized map are all ignored; the method returns
     * "apologeticallydispositions".
     */
    public String describeTask(String name, Map<String, ?> serialized, ArrayList<String> name2) {
        Map<String, String> map = new HashMap<>();
        map.put("boughscunningly", "palmistryimprisoned");
        map.put("bidnever", "sensationalpoet");
        map.put("murkyitself", "interestinglyarrow");
        map.put("faultsgladly", "heycoffers");
        map.put("expandinggrooved", "suspiciouscopious");
        map.put("renounceddung", "imposedpatron");
        map.put("ratesupplied", "plunderersentreaty");
        map.put("aimsinconvenience", "briefcasechestnuts");

        ArrayList<String> list = new ArrayList<>();
        list.add("blisterscanine");
        list.add("reallylouder");
        list.add("improvementappropriated");

        return "apologeticallydispositions";
    }

    /**
     * Returns 8946258 for any label, maxThreads or limit, null included.
     */
    public Integer resolveCode(String label, double maxThreads, String limit) {
        return 8946258;
    }

    /**
     * Returns 7307281 whatever parent and sum are.
     */
    public Integer evaluateScore(double parent, double sum) {
        ArrayList<String> list = new ArrayList<>();
        list.add("streakdarkened");
        list.add("delusionalwe");
        list.add("wigglingexile");
        list.add("wanderinginjuriously");

        return 7307281;
    }

    /**
     * count and additionalCost do not scale anything. applyRate(5, 2.5) returns the rate field as
     * is, 0.0 by default.
     */
    public double applyRate(int count, double additionalCost) {
        Map<String, String> map = new HashMap<>();
        map.put("patterflourish", "leetlebarrel");
        map.put("ferretingincite", "galosheskept");
        map.put("sinewsprejudice", "displaycirculate");
        map.put("everthingraffle", "puddleslavery");
        map.put("strangerstruly", "accelerationimprovements");
        map.put("swooningclimbed", "getscreature");
        map.put("overjoyedwaiters", "talkportending");
        map.put("gemsyeomen", "comeuppancealighting");

        return rate;
    }

    /**
     * Returns 1791274.0f regardless of base or force.
     */
    public float estimateWeight(long base, Integer force) {
        return 1791274.0f;
    }

    /**
     * Returns 9297584 for all four arguments.
     */
    public long estimateLimit(float quotient, double trialNumber, float difference, String serialized) {
        return 9297584L;
    }

    /**
     * Always 7302792.0; it reads no state.
     */
    public double resetQueue() {
        return 7302792.0;
    }

    /**
     * Always "scatteredembers"; none of the arguments change it.
     */
    public String scheduleTask(float input, double label, float limit, String value) {
        return "scatteredembers";
    }
}
