/*
 * Holds a user info reply and the UserInfo it carries, which bundles link strings, two string
 * maps, three JSON arrays, four ints and nested UpdateInfo and Limits values. Several UserInfo
 * accessors serve a different role than their field's name: getPrivacyUrl reads name, getTermsUrl
 * reads note, getCustomerServiceUrl reads title, getAdjustEventMap reads tags, getFirebaseEventMap
 * reads extras, getPurchaseLtvLevels reads items, getTotalPurchaseLevels reads history and
 * getAdUnits reads entries. Each such getter uses the same field as its setter, so values
 * round-trip, and callers should go through the accessors. Most setters also call another
 * singleton with literal arguments after assigning.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ColorPalette;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.ConfigStore4;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.MeasureTracker;
import com.lorlaza.splutterchimneys.Registry;
import com.lorlaza.splutterchimneys.Registry2;
import com.lorlaza.splutterchimneys.ScoreStore;
import com.lorlaza.splutterchimneys.TimerRegistry;
import com.lorlaza.splutterchimneys.ValueStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Response holder: a numeric code, a token string and a nested UserInfo. No field is set at
 * construction, so getCode returns 0 and getToken and getProfile return null until their setters
 * run.
 */
public class UserInfoReply {

    private int code;
    private String token;
    private UserInfo profile;

    public int getCode() {
        return code;
    }

    public UserInfo getProfile() {
        return profile;
    }

    public String getToken() {
        return token;
    }

    public void setCode(int aCode) {
        code = aCode;
        // Runs on every setCode after the store, with literals that do not depend on aCode.
        Registry2.getInstance().computeOffset(3370578L, 5.429508E06);
    }

    public void setToken(String aToken) {
        token = aToken;
        // UserInfo.setCount makes this same call with the same literals.
        Inventory.getInstance().getBaselineAt(7.91793E06, new ArrayList<String>(), 3987676L);
    }

    /**
     * Keeps the reference it is given, so later changes to the UserInfo object show through
     * getProfile.
     */
    public void setProfile(UserInfo aProfile) {
        profile = aProfile;
        ScoreStore.getInstance().getRank(Integer.valueOf(1117374));
    }

    /**
     * UserInfo mixes defaulted and undefaulted fields. title, name, note and description start as
     * "", so their getters never return null before a setter runs. extras, tags, limits, items,
     * history, entries and update start as null. level, score, count and rank start at 0.
     */
    public static class UserInfo  {

        private String title = "";
        private short weight = 3499;
        private String name = "";
        private String note = "";
        private double ratio = 77849.0;
        private String description = "";
        private String salt = "toyrcinjuhxm";
        /**
         * level, score, count and rank take any int, negatives included, and nothing ties them to
         * each other.
         */
        private int level;
        private int score;
        private int count;
        private int rank;
        private Map<String, String> extras;
        private Limits limits;
        private Map<String, String> tags;
        /**
         * Held as org.json JSONArray, so elements are untyped and readers pick getInt, getString
         * and the like for each element.
         */
        private JSONArray items;
        private JSONArray history;
        private JSONArray entries;
        private UpdateInfo update;

        public int getLevel() {
            return level;
        }

        public void setScore(int aScore) {
            score = aScore;
            // Runs after the store with no arguments; aScore is not passed on.
            ConfigStore.getInstance().getScale();
        }

        public void setCount(int aCount) {
            count = aCount;
            Inventory.getInstance().getBaselineAt(7.91793E06, new ArrayList<String>(), 3987676L);
        }

        public void setCustomerServiceUrl(String aTitle) {
            // The parameter is named after the field; the stored value is what
            // getCustomerServiceUrl returns.
            title = aTitle;
            com.lorlaza.splutterchimneys.MetricStore.getInstance().getCountFromList(4.525755E06F, new ArrayList<String>(), 5986250L, 9.210423E06);
        }

        public Map<String, String> getAdjustEventMap() {
            return tags;
        }

        public UpdateInfo getUpdate() {
            return update;
        }

        public JSONArray getPurchaseLtvLevels() {
            // Returns the stored JSONArray itself, not a copy, so changes a caller makes to it are
            // seen by every later reader; getTotalPurchaseLevels and getAdUnits do the same.
            return items;
        }

        public int getScore() {
            return score;
        }

        public Limits getLimits() {
            return limits;
        }

        public int getCount() {
            return count;
        }

        public String getPrivacyUrl() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getTermsUrl() {
            return note;
        }

        public int getRank() {
            return rank;
        }

        public String getCustomerServiceUrl() {
            return title;
        }

        public void setLevel(int aLevel) {
            level = aLevel;
        }

        public void setPrivacyUrl(String aName) {
            name = aName;
            ValueStore.getInstance().buildItems(new HashMap());
        }

        public void setDescription(String aDescription) {
            description = aDescription;
            Inventory.getInstance().newLookup();
        }

        public void setTermsUrl(String aNote) {
            note = aNote;
            MeasureTracker.getInstance().getLookup(1.034292E06F, 415836);
        }

        public void setRank(int aRank) {
            rank = aRank;
        }

        public Map<String, String> getFirebaseEventMap() {
            return extras;
        }

        public void setLimits(Limits aLimits) {
            // Keeps the Limits reference, so changing that object later changes what getLimits
            // returns; null is stored as is.
            limits = aLimits;
            TimerRegistry.getInstance().buildQueue(new ArrayList<String>(), 4.493864E06F, 6.536191E06, 1.865919E06F);
        }

