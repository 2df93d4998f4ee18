package com.example.indofunsdk.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.example.indofunsdk.base.INDOPlatformService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Helpers shared by the requests and screens: signing, ids of the device and the logged-in user,
 * app facts, and the saved list of purchases that still wait for the server.
 */
public class SdkTools {

    private static final String PURCHASE_FILE = "indofun_purchases.json";
    private static final String REFERRER_KEY = "install_referrer";

    /**
     * The request signature: the entries sorted by key, null and nested (map) values left out,
     * joined as "k1=v1&k2=v2..." with "&key=" + secretKey appended, then MD5 in lower-case hex.
     * The server checks every request with the same rule.
     */
    public static String generateSign(Map<String, Object> params, String secretKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            Object value = entry.getValue();
            if (value == null || value instanceof Map || "sign".equals(entry.getKey())) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(value).append('&');
        }
        sb.append("key=").append(secretKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ANDROID_ID of this device, or null when there is no activity yet or the read is refused. */
    public static String getDeviceID() {
        if (INDOPlatformService.mActivity == null) {
            return null;
        }
        try {
            return Settings.Secure.getString(INDOPlatformService.mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The platform device id the server gave in the init reply ("" before init). */
    public static String getInitDevice_id() {
        if (INDOPlatformService.initResult == null || INDOPlatformService.initResult.getData() == null) {
            return "";
        }
        return INDOPlatformService.initResult.getData().getDevice_id();
    }

    /** user_id of the current login ("" when nobody is logged in). */
    public static String getLoginUser_id() {
        if (INDOPlatformService.loginResult == null || INDOPlatformService.loginResult.getData() == null) {
            return "";
        }
        return INDOPlatformService.loginResult.getData().getUser_id();
    }

    /** Access token of the current login, else the one saved under "loginToken". */
    public static String getLoginAccess_token() {
        if (INDOPlatformService.loginResult != null && INDOPlatformService.loginResult.getData() != null) {
            return INDOPlatformService.loginResult.getData().getAccess_token();
        }
        if (INDOPlatformService.mActivity == null) {
            return "";
        }
        return SdkPreferencesUtils.getValueWithKey("loginToken", INDOPlatformService.mActivity);
    }

    /** True for a JSON object or array, false for anything else (including null). */
    public static boolean isJson(String text) {
        if (text == null) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() || element.isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean checkNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static int getAppIconResId(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static String readPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The install referrer saved from an earlier read ("" until Play answered once). A read is
     * started whenever none is saved; its answer is kept for the next init.
     */
    public static String readInstallReferrer(Context context) {
        String saved = SdkPreferencesUtils.getValueWithKey(REFERRER_KEY, context);
        if (saved.isEmpty()) {
            final Context appContext = context.getApplicationContext();
            final InstallReferrerClient client = InstallReferrerClient.newBuilder(appContext).build();
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            SdkPreferencesUtils.saveValueWithKey(REFERRER_KEY, client.getInstallReferrer().getInstallReferrer(), appContext);
                        } catch (RemoteException e) {
                            Log.d("SdkTools", "readInstallReferrer: " + e);
                        }
                    } else {
                        Log.d("SdkTools", "readInstallReferrer: response " + responseCode);
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        }
        return saved;
    }

    /** The saved purchase list (empty when there is none or the file cannot be read). */
    public static ArrayList<HashMap<String, Object>> arrayDataFile(Context context) {
        File file = new File(context.getFilesDir(), PURCHASE_FILE);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new String(bytes, 0, read, StandardCharsets.UTF_8),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (IOException | RuntimeException e) {
            Log.e("SdkTools", "arrayDataFile: " + e);
            return new ArrayList<>();
        }
    }

    public static void saveArrayDataToFile(ArrayList<HashMap<String, Object>> list, Context context) {
        File file = new File(context.getFilesDir(), PURCHASE_FILE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new Gson().toJson(list).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("SdkTools", "saveArrayDataToFile: " + e);
        }
    }
}
