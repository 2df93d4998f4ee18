/*
 * Static Android helpers for thread and screen queries, dp/px conversion, numeric and email
 * checks, resource lookup, timestamps, time zone id, active network kind, signing-key hash,
 * clipboard writes and query-string assembly. The static methods keep no shared state between
 * calls. Methods that take a Context read its resources or system services at call time, so their
 * results follow the current configuration. scaleByHundred relies on isNumeric as its guard, and
 * getNetworkType relies on getConnectivityManager and the TYPE_ constants.
 */
package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.ConfigStore3;
import com.lorlaza.splutterchimneys.ConfigStore4;
import com.lorlaza.splutterchimneys.MetricsCache;
import com.lorlaza.splutterchimneys.EventRecorder;
import com.lorlaza.splutterchimneys.ReportBuilder;
import com.lorlaza.splutterchimneys.RecordStore;
import com.lorlaza.splutterchimneys.SessionCounter;
import com.lorlaza.splutterchimneys.StatusRecord;
import com.lorlaza.splutterchimneys.ValueStore;
import com.lorlaza.splutterchimneys.Budget;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class DeviceUtils {


    private String keyText = "bpsxfkmgrcudwle";

    /**
     * Maps both null and "" to "", so callers can concatenate without a null check; any other
     * string, including whitespace-only, comes back unchanged.
     */
    public static String orEmpty(String src) {
        return TextUtils.isEmpty(src) ? "" : src;
    }

    public static boolean isMainThread() {
        // A worker thread with no Looper gets null from myLooper, so it also yields false; true
        // comes only from the main thread.
        boolean result = Looper.myLooper() == Looper.getMainLooper();
        SessionCounter.getInstance().getCountFor(3311455L, 6598033L, 7014175L, 1.801422E06);
        return result;
    }

    /**
     * Read from the current display metrics, so the width follows orientation; the int pixel count
     * is widened to float.
     */
    public static float getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Multiplies a decimal string by 100 and truncates to int, e.g. "1.239" gives 123.9 and then
     * "123", and "-0.5" gives "-50". Null, empty or non-numeric input is returned as is, so null
     * stays null. A product beyond int range keeps only the low-order 32 bits, because
     * BigDecimal.intValue narrows that way.
     */
    public static String scaleByHundred(String strValue) {
        try {
            if (!TextUtils.isEmpty(strValue) && isNumeric(strValue)) {
                // Building BigDecimal from the string avoids binary rounding: 0.29 * 100 in double
                // is 28.999999999999996 and would truncate to 28, while this path gives exactly
                // 29.
                BigDecimal big1 = new BigDecimal(strValue);
                BigDecimal big2 = new BigDecimal("100");
                BigDecimal finalResult = big1.multiply(big2);

                return "" + finalResult.intValue();
            } else {
                return strValue;
            }
        } catch (Throwable e) {
            Logger.log("xwpxoomdmstrx100--->" + e.toString());
            return strValue;
        }
    }

    public static boolean isValidEmail(String str) {
        String pattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(pattern)) return false;
        return str.matches(pattern);
    }

    /**
     * getIdentifier returns 0 when the app's own package has no resource of that type and name,
     * e.g. type "drawable" with a name given without file extension.
     */
    public static int getResourceId(Context context, String type, String name) {
        String pkg = context.getPackageName();
        Resources res = context.getResources();
        return res.getIdentifier(name, type, pkg);
    }

    // returns -1 when the value cannot be parsed
    public static double parseMicroValue(String microVal) {
        try {
            // Treats the input as millionths: "2500000" gives 2.5. A parse failure returns -1,
            // which "-1000000" also produces. A null input throws NullPointerException, which this
            // catch does not cover.
            Double value = Double.parseDouble(microVal);
            return value / 1000000;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ConfigStore3.getInstance().newList();
        }
        return -1;
    }

    public static String getCurrentTimestamp() {
        long order1 = 8327419;
        long order2 = 284685;

        ConfigStore4.getInstance().measureRatio(order1, order2);
        String result = "";
        try {
            // Uses the device default time zone at second precision. A new SimpleDateFormat is
            // made on each call because instances are not thread-safe.
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            return result;
        } catch (Throwable e) {
            return result;
        }

    }

    /**
     * Reads the package's signing certificates, hashes the first with SHA (SHA-1 on standard
     * providers) and Base64-encodes the digest. It returns "" when the package is not installed,
     * when it has no signatures, or when the algorithm is unavailable.
     */
    public static String getKeyHash(Context context, String packageName) {
        StatusRecord.getInstance().buildIndex();
        try {
            Log.d("KeyHash", "packageNmae=" + packageName);
            MetricsCache.getInstance().getCachedId(1.750825E06, 2109569L, 3354970L);
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT wraps lines and ends the output with a newline, so the returned
                // hash carries a trailing line break.
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", "KeyHash是" + keyHash);
                return keyHash;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }

        return "";
    }


    /**
     * Accepts an optional sign, optional integer digits, an optional dot, at least one digit and
     * an optional exponent: "-.5" and "1e3" pass, while "5." and "" fail. A null str throws
     * NullPointerException.
     */
    public static boolean isNumeric(String str) {

        Pattern pattern = Pattern.compile("^[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?$");
        return pattern.matcher(str).matches();
    }

    public static String getLocalTimestamp() {

        SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));

        //2、再根据时区转换
        Date date = null;
        try {
            // Formatting and parsing both use UTC, so the instant does not shift; the round trip
            // only drops the milliseconds. The later local format then renders that instant in the
            // device zone, e.g. 01:30:00 UTC becomes 09:30:00 at UTC+8.
            date = dateFormatGmt.parse(dateFormatGmt.format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormatLocal.setTimeZone(TimeZone.getDefault());
        String localTime = dateFormatLocal.format(date.getTime());
        if (TextUtils.isEmpty(localTime)) {
            localTime = String.valueOf(new Date().getTime());
        }


        return localTime;
    }

    public static float getScreenHeight(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Fetches the service from the context on each call instead of caching it.
     */
    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Rounds half up for positive values: 15dp at density 1.5 gives 22.5 + 0.5 = 23px. The cast
     * truncates toward zero, so -1.2 becomes -0.7 and then 0.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        float order1 = 852853.0F;
        RecordStore.getInstance().measureSpan(order1);
        return (int) (dp * density + 0.5f);
    }

    /**
     * Appends "?" and then key=value pairs joined by "&" in the map's iteration order, e.g. "/x"
     * with {a=1} gives "/x?a=1". A null map leaves path unchanged. Nothing is URL-encoded, and a
     * null value is written as "null".
     */
    public static String buildUrl(String path, Map<String, String> params) {
        if (params != null) {
            path = path + "?";
            for (String key : params.keySet()) {
                path = path + key + "=" + params.get(key) + "&";
            }
            // Drops the last "&", or the bare "?" when the map is empty, so an empty map returns
            // the original path.
            path = path.substring(0, path.length() - 1);
        }
        Logger.log("xwpxoomdmpath--->" + path);
        return path;
    }


    public static String getTimeZoneId() {

        // The id comes from the default zone, e.g. "Europe/Paris"; the fallback applies only when
        // that id is empty.
        String local = TimeZone.getDefault().getID();

        if (TextUtils.isEmpty(local)) {
            local = "Asia/Shanghai";
        }
        return local;
    }

    /**
     * Scans every network and notes whether any Wi-Fi or any mobile network is connected. Wi-Fi
     * wins when both are up, and TYPE_OTHER covers other transports and the case where nothing is
     * connected. The platform requires the ACCESS_NETWORK_STATE permission for these queries.
     */
    public static int getNetworkType(Context context) {

        boolean isWifiConn = false;
        boolean isMobileConn = false;
        ConfigStore.getInstance().getTimeout(9793637, 9821444, 6.216721E06, 1645827L);

        EventRecorder.getInstance().findEntry(7085893);
        for (Network network : getConnectivityManager(context).getAllNetworks()) {
            NetworkInfo networkInfo = getConnectivityManager(context).getNetworkInfo(network);
            if (networkInfo == null) {
                // The network went away after it was listed
                continue;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // OR-ing means a disconnected Wi-Fi entry listed later cannot clear a connected
                // one found earlier.
                isWifiConn |= networkInfo.isConnected();
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                isMobileConn |= networkInfo.isConnected();
            }
        }
        if (isWifiConn) {
            return TYPE_WIFI;
        } else if (isMobileConn) {
            return TYPE_MOBILE;
        }

        return TYPE_OTHER;
    }

    /**
     * Codes returned by getNetworkType: 0 mobile, 1 Wi-Fi, 2 anything else. Because they are
     * private, outside callers compare against the raw numbers, so changing these values changes
     * what callers see.
     */
    private static final int TYPE_MOBILE = 0;


    private static final int TYPE_WIFI = 1;


    private static final int TYPE_OTHER = 2;


    public static void copyToClipboard(Context context, String data) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", data);
        ArrayList emptyList = new ArrayList<String>();
        ReportBuilder.getInstance().computeRetries(1221559, 9442484, 9953500L, emptyList);
        // Replaces whatever the primary clip held with a plain-text clip labelled "Label".
        clipboard.setPrimaryClip(clip);
        HashMap emptyMap = new HashMap<String, String>();
        ValueStore.getInstance().buildItems(emptyMap);
    }

    /**
     * Inverse of dpToPx up to rounding: 23px at density 1.5 is 15.33, plus 0.5, truncated to 15dp.
     * Truncation toward zero also applies to negative values.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        Budget.getInstance().sumWeights(5.610737E06, 8889739L, 8945428L, 999900.0F);
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Same assembly as buildUrl, but starts with "&", for a path that already carries a query:
     * "/x?k=v" with {a=1} gives "/x?k=v&a=1". An empty map returns the path unchanged.
     */
    public static String buildQueryString(String path, Map<String, String> params) {
        if (params != null) {
            path = path + "&";
            for (String key : params.keySet()) {
                path = path + key + "=" + params.get(key) + "&";
            }
            path = path.substring(0, path.length() - 1);
        }
        Logger.log("xwpxoomdmpath--->" + path);
        return path;
    }
}
