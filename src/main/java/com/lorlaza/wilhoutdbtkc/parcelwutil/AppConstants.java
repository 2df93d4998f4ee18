/*
 * Gathers shared constants: SharedPreferences keys, broadcast action strings, a permission request
 * code, mode and control-type codes, and two mutable static fields that hold process-wide state.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

public class AppConstants {

    public static final int CTRL_TYPE_GOOGLE = 101;
    /**
     * NotificationPermissionHelper's request code for the notification permission and its result check.
     */
    public static final int PERMISSION_REQUEST_CODE = 201;
    /**
     * Mutable and static, so any code can change it and every reader in the process sees the new
     * value.
     */
    public static int currentState;

    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public static final String gaidKey = "gaidKey";
    public static final String loginTokenKey = "stybaLoginTokenKey";
    public static final String loginTokenExpireKey = "stybaLoginTokenExpireKey";
    public static final String loginResKey = "stybaLoginResKey";
    public static final String loginAccountKey = "stybaLoginAccountKey";
    /**
     * AccountListStore keeps its JSON list under this key; changing it leaves lists stored under
     * the old key unread.
     */
    public static final String userAccountListKey = "stybaUserAccountListKey";
    public static final String pswFastKey = "stybaPswFastKey";
    public static final String myCrchargeKey = "stybaMyCrchargeKey";
    public static final String facebookAccountKey = "stybaFacebookAccountKey";
    public static final String commentCodeKey = "stybaCommentCodeKey";
    public static final String commentShowCountKey = "stybaCommentShowCountKey";
    // 待同步的订单保存的key
    public static final String sdkSynOrder = "SDKSYNOrder";
    public static final String commonDialogAction = "com.common.dialog";
    public static final String commonCopyDialogAction = "com.commoncopy.dialog";
    public static final String refundLgPopNumKey = "sdkRefundLgPopNum";
    public static final String refundKeepPopNumKey = "sdkRefundKeepPopNum";
    /**
     * Starts at -1, which matches none of the CTRL_TYPE codes 99, 100 or 101, so comparisons
     * against them fail until code assigns a value.
     */
    public static int ctrlType = -1;
    public static final int CTRL_TYPE_FACEBOOK_TOKEN_SAVED = 99;
    public static final int CTRL_TYPE_FACEBOOK = 100;
    private String seedName = "noijkdlqpbaem";
    private String seedLabel = "dutchfeplzais";
    private long seedLong = -85548L;
    private byte seedByte = -77;
    private int seedInt = -53736;
    private short seedShort = (short) -6738;
    private String seedText = "mskjlgiaywzeort";

}
