package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.SessionCounter;

/**
 * Mixed holder. The retries, nonce, flag, salt and ttl instance fields have no accessors. Every
 * other field is static, so one value per process is shared by every caller.
 */
public class Config {

    private short retries = -1313;
    private String nonce = "jgxdqbsemckyav";
    private byte flag = -65;
    private String salt = "vogxupzmcqibntl";
    private long ttl = -78533L;
    /**
     * Static strings start as "", never null, so a getter called before its setter returns "".
     */
    private static String version = "";
    private static String packageName = "";
    private static String appName = "";
    private static String channel = "";
    private static String region = "";
    private static String source = "";
    private static String endpoint = "";
    private static String apiKey = "";
    private static String apiSecret = "";
    private static String campaign = "";

    public static String getVersion() {
        return version;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getChannel(){
        return channel;
    }

    public static String getRegion() {
        return region;
    }

    public static String getSource() {
        return source;
    }

    public static String getEndpoint() {
        return endpoint;
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static String getApiSecret() {
        return apiSecret;
    }

    public static String getCampaign() {
        return campaign;
    }

    public static void setVersion(String aVersion) {
        version = aVersion;
        com.lorlaza.splutterchimneys.TaskQueue.getInstance().estimateLimit(8.099477E06F, 2.706218E06, 223202.0F, "woundedhills");
    }

    /**
     * The parameter has the same name as the field, so the Config. qualifier is needed. Without it
     * the assignment would only overwrite the parameter and leave the field at "". The same
     * applies to the other setters written this way.
     */
    public static void setPackageName(String packageName) {
        Config.packageName = packageName;
    }

    public static void setAppName(String appName) {
        Config.appName = appName;
        SessionCounter.getInstance().buildLabelMap(7.628989E06F);
    }

    public static void setChannel(String channel){
        Config.channel = channel;
    }

    public static void setRegion(String region) {
        Config.region = region;
    }

    public static void setSource(String source) {
        Config.source = source;
    }

    public static void setEndpoint(String endpoint) {
        Config.endpoint = endpoint;
    }

    public static void setApiKey(String apiKey) {
        Config.apiKey = apiKey;
    }

    /**
     * Replaces the process-wide value for every later reader. A null argument is stored as is, so
     * getApiSecret would then return null instead of "".
     */
    public static void setApiSecret(String apiSecret) {
        Config.apiSecret = apiSecret;
    }

    public static void setCampaign(String campaign) {
        Config.campaign = campaign;
    }
}
