/*
 * Plain reply holder: a title, a long timestamp, an int status and a Body with caption, label and
 * a List of single-string Items. Setters store without checks or copies, and none of them calls
 * out to another object.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import java.util.List;

public class Result {

    private String title;
    /**
     * Stored and returned unchanged; this class fixes no unit, so writer and reader must agree on
     * one.
     */
    private long timestamp;
    private int status;
    private Body body;

    public int getStatus() {
        return status;
    }

    public Body getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setStatus(int aStatus) {
        status = aStatus;
    }

    public void setTitle(String aTitle) {
        title = aTitle;
    }

    public void setBody(Body aBody) {
        body = aBody;
    }

    public void setTimestamp(long aTimestamp) {
        timestamp = aTimestamp;
    }

    public static class Body {
        private String caption;
        private String label;
        private List<Item> items;

        public String getCaption() {
            return caption;
        }

        public String getLabel() {
            return label;
        }

        public List<Item> getItems() {
            return items;
        }

        public void setCaption(String aCaption) {
            caption = aCaption;
        }

        public void setLabel(String aLabel) {
            label = aLabel;
        }

        public void setItems(List<Item> aItems) {
            // Keeps the caller's list itself, so later adds or removes on it change what getItems
            // returns; null is allowed, and getItems then returns null.
            items = aItems;
        }

        public static class Item {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String aValue) {
                value = aValue;
            }

        }

    }

}
