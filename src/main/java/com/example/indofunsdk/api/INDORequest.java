/*
 * Builds and sends signed HTTP requests for the SDK backend. Each static method fills a new
 * HashMap with app_key and its own fields, passes the map to SdkTools.generateSign with
 * SECRET_KEY, and stores the result under "sign". It then hands the map to
 * INDOClient.requestConfig and calls getRequest, postRequest or deleteRequest. Replies come back
 * through INDOClient.ResponseCallback and go unchanged to the caller's ResultCallBack, except in
 * indofunBuriedEvents, which only logs them. Device, attribution and session values are read at
 * call time from static state in INDOPlatformService, SdkTools and Adjust, so that state has to be
 * filled before the matching call.
 */
package com.example.indofunsdk.api;

import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkEventsUtil;
import com.example.indofunsdk.config.SdkTools;

import java.util.HashMap;

public class INDORequest {

    /**
     * Caller-facing result channel: every method that takes a ResultCallBack forwards INDOClient's
     * result string or exception here unchanged, with no parsing or retry at this layer.
     */
    public interface ResultCallBack {
        void onSuccess(String result);

        void onFailure(Exception e);
    }


    /**
     * Sends a signed GET to requestURL carrying only app_key, the device's ANDROID_ID and the
     * signature, and returns the reply body to callBack as received.
     */
    public static void indofunIsEURegion(String requestURL, ResultCallBack callBack) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The initial value is kept if the settings lookup throws SecurityException, so the
        // device_id key is still put into the map and signed.
        String android_id = "";
        try {
            // Reads ANDROID_ID directly from Settings.Secure rather than through SdkTools, using
            // the activity held in INDOPlatformService.mActivity; only SecurityException is
            // caught, so that field has to be set before this call.
            android_id = Settings.Secure.getString(INDOPlatformService.mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (SecurityException ignored) {}

        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", android_id);
        // The signature is computed before "sign" is added, so it covers app_key and device_id
        // only; any field put into paramsMap after this line would be sent but not passed to
        // generateSign.
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).getRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Forwarded as-is; any interpretation of the reply is left to the caller.
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }


