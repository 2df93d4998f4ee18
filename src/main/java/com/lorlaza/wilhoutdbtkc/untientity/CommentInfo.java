/*
 * Two mutable holders with no logic of their own: CommentInfo keeps a priority, a status and one
 * CommentDetails, and CommentDetails keeps twenty-three fields behind paired getters and setters.
 * Most accessor names don't match the field they touch, so check the body, not the name, to find
 * which field a getter returns. Every setter assigns its field before any singleton call. Those
 * calls use fixed or freshly made arguments and discard their results, so a call that throws still
 * leaves the new value stored.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ConfigStore3;
import com.lorlaza.splutterchimneys.ConfigStore4;
import com.lorlaza.splutterchimneys.Catalog;
import com.lorlaza.splutterchimneys.EventRecorder;
import com.lorlaza.splutterchimneys.MetricStore;
import com.lorlaza.splutterchimneys.Metrics2;
import com.lorlaza.splutterchimneys.ReportBuilder;
import com.lorlaza.splutterchimneys.Session;
import com.lorlaza.splutterchimneys.SessionCache;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.splutterchimneys.StatusRecord;
import com.lorlaza.splutterchimneys.Tracker;
import com.lorlaza.splutterchimneys.TimerRegistry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * setPriority and setDetails also call TimerRegistry and EventRecorder. setStatus only stores the
 * value.
 */
public class CommentInfo {

    /**
     * priority is an int starting at 0, and any value, including a negative one, is accepted.
     */
    private int priority;
    private CommentDetails details;
    private String status;

    public int getPriority() {
        return priority;
    }

    public CommentDetails getDetails() {
        // Returns the stored reference, so edits through it change the CommentDetails this object
        // holds. It is null until setDetails runs.
        return details;
    }

