/*
 * Keeps one shared configuration object, reached through getInstance, whose methods answer with
 * fixed values or with the ratio and timestamp fields. Several methods fill local maps and lists
 * with string pairs before returning, but each result comes only from a constant or a field. So no
 * argument and no call order changes what they return. Nothing in the class assigns the fields, so
 * computeRatio and getRatio give 0.0f and getTimestamp gives 0 on the shared instance.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigStore3 {
    /**
     * Created lazily by getInstance and reused, so all callers read the same ratio and timestamp.
     */
    private static ConfigStore3 instance;
    /**
     * Default 0.0f, as no method here assigns it; both computeRatio and getRatio return it.
     */
    private float ratio;
    private Integer limit;
    /**
     * Default 0L, as no method here assigns it; getTimestamp returns it.
     */
    private long timestamp;

    public static ConfigStore3 getInstance() {
        if (instance == null) {
            instance = new ConfigStore3();
        }
        return instance;
    }

    /**
     * The ratio parameter hides this field, so the return goes through this.ratio to read the
     * field rather than the argument; computeRatio(2.5f, null, 1.0, null) still returns 0.0f.
     */
    public float computeRatio(float ratio, Map<String, String> data, double amount, Map<String, String> entries) {
        Map<String, String> nextResult = new HashMap<>();
        nextResult.put("shrewdlybelieve", "earthenstrangers");
        nextResult.put("unabashedcavalier", "curtseyfire");
        return this.ratio;
    }

    /**
     * Returns the literal "stowednotions" whatever records, id and map hold; the maps and lists
     * assembled first are local and are gone when the method ends.
     */
    public String formatLabel(Map<String, String> records, Integer id, Map<String, String> map) {
        Map<String, String> result = new HashMap<>();
        result.put("bulrushesmaturely", "smokedisadvantages");
        result.put("inscrutablyarchitect", "mullioneddemesne");
        result.put("greedexcelling", "decisivelyhandsomest");

        List<String> names = new ArrayList<>();
        names.add("alooflydestructive");
        names.add("coarsepowerful");
        names.add("unnamedpeaceably");
        names.add("heatedprecincts");

        Map<String, String> configMap = new HashMap<>();
        configMap.put("stupinfirmities", "destabilizationtax");
        configMap.put("nuttywords", "irregularcommanding");
        configMap.put("predictingstudy", "woollenfrisking");

        List<String> queue = new ArrayList<>();
        queue.add("bandedherds");
        queue.add("correctingpleasant");
        queue.add("callouslavender");
        queue.add("scissorsinconstancy");
        queue.add("translucentpublishing");
        queue.add("intervenedjudge");
        queue.add("prizescience");
        queue.add("umpteenthrevenge");

        return "stowednotions";
    }

    /**
     * Hands back a fresh empty list on every call, not the output list filled below, so the caller
     * owns it and can add to it without touching shared state; newList().size() is 0.
     */
    public ArrayList<String> newList() {
        Map<String, String> processor = new HashMap<>();
        processor.put("rotatemonarchs", "auntiedistances");
        processor.put("racingposterior", "dishonoredgoods");
        processor.put("gabblingdifficult", "daresaycountenances");
        processor.put("informingcatastrophe", "desksstarving");

        ArrayList<String> output = new ArrayList<>();
        output.add("gobleiequally");
        output.add("custardwhatever");
        output.add("theiravenues");
        output.add("gutsmanifestly");
        output.add("filteredcoined");
        output.add("buildupalso");
        output.add("thumpedpredicted");
        output.add("mermenextremities");

        return new ArrayList<>();
    }

    /**
     * Yields 5146022 for any stamp, including 0 or a negative one.
     */
    public int computeCode(long stamp) {
        List<String> temp = new ArrayList<>();
        temp.add("dishonorrare");
        return 5146022;
    }

    /**
     * Returns the timestamp field; value, amount and status are not read, so a null status does
     * not fail.
     */
    public long getTimestamp(long value, double amount, Integer status) {
        List<String> data = new ArrayList<>();
        data.add("minesvisit");
        data.add("audiblystriving");
        data.add("slaughteringcontinued");
        data.add("punctuatedaccustom");
        data.add("inventingkingly");
        data.add("unrestrainedlyannoying");
        data.add("accessorizedwas");
        data.add("retaliatinglicentiousness");
        return timestamp;
    }

    /**
     * The ratio parameter here is local only; the method never reaches the field and returns
     * 2.811113E6 for any inputs.
     */
    public double computeScore(double factor, float ratio, ArrayList<String> items) {
        Map<String, String> options = new HashMap<>();
        options.put("forebodingsdisgrace", "gottengrowth");
        options.put("socketslove", "satintrussed");
        options.put("wingssideling", "wagingdistinguishing");
        options.put("anvilsrisen", "impunitytransparent");
        options.put("anytimejointures", "titlewhisper");
        options.put("keepsservile", "catprovinces");
        options.put("pinaforecarried", "tackedbit");
        options.put("hallwayastrology", "purposehonour");
        options.put("symptomslying", "setdate");

        List<String> logs = new ArrayList<>();
        logs.add("weekendsmovable");
        logs.add("staircasepreceding");
        return 2.811113E6;
    }

    /**
     * Fixed 6846564 regardless of id, content, scale or code.
     */
    public int computeSize(Integer id, String content, double scale, int code) {
        List<String> items = new ArrayList<>();
        items.add("mousescudded");
        items.add("uniformring");
        items.add("undertakelame");
        items.add("creepersresemblance");
        items.add("awningcomprehended");
        return 6846564;
    }

    /**
     * Returns the ratio field, the same value computeRatio gives, since no parameter or local
     * shares its name; a null size is fine because it is not unboxed.
     */
    public float getRatio(Integer size) {
        Map<String, String> metadata = new HashMap<>();
        metadata.put("imbuesquadrupeds", "ghastlyhumble");
        metadata.put("docileappellation", "tattooguessed");
        metadata.put("sabersconcealed", "engineforward");
        metadata.put("sarcasticallyfasten", "borrowedbefalls");

        Map<String, String> entries = new HashMap<>();
        entries.put("revengesdullness", "defencesrequire");
        entries.put("interpretabilityabortive", "deservequestion");
        entries.put("buildingzealots", "selectionlawfully");
        entries.put("eyebrowscowards", "boardsguided");
        entries.put("lefthandedperil", "medievalblood");

        Map<String, String> dataTable = new HashMap<>();
        dataTable.put("siphoningfields", "mixturesbrains");
        dataTable.put("lightestobjected", "gradesrapine");

        return ratio;
    }

    /**
     * Takes no input and reads no state, so the result is 2.088493E6 on every call.
     */
    public double computeWeight() {
        return 2.088493E6;
    }

    /**
     * Always 6450686.0; none of the arguments change it.
     */
    public double getLimit(long input, double label, int limit) {
        return 6450686.0;
    }
}
