/*
 * Builds a shared set of request parameters: fixed app and platform ids, app version, device model
 * and identifiers, advertising ids, local time, zone and language, then login and role values from
 * the app manager, and finally a signature over a fresh timestamp and random number. buildParams
 * fills the instance map in place and returns that same map, and getParams hands back the same
 * object, so entries a caller adds to it stay part of it.
 */
package com.lorlaza.wilhoutdbtkc.dinpurseswhttp;

import android.text.TextUtils;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.AccountIdUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.AppUtil;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.HashUtil;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.LanguageUtil;
import com.zaltaro.core.thirdparty.AdjustTracker;
import com.zaltaro.core.thirdparty.AdvertisingId;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.untientity.Config;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class BaseParams {

    /**
     * Never cleared, so a second buildParams call overwrites the same keys but keeps everything
     * else, including session or role keys set on an earlier call even if that data is gone now.
     */
    Map<String, String> params = new HashMap<>();

    public BaseParams() {

    }

    /**
     * Returns the field map itself, not a copy. Helper values are stored as they come; HashMap
     * accepts nulls, so a missing id becomes a null entry rather than an error.
     */
    public Map<String, String> buildParams() {
        params.put("pid", Config.getPlatformPid());
        params.put("gid", Config.getGameId());
        params.put("game_id", Config.getGameId());

        params.put("version", AppUtil.getVersionName(AppManager.getInstance().getApplication()));

        params.put("refer", "google");

        // Both device and device_model take the model value.
        params.put("device", AccountIdUtils.getDeviceModel());
        params.put("device_brand", AccountIdUtils.getDeviceBrand());
        params.put("device_manufacturer", AccountIdUtils.getDeviceManufacturer());
        params.put("device_model", AccountIdUtils.getDeviceModel());
        params.put("device_id", AccountIdUtils.getDeviceId(AppManager.getInstance().getApplication()));
        params.put("device_os", AccountIdUtils.getOsVersion());
        params.put("platform_id", Config.getPlatformId());
        params.put("adid", AdjustTracker.getInstance().getAdid());
        params.put("google_adid", AdvertisingId.getAdvertisingId());
        params.put("app_id", AppUtil.getAppId(AppManager.getInstance().getApplication()));

        params.put("system_time", DeviceUtils.getLocalTimestamp());
        params.put("time_zone", DeviceUtils.getTimeZoneId());
        params.put("language", LanguageUtil.getLanguage());

        params.put("sdk_version", AppManager.getInstance().getUserKey());

        // Session and role keys are added only when the holder object exists and that value is
        // non-empty, so with no session none of these keys are written on this call.
        if (AppManager.getInstance().getSessionDetails() != null) {

            if (!TextUtils.isEmpty(AppManager.getInstance().getSessionDetails().getUserId())) {
                params.put("user_id", AppManager.getInstance().getSessionDetails().getUserId());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getSessionDetails().getToken())) {
                params.put("token", AppManager.getInstance().getSessionDetails().getToken());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getSessionDetails().getName())) {
                params.put("name", AppManager.getInstance().getSessionDetails().getName());
            }

        }

        // server_id comes from the role holder's sid.
        if (AppManager.getInstance().getServiceInfo() != null) {
            if (!TextUtils.isEmpty(AppManager.getInstance().getServiceInfo().getRole_id())) {
                params.put("role_id", AppManager.getInstance().getServiceInfo().getRole_id());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getServiceInfo().getRole_level())) {
                params.put("role_level", AppManager.getInstance().getServiceInfo().getRole_level());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getServiceInfo().getRole_name())) {
                params.put("role_name", AppManager.getInstance().getServiceInfo().getRole_name());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getServiceInfo().getSid())) {
                params.put("server_id", AppManager.getInstance().getServiceInfo().getSid());
            }
        }

        // Request signature: hash of timestamp plus a six-digit random number
        String vTimestamp = "" + System.currentTimeMillis();
        // nextInt(900000) gives 0 to 899999, so adding 100000 always yields six digits, 100000 to
        // 999999; for example, 423 becomes 100423.
        String vRand = "" + (100000 + new SecureRandom().nextInt(900000));
        // The hash input is the two strings joined with no separator; both raw inputs are sent
        // next to vsign, so the receiver has what it needs to recompute the hash.
        String vSign = HashUtil.hash(vTimestamp + vRand);
        params.put("vtimestamp", vTimestamp);
        params.put("vrand", vRand);
        params.put("vsign", vSign);

        params.put("sys_type", "android");
        return params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
