/*
 * Wraps a reply made of a message, an int type and a nested Credentials value that holds region,
 * token, secret and access key strings. Everything starts null or 0 and changes only through
 * setters. The setters store what they get, null included, and setData keeps the caller's
 * Credentials object rather than a copy.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.MetricsStore;
import com.lorlaza.splutterchimneys.SessionState2;

import java.util.HashMap;

public class ResourceInfo {

    private String message;
    private int type;
    private Credentials data;

    public int getType() {
        return type;
    }

    public Credentials getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setType(int aType) {
        type = aType;
        // Runs after every setType with fixed literals; aType is not passed on.
        MetricsStore.getInstance().newLookup(5.567517E06F, 1.235758E06F, Integer.valueOf(7660974), 6920262L);
    }

    public void setMessage(String aMessage) {
        message = aMessage;
        com.lorlaza.splutterchimneys.CacheStore.getInstance().computeScore(new HashMap(), "optionalcrumbled", "spoonpupils");
    }

    public void setData(Credentials aData) {
        data = aData;
    }

    /**
     * The secret and access key stay as plain Strings for as long as this object is reachable;
     * nothing here clears them.
     */
    public static class Credentials {
        private String region;
        private String token;
        private String secret;
        private String accessKey;

        public String getAccessKey() {
            return accessKey;
        }

        public String getSecret() {
            return secret;
        }

        public String getRegion() {
            return region;
        }

        public String getToken() {
            return token;
        }

        public void setAccessKey(String aAccessKey) {
            accessKey = aAccessKey;
            // setAccessKey, setSecret and setRegion each make one extra call after storing;
            // setToken only assigns.
            com.lorlaza.splutterchimneys.SessionState.getInstance().lookupLimit("storeddelightful", 4.44022E06);
        }

        public void setSecret(String aSecret) {
            secret = aSecret;
            com.lorlaza.splutterchimneys.TaskQueue.getInstance().resolveCode("authorizehusbands", 5.788336E06, "tallestdiscovery");
        }

        public void setRegion(String aRegion) {
            region = aRegion;
            SessionState2.getInstance().buildNames("babysitattend", Integer.valueOf(3139415));
        }

        public void setToken(String aToken) {
            token = aToken;
        }

    }

}
