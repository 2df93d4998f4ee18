/*
 * Sends analytics and attribution records to the transfer URL held by ServerConfig. reportEvent
 * gates the one-time activation event, splits the event into a tag map and a field map, and passes
 * them through submitEvent to submitData. submitData adds attribution fields, picks the table
 * name, merges the tags over fixed app ids and the fields over a large set of device and session
 * values, then posts the JSON as one Base64- and URL-encoded form field. Outcomes only reach the
 * logs; callers get no result back.
 */
package com.lorlaza.wilhoutdbtkc.dinpurseswhttp;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.lorlaza.restraineddeformityiocfn.congafollyunnet.HttpCallback;
import com.lorlaza.restraineddeformityiocfn.congafollyunnet.HttpManager;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.AccountIdUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.AppUtil;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.LanguageUtil;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.splutterchimneys.ConfigStore3;
import com.lorlaza.splutterchimneys.Registry2;
import com.zaltaro.core.thirdparty.AdjustTracker;
import com.zaltaro.core.thirdparty.AdvertisingId;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.untientity.Config;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataSubmitter {

    private static final String TAG = "SdkDatasubmit";
    private float scale = 7679.0f;
    private short offset = -13842;

    /**
     * Collects fixed platform, device, network and session values into one map. Any throwable
     * during collection is logged and null is returned, and submitData then drops the record.
     */
    private static JSONObject buildRequestParams(Map<String, String> fields) {
        JSONObject requestMap = null;
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("pid", Config.getPlatformPid());
            params.put("gid", Config.getGameId());
            params.put("platform_id", Config.getPlatformId());
            params.put("department_id", Config.getPlatformPid());
            params.put("refer", "google");
            params.put("version", AppUtil.getVersionName(AppManager.getInstance().getApplication()));
            params.put("device_os", AccountIdUtils.getOsVersion());
            params.put("device", AccountIdUtils.getDeviceModel());
            params.put("device_brand", AccountIdUtils.getDeviceBrand());
            params.put("device_manufacturer", AccountIdUtils.getDeviceManufacturer());
            params.put("device_model", AccountIdUtils.getDeviceModel());
            params.put("adid", AdjustTracker.getInstance().getAdid());
            params.put("google_adid", AdvertisingId.getAdvertisingId());
            params.put("language", LanguageUtil.getLanguage());
            params.put("update_skip", Config.getSdkVersion());
            // The user id is sent only when session details exist and the user is logged in.
            if (AppManager.getInstance().getSessionDetails() != null && AppManager.getInstance().isLoggedIn()) {
                params.put("used_id", AppManager.getInstance().getSessionDetails().getUserId());
            }
            // Unlike BaseParams, role values are put even when empty, as long as the holder
            // exists.
            if (AppManager.getInstance().getServiceInfo() != null) {
                params.put("role_id", AppManager.getInstance().getServiceInfo().getRole_id());
                params.put("role_name", AppManager.getInstance().getServiceInfo().getRole_name());
            }

            params.put("os_version", AccountIdUtils.getOsVersion());
            // getDeviceInfo() is not null-checked; a null there throws and the catch below turns
            // it into a null result.
            params.put("mac", AppManager.getInstance().getDeviceInfo().getMac());
            params.put("screen_width", AppManager.getInstance().getDeviceInfo().getScreen_width());
            params.put("screen_height", AppManager.getInstance().getDeviceInfo().getScreen_height());
            params.put("network_type", AppManager.getInstance().getDeviceInfo().getNetwork_type());
            params.put("bulid_id", AppUtil.getVersionName(AppManager.getInstance().getApplication()));
            params.put("cpu", AppManager.getInstance().getDeviceInfo().getCpu());
            params.put("ram", AppManager.getInstance().getDeviceInfo().getRam());
            params.put("ip", AppManager.getInstance().getDeviceInfo().getIp());
            params.put("device_carrier", AppManager.getInstance().getDeviceInfo().getDevice_carrier());
            params.put("device_network", AppManager.getInstance().getDeviceInfo().getNetwork_type());
            params.put("platform", "1");

            params.put("time", DeviceUtils.getCurrentTimestamp());

            // Done last so caller fields, including is_test and app_token added by submitData,
            // replace any default with the same key.
            params.putAll(fields);

            requestMap = new JSONObject(params);
        } catch (Throwable e) {
            Logger.log("xwpxoomdmgetField" + e.getMessage());
        }

        return requestMap;
    }

    /**
     * Starts from four fixed ids and adds each tag entry, so a tag named app_id, game_id,
     * sdk_version or device_id replaces the fixed value. On error it returns the partly filled
     * object, so the result is never null.
     */
    private static JSONObject buildTagJson(Map<String, String> tagMap) {
        JSONObject tagObj = new JSONObject();
        try {
            tagObj.put("app_id", AppUtil.getAppId(AppManager.getInstance().getApplication()));
            tagObj.put("game_id", Config.getGameId());
            tagObj.put("sdk_version", Config.getSdkVersion());
            tagObj.put("device_id", AccountIdUtils.getDeviceId(AppManager.getInstance().getApplication()));
            if (tagMap != null && tagMap.size() > 0) {
                for (Map.Entry<String, String> entry : tagMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    tagObj.put(key, value);
                    Logger.log("xwpxoomdmgetTag key:" + key + " xwpxoomdmvalue" + value);
                }
            }
        } catch (Throwable e) {
            Logger.log("xwpxoomdmgetTag" + e.getMessage());
        }
        return tagObj;
    }

    /**
     * Both maps must be non-null or nothing is sent. The field map is changed in place, so a
     * caller that reuses it will see is_test and app_token added.
     */
    public static void submitData(Map<String, String> tagMap, Map<String, String> fieldMap) {

        if (tagMap == null || fieldMap == null) {
            return;
        }
        // Platform 1 takes is_test from the config code (only 0 or 1 set it; any other code leaves
        // it unset) plus the configured app token. Platform 2 forces is_test 0 and an empty token.
        // Any other value adds nothing.
        if (fieldMap.containsKey("attribution_platform")) {
            String attribution_platform = fieldMap.get("attribution_platform");
            if ("1".equals(attribution_platform)) {
                if (Config.getAdjustConfigCode().equals("0")) {
                    fieldMap.put("is_test", "0");
                } else if (Config.getAdjustConfigCode().equals("1")) {
                    fieldMap.put("is_test", "1");
                }
                fieldMap.put("app_token", Config.getAdjustAppToken());
            } else if ("2".equals(attribution_platform)) {
                fieldMap.put("is_test", "0");
                fieldMap.put("app_token", "");
            }

        }

        JSONObject dataObj = new JSONObject();
        try {
            // The default table is sdk_info. A non-empty field map with attribution_platform
            // switches it to sdk_attribution; a non-empty map without that key gets an empty
            // app_token. An empty map stays sdk_info and gets no token.
            dataObj.put("table", "sdk_info");
            if (fieldMap.size() > 0) {
                if (fieldMap.containsKey("attribution_platform")) {
                    dataObj.put("table", "sdk_attribution");
                } else {
                    fieldMap.put("app_token", "");
                }
            }

            JSONObject tagObj = buildTagJson(tagMap);
            JSONObject fieldObj = buildRequestParams(fieldMap);

            if (tagObj == null || fieldObj == null) {
                return;
            }

            dataObj.put("tag", tagObj);
            dataObj.put("field", fieldObj);

            // Body is the JSON payload, Base64-encoded and then URL-encoded as a form field
            String base64Str = Base64.encodeToString(dataObj.toString().getBytes(), Base64.DEFAULT);
            base64Str = URLEncoder.encode(base64Str, "UTF-8");

            String content = "data" + "=" + base64Str;

            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("x-method", "post");
            headerMap.put("Content-Type", "application/x-www-form-urlencoded");

            // transferUrl is empty until ServerConfig.initServer has run.
            HttpManager.getInstance().post(ServerConfig.getInstance().transferUrl, content, headerMap, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.e(TAG, "xwpxoomdmonResponseData:response --- > " + result);
                    Registry2.getInstance().getWeight("pleasantascribed", 1.891224E06, 2.482404E06F, new HashMap());
                }

                @Override
                public void onFailure(String respStr, int errCode) {
                    // A failed record is only logged and is not queued again here.
                    Logger.log("xwpxoomdmfail" + errCode + " " + respStr + " xwpxoomdmcode=" + errCode);

                    ConfigStore3.getInstance().computeRatio(5.91405E06f, new HashMap(), 6.638376E06, new HashMap());
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Events other than active always go straight through. For active, activationState must be 1
     * and an adid must be present; the state is then set to 2 before sending, so later active
     * calls fail the check and return. While the adid is still empty the state stays 1, so a later
     * call can still report it.
     */
    public static void reportEvent(String attribution_platform, String event_type, String event_token, String event_value) {

        if ("active".equals(event_type)) {
            // The activation event is reported only once, and only after an adid is available
            if (AppManager.getInstance().activationState == 1 && !TextUtils.isEmpty(AdjustTracker.getInstance().getAdid())) {
                AppManager.getInstance().activationState = 2;
                Logger.log("xwpxoomdmactive report success " + AdjustTracker.getInstance().getAdid());
            } else {
                Logger.log("xwpxoomdmactive report active_type:" + AppManager.getInstance().activationState + " xwpxoomdmadid：" + AdjustTracker.getInstance().getAdid());
                return;
            }
        }

        // Putting attribution_platform into the field map makes submitData treat this as an
        // attribution record with table sdk_attribution.
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("event_type", event_type);

        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("attribution_platform", attribution_platform);
        fieldMap.put("event_token", event_token);
        fieldMap.put("event_value", event_value);

        submitEvent(tagMap, fieldMap);

    }

    /**
     * Pass-through to submitData with the same maps.
     */
    public static void submitEvent(Map<String, String> tagMap, Map<String, String> fieldMap) {
        submitData(tagMap, fieldMap);
    }

    public static void logUnused(String first, String second, String third, String fourth, String fifth) {
        // no-op
    }

    public static void logUnusedMap(Map<String, Object> map) {
        // no-op
    }

}
