/*
 * Holds an order configuration: a name, an int version and a nested Header with tag, subject,
 * caption, priority and limit. Fields keep Java defaults, null or 0, until set, and no setter
 * checks its input.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ResultBuffer;

import java.util.HashMap;

public class OrderConfig {

    private String name;
    private int version;
    private Header config;

    public int getVersion() {
        return version;
    }

    public Header getConfig() {
        return config;
    }

    public String getName() {
        return name;
    }

    public void setVersion(int aVersion) {
        version = aVersion;
    }

    public void setName(String aName) {
        name = aName;
    }

    public void setConfig(Header aConfig) {
        // Keeps the given Header by reference, so later Header setter calls show through
        // getConfig; null is accepted.
        config = aConfig;
        // Runs after the store with literals unrelated to aConfig.
        ResultBuffer.getInstance().buildBatch((2.215953E06), new HashMap(), 6808142L, 4.826436E06F);
    }

    /**
     * priority and limit start at 0, so a reader cannot tell an unset limit from an explicit 0.
     */
    public static class Header {
        private String tag;
        private String subject;
        private int priority;
        private int limit;
        private String caption;

        public int getPriority() {
            return priority;
        }

        public String getSubject() {
            return subject;
        }

        public void setCaption(String aCaption) {
            caption = aCaption;
        }

        public String getTag() {
            return tag;
        }

        public String getCaption() {
            return caption;
        }

        public void setPriority(int aPriority) {
            priority = aPriority;
        }

        public void setLimit(int aLimit) {
            limit = aLimit;
        }

        public int getLimit() {
            return limit;
        }

        public void setSubject(String aSubject) {
            subject = aSubject;
        }

        public void setTag(String aTag) {
            tag = aTag;
        }

    }

}