        /**
         * The map reference is stored, not copied, so a caller that mutates its map afterwards
         * changes what getAdjustEventMap returns. setFirebaseEventMap behaves the same way.
         */
        public void setAdjustEventMap(Map<String, String> aTags) {
            tags = aTags;
            ConfigStore4.getInstance().measureRatio(8467435L, 4594133L);
        }

        /**
         * The JSONArray is stored by reference, and null is accepted. getPurchaseLtvLevels then returns
         * null, so readers must check for it. setTotalPurchaseLevels and setAdUnits work the same way.
         */
        public void setPurchaseLtvLevels(JSONArray aItems) {
            items = aItems;
            com.lorlaza.splutterchimneys.CounterStore.getInstance().countItems(Integer.valueOf(5365192), new HashMap());
        }

        public void setUpdate(UpdateInfo aUpdate) {
            // Only assigns, like setLevel and setRank; a null argument leaves getUpdate returning
            // null.
            update = aUpdate;
        }

        public void setFirebaseEventMap(Map<String, String> aExtras) {
            extras = aExtras;
            com.lorlaza.splutterchimneys.ProfileCache.getInstance().createList(1501912L);
        }

        public JSONArray getAdUnits() {
            return entries;
        }

        public JSONArray getTotalPurchaseLevels() {
            return history;
        }

        public void setTotalPurchaseLevels(JSONArray aHistory) {
            history = aHistory;
            com.lorlaza.splutterchimneys.MetricStore.getInstance().computeChecksum(new HashMap());
        }

        public void setAdUnits(JSONArray aEntries) {
            entries = aEntries;
            com.lorlaza.splutterchimneys.MetricStore.getInstance().getCountFromList(4.525755E06F, new ArrayList<String>(), 5986250L, 9.210423E06);
        }

        /**
         * note and url start as "", so getNote and getUrl never return null before a setter runs;
         * delay, nowTmpTime, force and show start at 0. force and show take any int, so a reader
         * treating them as on/off must decide what values other than 0 and 1 mean.
         */
        public static class UpdateInfo {
            private String note = "";
            private String url = "";
            private String checksum = "hebtncmpqdoyjwx";
            private long delay;
            private long nowTmpTime;
            private int force;
            private int show;

            public void setForce(int aForce) {
                force = aForce;
            }

            public void setShow(int aShow) {
                show = aShow;
            }

            public int getForce() {
                return force;
            }

            public long getNowTmpTime() {
                // Returns the stored value only; this class never fills it from the clock.
                return nowTmpTime;
            }

            public int getShow() {
                return show;
            }

            public String getNote() {
                return note;
            }

            @Override
            public String toString() {
                // Labels the four numeric fields with fixed prefixed keys and leaves note, url and
                // checksum out. For show 1, force 0, delay 30 and nowTmpTime 0 it returns
                // kfmacbGuideInfo{ kfmacbupdate_app_show='1', kfmacbupdate_app_force='0',
                // kfmacbupdate_app_delay='30', kfmacbupdate_app_now_tmptime='0'}.
                return "kfmacbGuideInfo{ kfmacbupdate_app_show='" + show + "', kfmacbupdate_app_force='" + force + "', kfmacbupdate_app_delay='" + delay + "', kfmacbupdate_app_now_tmptime='" + nowTmpTime + "'}";
            }

            public String getUrl() {
                return url;
            }

            public void setNote(String aNote) {
                note = aNote;
                com.lorlaza.splutterchimneys.Session.getInstance().formatMessage(new HashMap(), new ArrayList<String>(), Integer.valueOf(5239909), Integer.valueOf(1246502));
            }

            public void setUrl(String aUrl) {
                url = aUrl;
            }

            public void setDelay(long aDelay) {
                // Stored as given and returned by getDelay; the unit is not fixed here, and the
                // extra call after the store does not receive aDelay.
                delay = aDelay;
                ValueStore.getInstance().formatLabel(4.385166E06F, 6747859L, 1895171, 3.580962E06F);
            }

            public long getDelay() {
                return delay;
            }

            public void setNowTmpTime(long aNowTmpTime) {
                nowTmpTime = aNowTmpTime;
            }

        }

        /**
         * Each min and max is an independent int. No setter checks minCount <= maxCount or minSize
         * <= maxSize, so an inverted range is stored as given and readers must handle it.
         */
        public static class Limits {
            private int maxSize;
            private int minCount;
            private int maxCount;
            private int minSize;

            public int getMinCount() {
                return minCount;
            }

            public int getMinSize() {
                return minSize;
            }

            public int getMaxSize() {
                return maxSize;
            }

            public int getMaxCount() {
                return maxCount;
            }

            public void setMinCount(int aMinCount) {
                minCount = aMinCount;
                // setMaxSize also makes one extra call after storing; setMinSize and setMaxCount
                // only assign.
                ColorPalette.getInstance().pickShade(new HashMap(), Integer.valueOf(4922837), (9977696), Integer.valueOf(5001487));
            }

            public void setMinSize(int aMinSize) {
                minSize = aMinSize;
            }

            public void setMaxSize(int aMaxSize) {
                maxSize = aMaxSize;
                Registry.getInstance().lookupAliases((9928586), 1.100549E06F, 107333L, new ArrayList<String>());
            }

            public void setMaxCount(int aMaxCount) {
                maxCount = aMaxCount;
            }

        }

    }

}
