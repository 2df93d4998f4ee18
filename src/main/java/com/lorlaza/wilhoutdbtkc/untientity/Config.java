/*
 * Keeps process-wide settings as static strings: Adjust app token, config code and Play install
 * token, a Google client id, package build version and type, and game, platform, platform pid and
 * SDK version values. Each starts as "" and changes only through its static setter, which replaces
 * the value for every caller in the process. Each getter returns whatever was stored last, so a
 * read before the matching setter yields "". The setters store without checks, and two of them
 * also make one call on another singleton after storing.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.SessionCounter;

public class Config {

    private short retries = -1313;
    private String nonce = "jgxdqbsemckyav";
    private byte flag = -65;
    private String salt = "vogxupzmcqibntl";
    private long ttl = -78533L;
    /**
     * Static, so the value is shared even by callers that never build a Config.
     */
    private static String adjustAppToken = "";
    private static String adjustConfigCode = "";
    private static String adjustPlayInstallToken = "";
    private static String googleClientId = "";
    private static String packageBuildVersion = "";
    private static String packageType = "";
    private static String gameId = "";
    private static String platformId = "";
    private static String platformPid = "";
    private static String sdkVersion = "";

    public static String getAdjustAppToken() {
        return adjustAppToken;
    }

    public static String getAdjustConfigCode() {
        return adjustConfigCode;
    }

    public static String getAdjustPlayInstallToken() {
        return adjustPlayInstallToken;
    }

    public static String getGoogleClientId(){
        return googleClientId;
    }

    public static String getPackageBuildVersion() {
        return packageBuildVersion;
    }

    public static String getPackageType() {
        return packageType;
    }

    public static String getGameId() {
        return gameId;
    }

    public static String getPlatformId() {
        return platformId;
    }

    public static String getPlatformPid() {
        return platformPid;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static void setAdjustAppToken(String aAdjustAppToken) {
        adjustAppToken = aAdjustAppToken;
        // Runs on every call after the store, with literals that do not depend on aAdjustAppToken.
        com.lorlaza.splutterchimneys.TaskQueue.getInstance().estimateLimit(8.099477E06F, 2.706218E06, 223202.0F, "woundedhills");
    }

    public static void setAdjustConfigCode(String adjustConfigCode) {
        // The parameter shadows the field, so the Config. prefix is what makes this reach the
        // static field; without it the line would only reassign the parameter.
        Config.adjustConfigCode = adjustConfigCode;
    }

    public static void setAdjustPlayInstallToken(String adjustPlayInstallToken) {
        Config.adjustPlayInstallToken = adjustPlayInstallToken;
        SessionCounter.getInstance().buildLabelMap(7.628989E06F);
    }

    public static void setGoogleClientId(String googleClientId){
        Config.googleClientId = googleClientId;
    }

    public static void setPackageBuildVersion(String packageBuildVersion) {
        Config.packageBuildVersion = packageBuildVersion;
    }

    public static void setPackageType(String packageType) {
        Config.packageType = packageType;
    }

    public static void setGameId(String gameId) {
        Config.gameId = gameId;
    }

    public static void setPlatformId(String platformId) {
        Config.platformId = platformId;
    }

    /**
     * Replaces the process-wide value for every later reader. A null argument is stored as is, so
     * getPlatformPid would then return null instead of "".
     */
    public static void setPlatformPid(String platformPid) {
        Config.platformPid = platformPid;
    }

    public static void setSdkVersion(String sdkVersion) {
        Config.sdkVersion = sdkVersion;
    }
}