    /**
     * @param consent_given 欧盟用户是否同意广告隐私的选项，true 表示同意，false 表示不同意
     */
    public static void indofunUploadEURegionResult(String requestURL, Boolean consent_given, ResultCallBack callBack) {
        // Sends the consent choice as a signed POST. consent_given must be non-null because the
        // ternaries below unbox it, and a null Boolean throws NullPointerException there. The
        // device ID comes from the same ANDROID_ID lookup as indofunIsEURegion.
        HashMap<String, Object> paramsMap = new HashMap<>();
        String android_id = "";
        try {
            android_id = Settings.Secure.getString(INDOPlatformService.mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (SecurityException ignored) {}

        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", android_id);
        // Sent as the string "1" for true and "0" for false.
        paramsMap.put("consent_given", consent_given ? "1" : "0");
        paramsMap.put("consent_version", "");

        // Signed here, before consent_detail is attached, so generateSign sees app_key, device_id,
        // consent_given and consent_version but not the nested map.
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);

        // "eea" is always 1 and "npa" (non-personalized ads) is the opposite of consent_given, so
        // true gives eea=1, ad_personalization=1, ad_user_data=1, npa=0, and false gives 1, 0, 0, 1.
        HashMap<String, String> consentDetail = new HashMap<>();
        consentDetail.put("eea", "1");
        consentDetail.put("ad_personalization", consent_given ? "1" : "0");
        consentDetail.put("ad_user_data", consent_given ? "1" : "0");
        consentDetail.put("npa", consent_given ? "0" : "1");

        // The nested map is stored as one value under consent_detail; how it is encoded into the
        // request body is up to INDOClient.
        paramsMap.put("consent_detail", consentDetail);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });

    }

    /**
     * 事件打点接口
     * 上报一个事件名称，用于记录和打点。
     */
    public static void indofunBuriedEvents(String eventName) {
        // Posts the event name to the relative path "events" instead of a caller-supplied URL. The
        // outcome is only written to the debug log, so callers get no success or failure signal
        // and cannot react to a failed report.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        // A null device ID is replaced by the literal text "null", so the key is always present
        // when signing; getDeviceID is called twice, once for the check and once for the value.
        paramsMap.put("device_id", SdkTools.getDeviceID() == null ? "null" : SdkTools.getDeviceID());//设备ID
        paramsMap.put("name", eventName);//事件命名
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        INDOClient.requestConfig("events", paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("事件埋点", "事件：" + eventName + "埋点成功");
            }

            @Override
            public void onFailure(Exception e) {
                // The exception text is appended to the log line and goes nowhere else.
                Log.d("事件埋点", "事件：" + eventName + "埋点失败" + e);
            }
        });
    }

    /**
     * Reports device and attribution data at SDK start. Each source that may be null is replaced
     * by the text "null"; for example, a missing Google ad ID sends advertise_id as the
     * four-character string null. install_referrer is the one field put without that substitute.
     */
    public static void indofunSDKInit(String requestURL, ResultCallBack callBack) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getDeviceID() == null ? "null" : SdkTools.getDeviceID());//设备ID
        // Adjust.getAdid() is read at call time, and a null result is sent as the text "null";
        // indofunSDKReInit can later resend these fields with a caller-supplied mmp_id.
        paramsMap.put("mmp_id", Adjust.getAdid() == null ? "null" : Adjust.getAdid());//Adjust归因后的ID
        paramsMap.put("advertise_id", INDOPlatformService.google_adid == null ? "null" : INDOPlatformService.google_adid);//Google广告ID
        paramsMap.put("device_brand", Build.BRAND == null ? "null" : Build.BRAND);//设备品牌
        paramsMap.put("device_model", Build.MODEL == null ? "null" : Build.MODEL);//设备型号
        paramsMap.put("os_version", Build.VERSION.RELEASE == null ? "null" : Build.VERSION.RELEASE);//系统版本
        // Reads the install referrer through the activity in INDOPlatformService.mActivity, so
        // that field must be set before init.
        paramsMap.put("install_referrer", SdkTools.readInstallReferrer(INDOPlatformService.mActivity));//install_referrer
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);

        // The start event is recorded after signing but before the request is sent, so each init
        // attempt logs a start even if the request later fails; the callbacks below record
        // complete or failed.
        SdkEventsUtil.eventInitStart();//事件埋点 -- 开始初始化 SDK

        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The completion event is recorded before the caller's callback runs, so it is
                // logged even if the caller's handler throws.
                SdkEventsUtil.eventInitSdkComplete();//事件埋点 -- 结束初始化 SDK
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                // The failure event is recorded first, then the exception reaches the caller
                // unchanged.
                SdkEventsUtil.eventInitSdkFailed();//事件埋点 -- 初始化 SDK 失败
                callBack.onFailure(e);
            }
        });
    }

    /**
     * 上传FCM Token接口
     * 上传 Firebase FCM Token 及设备信息。
     */
    public static void indofunUploadFCMtoken(String requestURL, String fcm, ResultCallBack callBack) {
        // Sends the FCM token with the same device and attribution fields as indofunSDKInit, minus
        // install_referrer. Here APP_KEY and fcm also get the "null" text fallback, so no value
        // passed to generateSign is null.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY == null ? "null" : SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getDeviceID() == null ? "null" : SdkTools.getDeviceID());//设备ID
        paramsMap.put("mmp_id", Adjust.getAdid() == null ? "null" : Adjust.getAdid());//Adjust归因后的ID
        paramsMap.put("advertise_id", INDOPlatformService.google_adid == null ? "null" : INDOPlatformService.google_adid);//Google广告ID
        paramsMap.put("device_brand", Build.BRAND == null ? "null" : Build.BRAND);//设备品牌
        paramsMap.put("device_model", Build.MODEL == null ? "null" : Build.MODEL);//设备型号
        paramsMap.put("os_version", Build.VERSION.RELEASE == null ? "null" : Build.VERSION.RELEASE);//系统版本
        paramsMap.put("fcm_token", fcm == null ? "null" : fcm);//FCM Token

        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }


    // SDK二次注册，使用传入的 mmp_id 重新上报设备信息
    public static void indofunSDKReInit(String requestURL, String mmp_id, ResultCallBack callBack) {
        // Sends the same fields as indofunSDKInit, except that mmp_id comes from the caller
        // instead of Adjust, install_referrer is left out and no init events are recorded. mmp_id
        // is put without a null check, so a null argument becomes a null map value.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getDeviceID() == null ? "null" : SdkTools.getDeviceID());//设备ID
        paramsMap.put("mmp_id", mmp_id);//Adjust归因后的ID
        paramsMap.put("advertise_id", INDOPlatformService.google_adid == null ? "null" : INDOPlatformService.google_adid);//Google广告ID
        paramsMap.put("device_brand", Build.BRAND == null ? "null" : Build.BRAND);//设备品牌
        paramsMap.put("device_model", Build.MODEL == null ? "null" : Build.MODEL);//设备型号
        paramsMap.put("os_version", Build.VERSION.RELEASE == null ? "null" : Build.VERSION.RELEASE);//系统版本
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    // 游客登录
    public static void guestLoginWithURL(String urlString, ResultCallBack callBack) {
        // Identifies the user by SdkTools.getInitDevice_id(), a different source from the
        // getDeviceID used by the init calls. The login, registration, role-report, profile-update
        // and CP order calls below use this same getInitDevice_id source.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getInitDevice_id());
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        INDOClient.requestConfig(urlString, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    // 官方账号登录接口
    public static void accountLoginWithURL(String requestURL, String name, String pass, ResultCallBack callBack) {
        // Name and password go into the signed map exactly as given, with no null fallback or
        // trimming, so empty or null input reaches INDOClient and the server.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("name", name);
        paramsMap.put("password", pass);
        paramsMap.put("device_id", SdkTools.getInitDevice_id());
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    // 官方账号注册接口
    public static void accountRegisterWithURL(String requestURL, String name, String email, String pass, ResultCallBack callBack) {
        // Same fields as accountLoginWithURL plus email. Key order in a HashMap is not insertion
        // order, so the sequence of puts has no effect on what generateSign receives.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getInitDevice_id());
        paramsMap.put("name", name);
        paramsMap.put("email", email);
        paramsMap.put("password", pass);
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    // 第三方登录接口
    public static void login3rdWithURL(String requestURL, String provider, String accessToken, String openId, ResultCallBack callBack) {
        // provider, open_id and access_token are sent as passed in, together with the init device
        // ID; none of them is null-checked.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getInitDevice_id());
        paramsMap.put("provider", provider);
        paramsMap.put("open_id", openId);
        paramsMap.put("access_token", accessToken);
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    // access_token 登录接口
    public static void tokenLoginWithURL(String requestURL, String access_token, ResultCallBack callBack) {
        // Logs in with an existing access_token plus the init device ID.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getInitDevice_id());
        paramsMap.put("access_token", access_token);

        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        // The request URL is written to the debug log before the request is sent.
        Log.d("testSDK_result", "tokenLoginWithURL: ===" + requestURL);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    // 忘记密码接口
    public static void forgetPasswordWithURL(String requestURL, String email, ResultCallBack callBack) {
        // Only app_key and email are signed and sent, with no device ID or access token, so this
        // call reads no session state.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("email", email);
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }


    /**
     * Role and server details are forwarded as given, and user_id is read from
     * SdkTools.getLoginUser_id() at call time. Additional_Parameter is sent under the lowercase
     * key additional_parameter.
     */
    public static void uploadSelectServerWithURL(String requestURL, String role_id, String role_name, String level, String server_id, String server_name, String Additional_Parameter, ResultCallBack callBack) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getInitDevice_id());
        paramsMap.put("role_id", role_id);
        paramsMap.put("role_name", role_name);
        paramsMap.put("level", level);
        paramsMap.put("server_id", server_id);
        paramsMap.put("server_name", server_name);
        paramsMap.put("user_id", SdkTools.getLoginUser_id());
        paramsMap.put("additional_parameter", Additional_Parameter);
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * Same fields as uploadSelectServerWithURL except that there is no additional_parameter.
     */
    public static void uploadCreateRoleWithURL(String requestURL, String role_id, String role_name, String level, String server_id, String server_name, ResultCallBack callBack) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getInitDevice_id());
        paramsMap.put("role_id", role_id);
        paramsMap.put("role_name", role_name);
        paramsMap.put("level", level);
        paramsMap.put("server_id", server_id);
        paramsMap.put("server_name", server_name);
        paramsMap.put("user_id", SdkTools.getLoginUser_id());
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }


    /**
     * 修改密码
     */
    public static void updatePasswordWithURL(String requestURL, String currentPassword, String password, ResultCallBack callBack) {
        // These defaults are kept when there is no stored login result or it has no data; the
        // request is then still signed and sent, but without the stored identity values.
        String name = "";
        String username = "";
        String email = "";
        String access_token = "";
        //从登录结果中获取登录参数
        try {
            // Both loginResult and its data are checked before the getters are called; name,
            // username, email and token come from the stored login response rather than from
            // SdkTools.
            if (INDOPlatformService.loginResult != null && INDOPlatformService.loginResult.getData() != null) {
                name = INDOPlatformService.loginResult.getData().getName();
                username = INDOPlatformService.loginResult.getData().getUsername();
                email = INDOPlatformService.loginResult.getData().getEmail();
                access_token = INDOPlatformService.loginResult.getData().getAccess_token();
            }
        } catch (SecurityException ignored) {
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("name", name);
        paramsMap.put("username", username);
        paramsMap.put("email", email);
        // The new password goes under password and the old one under current_password; swapping
        // the two method arguments would swap them in the request.
        paramsMap.put("password", password);
        paramsMap.put("current_password", currentPassword);
        paramsMap.put("access_token", access_token);
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * Profile fetch is a GET carrying only app_key, the current login access token from SdkTools
     * and the signature; no device ID is sent.
     */
    public static void getUserProfileWithURL(String requestURL, ResultCallBack callBack) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("access_token", SdkTools.getLoginAccess_token());
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).getRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }


    /**
     * The current login access_token is sent with the caller's open_id, id_token and email; none
     * of the caller values is null-checked.
     */
    public static void linkAccountWithURL(String requestURL, String openId, String idToken, String email, ResultCallBack callBack) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("access_token", SdkTools.getLoginAccess_token());
        paramsMap.put("email", email);
        paramsMap.put("open_id", openId);
        paramsMap.put("id_token", idToken);
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * 链接官方账号，上传用户名和密码绑定到当前登录用户
     */
    public static void linkOfficialAccount(String requestURL, String name, String pass, ResultCallBack callBack) {
        // The name argument is sent under the key username, not under name as in
        // accountLoginWithURL.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("access_token", SdkTools.getLoginAccess_token());
        paramsMap.put("username", name);
        paramsMap.put("password", pass);
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * 账号注销
     */
    public static void deleteAccountWithURL(String requestURL, ResultCallBack callBack) {
        // The only method here that uses deleteRequest; it sends just app_key, the current
        // access_token and the signature.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("access_token", SdkTools.getLoginAccess_token());
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).deleteRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * 修改用户信息
     */
    public static void updateProfileWithURL(String requestURL, String name, String email, ResultCallBack callBack) {
        // Sends the new name and email with the current access_token and the init device ID; both
        // values are put as given, so a null argument becomes a null map value.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("access_token", SdkTools.getLoginAccess_token());
        paramsMap.put("name", name);
        paramsMap.put("email", email);
        paramsMap.put("device_id", SdkTools.getInitDevice_id());
        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }


    /**
     * Android CP 订单参数上报
     */
    public static void androidCPWithURL(String requestURL, HashMap<String, String> params, ResultCallBack callBack) {
        // params must be non-null, and each key is read with HashMap.get, so a missing key puts
        // null under the server field name. Two keys are renamed: params {role_id: "r1",
        // role_name: "Hero"} is sent as customer_id "r1" and customer_name "Hero". server_id,
        // game_order_id, extra_param and product_id keep their names.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        paramsMap.put("device_id", SdkTools.getInitDevice_id());
        paramsMap.put("user_id", SdkTools.getLoginUser_id());
        //server_id
        paramsMap.put("server_id", params.get("server_id"));
        //customer_id
        paramsMap.put("customer_id", params.get("role_id"));
        //customer_name
        paramsMap.put("customer_name", params.get("role_name"));
        //game_order_id
        paramsMap.put("game_order_id", params.get("game_order_id"));
        //extra_param
        paramsMap.put("extra_param", params.get("extra_param"));
        //product_id
        paramsMap.put("product_id", params.get("product_id"));

        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }


    /**
     * IOS 支付通知上报
     */
    public static void purchaseNotificationWithURL(String requestURL, HashMap<String, Object> hashMap, ResultCallBack callBack) {
        // Copies five entries from hashMap as Objects with no conversion, so their runtime types
        // reach generateSign unchanged; a missing key becomes null. No device ID, user ID or
        // access token is attached to this request.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_key", SdkConstants.APP_KEY);
        //status
        paramsMap.put("status", hashMap.get("status"));
        //order_id
        paramsMap.put("order_id", hashMap.get("order_id"));
        //amount
        paramsMap.put("amount", hashMap.get("amount"));
        //currency
        paramsMap.put("currency", hashMap.get("currency"));
        //purchase_token
        paramsMap.put("purchase_token", hashMap.get("purchase_token"));

        String signature = SdkTools.generateSign(paramsMap, SdkConstants.SECRET_KEY);
        paramsMap.put("sign", signature);
        //请求接口地址
        INDOClient.requestConfig(requestURL, paramsMap).postRequest(new INDOClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callBack.onFailure(e);
            }
        });
    }


}
