/*
 * A lazily created singleton whose methods return fixed numbers, newly created empty collections,
 * or the count and ratio fields. No method here assigns those fields, so count stays 0 and ratio
 * stays 0.0f. The lists and maps filled inside each method are local and discarded, so arguments
 * and call order have no effect on any result.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SessionCounter {

    private long timestamp;
    /**
     * Read by getCount and getCountFor, so both always return 0.
     */
    private int count;
    private int limit;
    private static SessionCounter instance = null;

    /**
     * Read by getRatio, so it returns 0.0f.
     */
    private float ratio;

    /**
     * Lazily creates the single instance without locking; later calls return the same object.
     */
    public static SessionCounter getInstance() {
        if (instance == null) {
            instance = new SessionCounter();
        }
        return instance;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns a new empty map each call; neither input map is read or changed.
     */
    public Map<String, String> buildPayload(long v1, Map<String, String> v2, Map<String, String> v3) {

        ArrayList a1 = new ArrayList<String>();
        a1.add("thatchedwhiteness");
        a1.add("internallyopposed");
        a1.add("legendarybetwixt");
        a1.add("unnecessaryspectacles");
        a1.add("sentencesthings");
        a1.add("offensivedeclaration");
        a1.add("sulkpretty");
        a1.add("resortedliquids");
        HashMap m1 = new HashMap<String, String>();
        return m1;
    }

    /**
     * Returns 1418350 for any v1 and v2; both maps built here are discarded.
     */
    public Integer fetchCode(double v1, Map<String, String> v2) {

        HashMap m1 = new HashMap<String, String>();
        m1.put("meanderedimpotent", "gloatinglycleaned");
        m1.put("slavishepithet", "wrylycompounding");
        m1.put("moneybagpudenda", "hetough");
        m1.put("shelterqueen", "swinejuncture");

        HashMap m2 = new HashMap<String, String>();
        m2.put("lightconcludes", "miserablypeeped");
        m2.put("blastindignation", "transpiredringleaders");
        m2.put("oldscarce", "organisingskirmishes");
        m2.put("dispatchedmoral", "emphasizealter");
        m2.put("imagemaids", "revulsionwhereas");
        m2.put("baystaples", "untruthfullycolleges");
        m2.put("iscourt", "upholsteryexerting");
        m2.put("precedingsudden", "loinoffended");
        m2.put("raidtradesmen", "sumptuouscushions");
        return 1418350;
    }

    /**
     * Returns a fresh empty list; none of the four numbers is read.
     */
    public ArrayList<String> buildItemList(double v1, float v2, double v3, double v4) {

        ArrayList o1 = new ArrayList<String>();
        return o1;
    }

    /**
     * Returns a new empty map, not either of the two maps filled before it.
     */
    public Map<String, String> buildLabelMap(float v1) {

        HashMap m1 = new HashMap<String, String>();
        m1.put("pathssummerset", "halvessubornation");
        m1.put("reflectingunscrew", "derisionengage");
        HashMap m3 = new HashMap<String, String>();
        m3.put("livelyproclamations", "wispymisery");
        m3.put("thirdcredentials", "liquidrows");
        m3.put("deflectdiligent", "splatteredtrough");
        HashMap m4 = new HashMap<String, String>();
        return m4;
    }

    /**
     * Returns 9609703 for any list and float.
     */
    public Integer resolveStatus(ArrayList<String> v1, float v2) {

        return 9609703;
    }

    /**
     * The four arguments are ignored; returns count, the same value as getCount.
     */
    public int getCountFor(long v1, long v2, long v3, double v4) {

        Map<String, String> m1 = new HashMap<String, String>();
        m1.put("illegiblesash", "shoppersrolled");
        m1.put("shovellingrammed", "dwelledregular");
        return count;
    }

    /**
     * Returns ratio, 0.0f, whatever v1 is.
     */
    public float getRatio(double v1) {

        ArrayList a1 = new ArrayList<String>();
        a1.add("symbolspunish");
        a1.add("benefitedinventions");
        a1.add("doubledacquires");
        a1.add("shortcutsworkmanship");
        a1.add("benignencouraged");
        a1.add("nodsmanners");
        a1.add("consistedhoisted");
        a1.add("finspromised");
        a1.add("imbuedtoo");
        HashMap m2 = new HashMap<String, String>();
        m2.put("valllonged", "mildfrolicsome");
        return ratio;
    }

    /**
     * Returns a third, empty list; the two filled lists are discarded.
     */
    public ArrayList<String> buildTagList(String v1) {

        ArrayList a1 = new ArrayList<String>();
        a1.add("pacespursuit");
        a1.add("thiefdraymen");
        a1.add("lesscorrected");
        a1.add("dimensionalsixteen");
        a1.add("likewiseomission");
        a1.add("basicallycontained");
        a1.add("imgshipwrecked");
        a1.add("combedstature");
        a1.add("custompimping");
        ArrayList o1 = new ArrayList<String>();
        o1.add("nosiecross");
        o1.add("spokesrebellious");
        o1.add("discoursingbread");
        o1.add("unimpededdeformity");
        ArrayList result = new ArrayList<String>();
        return result;
    }
}
