/*
 * Holds shared SDK settings. It has non-final static fields for keys and IDs that other code can
 * reassign at run time, fixed request path strings, a storage key string, and analytics event
 * names.
 */
package com.example.indofunsdk.config;

public class SdkConstants {
    /**
     * These fields are not final, so every reader sees whatever value was last assigned. Code that
     * reads them must run after they are assigned.
     */
    public static String DEFAULT_WEB_CLIENT_ID = "";
    /**
     * Being final and compile-time constant, this value is inlined into the code that reads it.
     */
    public static final int RC_SIGN_IN = 9001;
    public static String BASE_URL = "";
    public static String APP_KEY = "";
    public static String SECRET_KEY = "";
    public static String TT_APP_ID = "";
    public static String FB_APPID = "";
    /**
     * Request paths are written without a leading slash. Some paths, such as users/me and
     * users/me/connect, share a prefix, so changing one does not change the others.
     */
    public static final String GUEST_LOGIN = "auth/guest-login";
    public static final String ACCOUNT_LOGIN = "auth/login";
    public static final String REGISTER_DEVICES = "devices";
    public static final String TRANSACTION = "transactions";
    public static final String BURIED_EVENTS = "events";
    public static final String REGISTER_INDOFUN = "users";
    public static final String REFRESH_TOKEN = "auth/refresh-token";
    public static final String FORGET_PASSWORD = "users/forgot-password";
    public static final String CHANGE_PROFILE = "users/me";
    public static final String LINK_OFFICIAL_ACCOUNT = "users/me/bind-official";
    public static final String LINK_CONNECT = "users/me/connect";
    public static final String UPLOAD_ROLEDATA = "roles";
    public static final String SOCIAL_LOGIN = "auth/social-login";
    /**
     * A fixed key string. Changing it means values stored under the old key are no longer found by
     * the code that reads it.
     */
    public static final String SAVE_ACCOUNT_KEY = "INDO_ACCOUNT_INFO_LIST";
    /**
     * Event names are lowercase snake_case strings. Renaming one changes the name under which that
     * event is reported.
     */
    public static final String EVENT_INIT_START = "init_start"     ;     // 初始化开始
    public static final String EVENT_INIT_FAILED = "init_failed"   ;     // 初始化失敗
    public static final String EVENT_INIT_COMPLETE = "init_complete" ;     // 初始化成功
    public static final String EVENT_DEVICE_ATTRIBUTION_COMPLETE = "device_attribution_complete"   ;    // 安裝來源資料回傳成功
    public static final String EVENT_APP_LAUNCH ="app_launch";
    public static final String EVENT_LOGIN_START  = "start_login"     ;     // 登入開始
    public static final String EVENT_GUEST_LOGIN = "guest_login"     ;     // 遊客登入成功
    public static final String EVENT_FACEBOOK_ACCOUNT_LOGIN = "facebook_account_login"   ;     // Facebook登入成功
    public static final String EVENT_GOOGLE_ACCOUNT_LOGIN = "google_account_login"   ;     // Google登入成功
    public static final String EVENT_OFFICIAL_ACCOUNT_LOGIN = "official_account_login"   ;     // 官方帳號登入成功
    public static final String EVENT_ACCOUNT_CREATION_COMPLETE = "account_creation_complete"     ;    // 註冊帳號成功
    public static final String EVENT_LOGIN_COMPLETE = "login_complete"     ;     // 登入成功
}
