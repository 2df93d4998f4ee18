/*
 * The session's token here is separate from AccountDetails.getToken: setToken stores its value in
 * this object and then calls ItemIndex.getSlot, while the AccountDetails token comes from its tag
 * field. AccountDetails keeps its data in private fields whose names often differ from the
 * accessors that use them, so a getter and setter pair such as getLoginChannel and setLoginChannel
 * share the id field. getToken and getUserId add second readers for tag and name. No method checks
 * or converts values, so nulls and any int are stored as given.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ItemIndex;

import java.util.ArrayList;

/**
 * Holds a session id, a token and an AccountDetails. Fields keep Java defaults (0 or null) until
 * they are set.
 */
public class SessionState {

    private int sessionId;
    private AccountDetails details;
    /**
     * Only setToken and getToken use this field; it is never read from or copied into details.
     */
    private String token;

    public int getSessionId() {
        return sessionId;
    }

    public AccountDetails getDetails() {
        return details;
    }

    public String getToken() {
        return token;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setDetails(AccountDetails details) {
        this.details = details;
    }

    public void setToken(String token) {
        this.token = token;
        ItemIndex.getInstance().getSlot();
    }

    /**
     * setTitle, setNote, setName, setAccountName, setRegisterFlag, setBoundEmail, setLevel,
     * setSummary, setShowGuide and setRechargeFlag call a splutterchimneys singleton after storing
     * the value. setLoginChannel, setTag, setTimestamp, setPhone and setCount only assign.
     */
    public static class AccountDetails {

        /**
         * Backs getLoginChannel and setLoginChannel.
         */
        private int id;
        private String title;
        /**
         * Backs getAccountName and setAccountName.
         */
        private String code;
        /**
         * Backs getName, setName and getUserId, so setName also changes the user id.
         */
        private String name;
        private String summary;
        /**
         * Backs getTag, setTag and getToken, so the token is whatever setTag last stored.
         */
        private String tag;
        private String note;
        private long timestamp;
        /**
         * Backs getRegisterFlag and setRegisterFlag; the explicit 0 matches the Java default.
         */
        private int flags = 0;
        private int level;
        /**
         * Backs getBoundEmail and setBoundEmail.
         */
        private String label;
        /**
         * Backs getPhone and setPhone.
         */
        private String author;
        /**
         * Backs getShowGuide and setShowGuide.
         */
        private int rank;
        /**
         * Backs getRechargeFlag and setRechargeFlag.
         */
        private int index;
        private int count;
        private int mode = -34581;

        public int getLoginChannel() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAccountName() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public void setTitle(String title) {
            this.title = title;
            com.lorlaza.splutterchimneys.MetricsStore.getInstance().newMappings(508230.0f);
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
            com.lorlaza.splutterchimneys.RegistryStore.getInstance().computeHash(new java.util.HashMap(), 1.770549E6);
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getRegisterFlag() {
            return flags;
        }

        public int getLevel() {
            return level;
        }

        public String getBoundEmail() {
            return label;
        }

        public void setLoginChannel(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
            com.lorlaza.splutterchimneys.Session.getInstance().computeCapacity(2.796894E6f);
        }

        public void setAccountName(String code) {
            this.code = code;
            com.lorlaza.splutterchimneys.SessionCache.getInstance().computeCode(new ArrayList<String>(), 4.772784E6);
        }

        public void setRegisterFlag(int flags) {
            this.flags = flags;
            // The flag is stored before this call, so getRegisterFlag reflects it even if the call
            // throws.
            com.lorlaza.splutterchimneys.Registry2.getInstance().listEntries("deskconversation", new java.util.HashMap<>(), new ArrayList<String>(), 2632724L);
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setBoundEmail(String label) {
            this.label = label;
            com.lorlaza.splutterchimneys.ReportStore.getInstance().computeTotal();
        }

        public void setLevel(int level) {
            this.level = level;
            com.lorlaza.splutterchimneys.ListStore.getInstance().getThreshold();
        }

        public void setSummary(String summary) {
            this.summary = summary;
            com.lorlaza.splutterchimneys.LayoutHolder.getInstance().measureRatio(3.616009E6f, 9.55376E6, new ArrayList<String>());
        }

        public String getPhone() {
            return author;
        }

        public void setPhone(String author) {
            this.author = author;
        }

        public int getShowGuide() {
            return rank;
        }

        public void setShowGuide(int rank) {
            this.rank = rank;
            com.lorlaza.splutterchimneys.Catalog.getInstance().getLimit();
        }

        public int getRechargeFlag() {
            return index;
        }

        public void setRechargeFlag(int index) {
            this.index = index;
            com.lorlaza.splutterchimneys.Metrics2.getInstance().countEvents("lengtheningobligations", 9168565, 7864169, 2059460L);
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /** The login token, which the server sends as tag. */
        public String getToken() {
            // Same field as getTag, so it is null until setTag is called.
            return tag;
        }

        /** The user id, which the server sends as name. */
        public String getUserId() {
            // Returns the same field as getName, so the two always agree.
            return name;
        }
    }
}