    public String getStatus() {
        return status;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        // A new empty list is built on every call, whatever priority was given. The priority value
        // itself is not passed on.
        TimerRegistry.getInstance().countTokens(new ArrayList<String>());
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDetails(CommentDetails details) {
        this.details = details;
        // The call's arguments are all fixed or freshly made, so the details being set are not
        // handed to it.
        EventRecorder.getInstance().resolveCode(8.820839E6, new HashMap(), "unfurlingstatues");
    }

    /**
     * Every field starts null or 0 and nothing is validated. Setters for score, summaryShort,
     * dueDate, memo, category, assignee, summary, ref, footer, comment, url, link, tag and team
     * also call a splutterchimneys singleton. The other setters only assign.
     */
    public static class CommentDetails {

        /**
         * category backs getShowFlag and setShowFlag.
         */
        private String category;
        private String team;
        /**
         * assignee backs getClearFlag and setClearFlag.
         */
        private String assignee;
        /**
         * rank backs the int pair getForceFlag and setForceFlag, which only assign.
         */
        private int rank;
        /**
         * region backs getShowType and setShowType.
         */
        private String region;
        /**
         * summary backs getStarHighCode and setStarHighCode. summaryShort is a separate field with
         * its own pair.
         */
        private String summary;
        private String label;
        /**
         * total backs getDelayTime and setDelayTime. No unit or range is applied, so 0 is both the
         * default and a storable value.
         */
        private int total;
        private String extra;
        /**
         * score backs getCopySwitch and setCopySwitch, an int pair despite the name.
         */
        private int score;
        /**
         * memo backs getStarLowCode and setStarLowCode.
         */
        private String memo;
        private String comment;
        /**
         * note backs getTips and setTips.
         */
        private String note;
        private String footer;
        private String owner;
        /**
         * dueDate is a plain String, and no format is parsed or checked here.
         */
        private String dueDate;
        /**
         * url and link are separate fields with separate setters. Setting one leaves the other
         * unchanged.
         */
        private String url;
        /**
         * link backs getBackgroundImage and setBackgroundImage, while url backs getStarHighUrl and
         * setStarHighUrl.
         */
        private String link;
        /**
         * title backs getShareUrl and setShareUrl, so a share URL is kept in the field named
         * title.
         */
        private String title;
        private String summaryShort;
        private String tag;
        /**
         * ref backs getStarLowUrl and setStarLowUrl.
         */
        private String ref;
        private String headline;

        public void setCopySwitch(int score) {
            this.score = score;
            Catalog.getInstance().computeSize();
        }

        public String getShowFlag() {
            return category;
        }

        public void setForceFlag(int rank) {
            this.rank = rank;
        }

        public String getClearFlag() {
            return assignee;
        }

        public String getStarHighCode() {
            return summary;
        }

        public String getLabel() {
            return label;
        }

        public String getShowType() {
            return region;
        }

        public int getCopySwitch() {
            return score;
        }

        public void setHeadline(String headlineVal) {
            this.headline = headlineVal;
        }

        public int getForceFlag() {
            return rank;
        }

        public void setExtra(String extraVal) {
            this.extra = extraVal;
        }

        public void setSummaryShort(String summaryShortVal) {
            this.summaryShort = summaryShortVal;
            ReportBuilder.getInstance().getLabel();
        }

        public String getHeadline() {
            return headline;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
            SessionCache.getInstance().getEntries(8605705L, 8124237);
        }

        /**
         * The memo value is stored first. The Session call that follows gets a new empty map and
         * list plus two fixed ints, not the memo.
         */
        public void setStarLowCode(String memoVal) {
            this.memo = memoVal;
            Session.getInstance().formatMessage(new HashMap(), new ArrayList<String>(), 2926670, 317611);
        }

        public String getOwner() {
            return owner;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getStarLowCode() {
            return memo;
        }

        public void setTips(String noteVal) {
            this.note = noteVal;
        }

        public void setShareUrl(String titleVal) {
            this.title = titleVal;
        }

        public String getBackgroundImage() {
            return link;
        }

        public String getTips() {
            return note;
        }

        public String getShareUrl() {
            return title;
        }

        public void setShowFlag(String categoryStr) {
            this.category = categoryStr;
            Metrics2.getInstance().getRatio("roosterpurulent", 9245867);
        }

        public String getPopTimes() {
            return team;
        }

        public void setClearFlag(String assignee) {
            this.assignee = assignee;
            ConfigStore3.getInstance().getRatio(5448798);
        }

        public void setStarHighCode(String content) {
            this.summary = content;
            SessionStore.getInstance().getCount();
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setShowType(String region) {
            this.region = region;
        }

        public void setStarLowUrl(String refVal) {
            this.ref = refVal;
            Tracker.getInstance().pickDeadline(4.191349E6f, 6268221, 3430624, 1813795);
        }

        public int getDelayTime() {
            return total;
        }

        /**
         * footer is stored first. The MetricStore call gets only fixed numbers and a new empty
         * list.
         */
        public void setFooter(String footerStr) {
            this.footer = footerStr;
            MetricStore.getInstance().getCountFromList(8.153512E6f, new ArrayList<String>(), 5239120L, 7.035531E6);
        }

        /**
         * The getter for extra is named getExtraValue, not getExtra.
         */
        public String getExtraValue() {
            return extra;
        }

        public void setComment(String comment) {
            this.comment = comment;
            StatusRecord.getInstance().getAmount();
        }

        /**
         * total is written with no range check, so a negative value is stored as is.
         */
        public void setDelayTime(int total) {
            this.total = total;
        }

        public String getStarHighUrl() {
            return url;
        }

        public void setStarHighUrl(String url) {
            this.url = url;
            ConfigStore4.getInstance().scaleValue(3810727L);
        }

        public String getFooter() {
            return footer;
        }

        public String getComment() {
            return comment;
        }

        public String getStarLowUrl() {
            return ref;
        }

        public String getSummaryShort() {
            return summaryShort;
        }

        public String getTag() {
            return tag;
        }

        public void setBackgroundImage(String link) {
            this.link = link;
            com.lorlaza.splutterchimneys.OptionStore.getInstance().filterOptions(9.281503E6f, new HashMap());
        }

        /**
         * tag is stored, then Session.computeStatus runs with fixed arguments. setStarLowCode also
         * calls the Session class.
         */
        public void setTag(String tag) {
            this.tag = tag;
            Session.getInstance().computeStatus(9.332764E6f, "tombsbelow", 5275410L);
        }

        /**
         * The team field is written through setPopTimes and read through getPopTimes.
         */
        public void setPopTimes(String teamName) {
            this.team = teamName;
            Metrics2.getInstance().countEvents("intervenesminion", 7322956, 3665715, 7834815L);
        }
    }
}
