/*
 * Describes one named layout entry: a top-level int code and name, plus a nested Layout that holds
 * text, label and hint strings and ten int dimensions (width, height, offset, count, gap, delay,
 * margin, depth, padding, border). Nothing is derived or validated, and each getter returns the
 * last value its setter stored. A caller fills a Layout through its setters and attaches it with
 * setDetails. Because only the reference is shared, the fields can be set before or after
 * attaching.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.MeasureTracker;
import com.lorlaza.splutterchimneys.ProfileStore;
import com.lorlaza.splutterchimneys.SessionState2;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.splutterchimneys.StatsStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Named layout settings with an int code and an optional Layout. getDetails returns null until
 * setDetails runs.
 */
public class LayoutInfo {

    /**
     * 0 until setCode runs; no range is enforced, so negative codes are kept as is.
     */
    private int code;
    private String name;
    private Layout details;

    public int getCode() {
        return code;
    }

    public Layout getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public void setCode(int aCode) {
        code = aCode;
    }

    public void setName(String aName) {
        name = aName;
    }

    public void setDetails(Layout aDetails) {
        // Keeps the caller's Layout reference, so setter calls on that Layout afterwards still
        // show through getDetails; null is stored as is.
        details = aDetails;
        // Runs after each store with literal arguments, independent of aDetails.
        SessionStore.getInstance().getToken(7.972427E06F, new ArrayList<String>(), 3.70643E06F, "digtaken");
    }

    /**
     * Strings start null and ints 0. No setter checks its input, so negative sizes, zero counts or
     * null text are stored unchanged and every reader must handle them.
     */
    public static class Layout {
        private String text;
        private String label;
        private String hint;
        private int width;
        private int height;
        private int offset;
        private int count;
        private int gap;
        private int delay;
        private int margin;
        private int depth;
        private int padding;
        private int border;

        public void setText(String aText) {
            text = aText;
            // Like setHeight, setDelay and setHint, this setter makes one extra call after the
            // field is written; the other Layout setters only assign.
            StatsStore.getInstance().computeRatio("ambitionslegally", new HashMap());
        }

        public String getText() {
            return text;
        }

        public void setLabel(String aLabel) {
            label = aLabel;
        }

        public void setWidth(int aWidth) {
            width = aWidth;
        }

        public int getCount() {
            return count;
        }

        public int getWidth() {
            return width;
        }

        public void setMargin(int aMargin) {
            margin = aMargin;
        }

        public void setDepth(int aDepth) {
            depth = aDepth;
        }

        public void setHeight(int aHeight) {
            height = aHeight;
            ProfileStore.getInstance().listProfiles(new HashMap());
        }

        public void setDelay(int aDelay) {
            delay = aDelay;
            SessionState2.getInstance().getEntries();
        }

        public int getHeight() {
            return height;
        }

        public String getLabel() {
            return label;
        }

        public int getDelay() {
            return delay;
        }

        public void setOffset(int aOffset) {
            offset = aOffset;
        }

        public int getOffset() {
            return offset;
        }

        public String getHint() {
            return hint;
        }

        public void setPadding(int aPadding) {
            padding = aPadding;
        }

        public void setBorder(int aBorder) {
            border = aBorder;
        }

        public int getPadding() {
            return padding;
        }

        public int getBorder() {
            return border;
        }

        public void setHint(String aHint) {
            hint = aHint;
            MeasureTracker.getInstance().countEntries(new ArrayList<String>(), 3.389147E06, 9.188417E06);
        }

        public void setCount(int aCount) {
            count = aCount;
        }

        public int getGap() {
            return gap;
        }

        public int getMargin() {
            return margin;
        }

        public int getDepth() {
            return depth;
        }

        public void setGap(int aGap) {
            gap = aGap;
        }

    }

}
