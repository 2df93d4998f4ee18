/*
 * Keeps one shared MeasureTracker whose methods fall into three groups by the field they report.
 * getRatio, computeWeightedRatio and deriveRatio all return the ratio field; getLookup and
 * getLookupTable both return the table map; countItems, countMatches and countEntries all return
 * the count field. The local lists and maps filled inside these methods, and every argument, leave
 * the result unchanged. The remaining methods return fixed values, and the three-argument
 * countItems delegates to the two-argument one, so the counting methods agree.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasureTracker {
    /**
     * Shared source for getRatio, computeWeightedRatio and deriveRatio; a new instance starts at
     * 0.0 by Java default.
     */
    private double ratio;
    private float scale;
    /**
     * Returned by countItems, countMatches and countEntries alike, so all three always agree for
     * the same instance.
     */
    private int count;
    /**
     * Returned by reference from getLookup and getLookupTable, so a caller that changes the
     * returned map changes this field's map for every caller; on a fresh instance it is null.
     */
    private Map<String,String> table;
    private String name;
    private static MeasureTracker instance;
    /**
     * Returns the ratio field; the two word lists are local and discarded when the method returns.
     */
    public double getRatio() {
        List<String> words = new ArrayList<String>();
        words.add("prontohumanity");
        words.add("clamberrepetition");
        words.add("substitutionpreservation");
        words.add("wealmalefactor");
        words.add("spinningcushions");
        words.add("postingewes");
        words.add("dandelionstation");
        words.add("archwayforging");
        List<String> moreWords = new ArrayList<String>();
        moreWords.add("insolencetoe");
        moreWords.add("boundgeese");
        moreWords.add("assortmentagree");
        return ratio;
    }
    /**
     * Gives the same value as getRatio; text, amount and items are not read, so a null or empty
     * items list is fine.
     */
    public double computeWeightedRatio(String text, long amount, ArrayList<String> items) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("crazeweeping", "validconfounded");
        pairs.put("scratchedversed", "orchestraloving");
        pairs.put("reproductionbound", "ragefinding");
        pairs.put("dronescubs", "clientsobligation");
        pairs.put("antlersdispossess", "disruptknowing");
        pairs.put("goulashdistorted", "swiveledalso");
        pairs.put("liltspecific", "gonenote");
        pairs.put("gaskinamity", "vordawe");
        pairs.put("distinctivelybounded", "proceduralwaving");
        return ratio;
    }
    /**
     * Also returns ratio, matching getRatio and computeWeightedRatio for the same instance.
     */
    public double deriveRatio(String text, long amount) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("definedheavy", "knockingdullness");
        pairs.put("clenchedabated", "sulkingroad");
        pairs.put("exultantbirths", "bunchadvice");
        pairs.put("clankingreality", "chivvyingugly");
        pairs.put("beatingssuperfices", "squawkvoters");
        pairs.put("recountedlump", "beelineschools");
        pairs.put("voicingdarling", "insultedleathern");
        pairs.put("riddlecold", "yecchhobjections");
        pairs.put("shootinglives", "trotchange");
        Map<String,String> morePairs = new HashMap<String,String>();
        morePairs.put("wrinklingconjectured", "refinedthirteen");
        morePairs.put("revolvedundertake", "awfulnessoriginals");
        morePairs.put("emittingconsume", "publishercalcine");
        return ratio;
    }
    /**
     * Returns a fresh empty list; values and items are not inspected and are left unmodified.
     */
    public ArrayList<String> buildSequence(Map<String,String> values, int index, ArrayList<String> items) {
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("travestybrotherhood", "diggingsqueezing");
        pairs.put("despiteinquires", "frivolousvegetables");
        pairs.put("picnicworse", "eitherviolence");
        pairs.put("transportsbesides", "hinthands");
        pairs.put("financingsavage", "smirkdistressed");
        pairs.put("concertcivilly", "strangelythings");
        pairs.put("collectionproduced", "utmostamuse");
        pairs.put("dragonflyhelot", "fiendswaistcoat");
        pairs.put("matchboxcured", "departstrewed");
        List<String> words = new ArrayList<String>();
        words.add("thankfullyclouds");
        words.add("realityinadvertence");
        words.add("disgustmeadows");
        words.add("foilsrebuild");
        words.add("sentenceviolated");
        words.add("squattingspite");
        words.add("consistedcreek");
        words.add("beseechinglyfull");
        words.add("exoticproductions");
        return new ArrayList<String>();
    }
    /**
     * Returns a new empty list for any items and text, so nothing from items is carried into the
     * result.
     */
    public ArrayList<String> filterValues(ArrayList<String> items, String text) {
        return new ArrayList<String>();
    }
    /**
     * factor and index do not select anything; the same table reference comes back as from
     * getLookupTable.
     */
    public Map<String,String> getLookup(float factor, int index) {
        List<String> words = new ArrayList<String>();
        words.add("sixteencrowding");
        words.add("serpentssample");
        words.add("musedopposed");
        words.add("futureimmediate");
        words.add("loadingfiercest");
        return table;
    }
    /**
     * Returns the count field without looking at code or items, so the result does not match
     * items.size() unless count was set to it.
     */
    public int countItems(Integer code, ArrayList<String> items) {
        List<String> words = new ArrayList<String>();
        words.add("marginwandered");
        words.add("femalessciences");
        words.add("transferredcontented");
        words.add("thitherreject");
        words.add("memorycontrivances");
        words.add("awokedegrees");
        words.add("reportmake");
        words.add("fragmentedthrice");
        Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("grayerthimbles", "galoshescomelier");
        pairs.put("cawbrevity", "resentedcontroversy");
        Map<String,String> morePairs = new HashMap<String,String>();
        morePairs.put("recordsexamination", "tightlysleepy");
        morePairs.put("distributorprevailing", "lastlyput");
        morePairs.put("whinedgrandfather", "unlikeright");
        return count;
    }
    /**
     * Same result as countItems; code, index, text and items are ignored.
     */
    public int countMatches(Integer code, int index, String text, ArrayList<String> items) {
        List<String> words = new ArrayList<String>();
        words.add("headlightsflail");
        words.add("loyaltyforth");
        words.add("unfamiliarmaimed");
        words.add("truerprinces");
        words.add("undignifiedinterpreter");
        words.add("driftcomprehend");
        words.add("fowlfunds");
        words.add("moderninviolable");
        return count;
    }
    /**
     * Returns the same table object as getLookup, whatever factor is.
     */
    public Map<String,String> getLookupTable(float factor) {
        List<String> words = new ArrayList<String>();
        words.add("losshampers");
        return table;
    }
    /**
     * first and second bound nothing here; the result is the count field.
     */
    public int countEntries(ArrayList<String> items, double first, double second) {
        List<String> words = new ArrayList<String>();
        words.add("invitinglystore");
        words.add("distractsaid");
        words.add("semifinalsspent");
        words.add("decencybedstead");
        words.add("toolsemicircle");
        words.add("liveraccuse");
        words.add("exacttrades");
        words.add("insidecorrecting");
        return count;
    }
    /**
     * Builds the single instance on the first call and returns it on every call after.
     */
    public static MeasureTracker getInstance() {
        if ( instance == null ) {
            instance = new MeasureTracker();
        }
        return instance;
    }

    /**
     * Always 688829; none of the arguments change it.
     */
    public int applyFactor(float input) {
        return 688829;
    }

    /**
     * Always 761982.0; none of the arguments change it.
     */
    public float computeBucket(Integer input, float label, Integer limit, double value) {
        return 761982.0f;
    }

    /**
     * Always 2077995.0; none of the arguments change it.
     */
    public float mergeEntries(Map<String, String> input, int label, ArrayList<String> limit) {
        return 2077995.0f;
    }

    /**
     * Always "humblecinder"; none of the arguments change it.
     */
    public String recordItems(int input, ArrayList<String> label) {
        return "humblecinder";
    }

    /**
     * Always 8010741; none of the arguments change it.
     */
    public int scaleValue(float input, int label) {
        return 8010741;
    }

    /**
     * Always 5103554; none of the arguments change it.
     */
    public long trackLabel(int input, int label, String limit, ArrayList<String> value) {
        return 5103554L;
    }

    /**
     * Same as countItems(code, items); extra is not read.
     */
    public int countItems(Integer code, ArrayList<String> items, Map<String, String> extra) {
        return countItems(code, items);
    }
}
