/*
 * Builds and posts every server request of the SDK and turns each reply into state changes and
 * follow-up calls. A public method picks a TYPE_ job, builds its extra parameters with map, fields
 * or orderFields, and calls request. request posts through post and hands the parsed reply to a
 * ReplyHandler on the main thread. Login replies flow through login into
 * AppManager.handleLoginResponse, the init reply is unpacked by fillConfig into AppManager's
 * setters, and order replies drive OrderManager, BillingManager and PayManager. The class keeps no
 * mutable state of its own.
 */
package com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlaza.mistakeseasidegasbw.Deephailstonenfo;
import com.lorlaza.mistakeseasidegasbw.Dirtnfo;
import com.lorlaza.mistakeseasidegasbw.Felledata;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.BaseParams;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ResponseCallback;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ServerConfig;
import com.lorlaza.wilhoutdbtkc.factslling.BillingManager;
import com.lorlaza.wilhoutdbtkc.factslling.PayManager;
import com.lorlaza.wilhoutdbtkc.galleonsacceptinglugin.AdPluginProxy;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.premildesttener.ResetCallback;
import com.lorlaza.wilhoutdbtkc.studentialog.DialogManager;
import com.lorlaza.wilhoutdbtkc.untientity.LayoutInfo;
import com.lorlaza.wilhoutdbtkc.untientity.ProductInfo;
import com.lorlaza.wilhoutdbtkc.untientity.ResourceInfo;
import com.lorlaza.wilhoutdbtkc.untientity.OrderConfig;
import com.lorlaza.wilhoutdbtkc.untientity.PayConfirmInfo;
import com.lorlaza.wilhoutdbtkc.untientity.ProductItem;
import com.lorlaza.wilhoutdbtkc.untientity.SessionState;
import com.lorlaza.wilhoutdbtkc.untientity.UserInfoReply;
import com.lorlaza.wilhoutdbtkc.untientity.CommentInfo;
import com.sdk.core.login.LoginManager;
import com.sdk.core.ordersync.Order;
import com.sdk.core.ordersync.OrderManager;
import com.zaltaro.core.thirdparty.AdjustTracker;
import com.zaltaro.core.thirdparty.FirebaseTracker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Server facade of the SDK: every request goes through ServerConfig.postRequest with BaseParams,
 * its "type" names the job. A reply is JSON with "code" (1 = accepted), "msg" and the job's "data";
 * a login reply carries "sessionId" and "details" (AppManager.handleLoginResponse reads them).
 */
public class AdManager {

    /**
     * post passes each TYPE_ value as both the first and the second argument of
     * ServerConfig.postRequest, and the same value also prefixes request's log lines.
     */
    public static final String TYPE_INIT = "sdk_init";
    public static final String TYPE_ACTIVATE = "device_activate";
    public static final String TYPE_DEVICE_LOGIN = "device_login";
    public static final String TYPE_GUEST_LOGIN = "guest_login";
    public static final String TYPE_TOKEN_LOGIN = "token_login";
    public static final String TYPE_ACCOUNT_LOGIN = "account_login";
    public static final String TYPE_REGISTER = "account_register";
    public static final String TYPE_CODE_LOGIN = "code_login";
    public static final String TYPE_PHONE_CODE = "phone_code_send";
    public static final String TYPE_PHONE_LOGIN = "phone_login";
    public static final String TYPE_GOOGLE_LOGIN = "google_login";
    public static final String TYPE_FACEBOOK_LOGIN = "facebook_login";
    public static final String TYPE_BIND_GOOGLE = "bind_google";
    public static final String TYPE_BIND_FACEBOOK = "bind_facebook";
    public static final String TYPE_CHECK_BIND = "check_bind";
    public static final String TYPE_CHANGE_PASSWORD = "change_password";
    public static final String TYPE_EMAIL_CODE = "email_code_send";
    public static final String TYPE_EMAIL_BIND = "email_bind";
    public static final String TYPE_REFUND_INFO = "refund_info";
    public static final String TYPE_ACTIVITY = "activity_info";
    public static final String TYPE_PRODUCT_LIST = "product_list";
    public static final String TYPE_SERVER_LOGIN = "role_login";
    public static final String TYPE_ROLE_LEVEL = "role_level";
    public static final String TYPE_CREATE_ORDER = "order_create";
    public static final String TYPE_VERIFY_ORDER = "order_verify";
    public static final String TYPE_SYNC_ORDER = "order_sync";
    public static final String TYPE_PUSH_TOKEN = "push_token";
    public static final String TYPE_EVENT = "event_report";
    public static final String TYPE_ERROR = "error_report";
    public static final String TYPE_AD_START = "ad_start";

    /** Login kinds for AppManager.handleLoginResponse: 2 = Google/Facebook, 1 = the SDK's own accounts. */
    public static final int LOGIN_PLATFORM = 1;
    /**
     * Only Google and Facebook logins pass LOGIN_THIRD; every other login path passes
     * LOGIN_PLATFORM.
     */
    public static final int LOGIN_THIRD = 2;
    /** "from" for AppManager.handleLoginResponse: 2 login, 3 account switch. */
    public static final int FROM_LOGIN = 2;
    /**
     * Only switchAccount passes FROM_SWITCH; every other login passes FROM_LOGIN.
     */
    public static final int FROM_SWITCH = 3;

    /**
     * Every reply handler runs through this Handler, so ReplyHandler code may touch dialogs and
     * activities directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns TYPE_INIT, the job that requestConfig posts.
     */
    public static String getNoticeType() {
        return TYPE_INIT;
    }

    /**
     * Returns TYPE_EVENT, the job shared by logEvent and reportEvent.
     */
    public static String getIgnoredType() {
        return TYPE_EVENT;
    }

    // ---- requests ----

    /** Posts a request of this type with the base params and extra (may be null) through ServerConfig. */
    public static void post(String type, Map<String, String> extra, ResponseCallback callback) {
        // A fresh base map is built for each request, so extras never leak from one call into the
        // next.
        Map<String, String> params = new BaseParams().buildParams();
        if (extra != null) {
            // putAll lets an extra key replace a base parameter that has the same name.
            params.putAll(extra);
        }
        ServerConfig.getInstance().postRequest(type, type, params, callback);
    }

    /**
     * Reads its arguments as key, value pairs. A trailing key without a value is dropped, a null
     * value is sent as "", and a repeated key keeps its last value. For example, map("a", "1",
     * "b", null, "c") gives {a=1, b=}.
     */
    private static Map<String, String> map(String... keyValues) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return m;
    }

    /** The fields of a data object of the game, as Gson names them, flattened to strings. */
    private static Map<String, String> fields(Object bean) {
        Map<String, String> m = new HashMap<>();
        if (bean == null) {
            return m;
        }
        // The bean must serialize to a JSON object, because getAsJsonObject throws for a primitive
        // or an array. Gson by default leaves out fields that are null, so those keys are simply
        // absent.
        JsonObject obj = new Gson().toJsonTree(bean).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            // Primitives become their text, and arrays or nested objects become JSON text. For
            // example, level 5 and tags ["x"] become "5" and "[\"x\"]".
            m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        return m;
    }

    /**
     * Any failure, including null or text that is not a JSON object, yields null. Callers then see
     * code -1 and an empty message.
     */
    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (Throwable e) {
            return null;
        }
    }

    private static int codeOf(JSONObject reply) {
        // optInt also converts a numeric string, so a code sent as "1" counts as accepted.
        return reply == null ? -1 : reply.optInt("code", -1);
    }

    private static String msgOf(JSONObject reply) {
        return reply == null ? "" : reply.optString("msg", "");
    }

    private static void toast(final String msg) {
        // A toast needs the current activity. With no activity or an empty message, the toast is
        // dropped without notice.
        final Activity activity = AppManager.getInstance().getCurrentActivity();
        if (activity != null && !TextUtils.isEmpty(msg)) {
            ToastUtil.show(activity, msg);
        }
    }

    /**
     * Posts a request; its answer is handled on the main thread once ServerConfig is done with it:
     * code 1 -> onAccepted, another code -> onRefused, no answer -> onFailed.
     */
    private static void request(final String type, Map<String, String> extra, final ReplyHandler handler) {
        post(type, extra, new ResponseCallback() {
            @Override
            public void onResponse(final String response) {
                // ServerConfig may call back on any thread, so parsing and handling are moved to
                // the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject reply = parse(response);
                        Logger.d("xwpxoomdm" + type + " code=" + codeOf(reply) + " msg=" + msgOf(reply));
                        // The reply is logged even when no handler is given, as happens for the
                        // fire-and-forget reports.
                        if (handler == null) {
                            return;
                        }
                        // Anything but code 1 is a refusal. A body that is not JSON reaches
                        // onRefused(-1, "").
                        if (codeOf(reply) == 1) {
                            handler.onAccepted(reply, response);
                        } else {
                            handler.onRefused(codeOf(reply), msgOf(reply));
                        }
                    }
                });
            }

            @Override
            public void onError(final String response, final int errCode) {
                // This error is logged on the calling thread, and only the handler call is posted
                // to the main thread.
                Logger.d("xwpxoomdm" + type + " error " + errCode + " " + response);
                if (handler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailed(errCode, response);
                        }
                    });
                }
            }
        });
    }

    /**
     * Every method is a no-op or a delegation by default, so a subclass overrides only what it
     * needs. Overriding the two-argument onAccepted replaces the call to the one-argument form.
     */
    private abstract static class ReplyHandler {
        void onAccepted(JSONObject reply) {
        }

        /** response: the reply as the server sent it, for handlers that pass it on. */
        void onAccepted(JSONObject reply, String response) {
            onAccepted(reply);
        }

        void onRefused(int code, String msg) {
        }

        /** No answer came (errCode and body as ServerConfig gives them); by default like a refusal. */
        void onFailed(int errCode, String response) {
            // The raw response body becomes the msg argument of onRefused, so a toast from a
            // failed request shows that body.
            onRefused(errCode, response);
        }
    }

    /** Toasts the server's message, whether it accepted or refused. */
    private static final ReplyHandler toastReply = new ReplyHandler() {
        @Override
        void onAccepted(JSONObject reply) {
            toast(msgOf(reply));
        }

        @Override
        void onRefused(int code, String msg) {
            toast(msg);
        }
    };

    /**
     * A login request: an accepted reply goes to AppManager.handleLoginResponse, then to cb; a
     * refusal goes to cb, or to onRefused when there is no cb, or else is toasted.
     */
    private static void login(final Context context, String type, Map<String, String> extra, final String pass,
                              final int from, final int loginType, final ResponseCallback cb, final Runnable onRefused) {
        request(type, extra, new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply, String response) {
                // The login response is handed to AppManager before cb runs.
                AppManager.getInstance().handleLoginResponse(context, response, pass, from, loginType);
                if (cb != null) {
                    cb.onResponse(response);
                }
            }

            @Override
            void onRefused(int code, String msg) {
                // Only a refusal with neither cb nor onRefused is toasted. A network failure in
                // that case is not toasted, because the onFailed override below does not toast.
                if (cb == null && onRefused == null) {
                    toast(msg);
                }
                // Refusals and failures go on to cb or onRefused along the same path. cb receives
                // onError(msg, code) and takes precedence over the Runnable.
                onFailed(code, msg);
            }

            @Override
            void onFailed(int code, String msg) {
                if (cb != null) {
                    cb.onError(msg, code);
                } else if (onRefused != null) {
                    onRefused.run();
                }
            }
        });
    }

    /** Passes a reply on to a dialog's callback: code 1 -> onResponse, else onError(msg, code). */
    private static void forward(String type, Map<String, String> extra, final ResponseCallback cb) {
        // cb must not be null. A network failure goes through the default onFailed to onRefused,
        // so cb gets onError with the error body and errCode.
        request(type, extra, new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply, String response) {
                cb.onResponse(response);
            }

            @Override
            void onRefused(int code, String msg) {
                cb.onError(msg, code);
            }
        });
    }

    private static final Runnable showLoginDialog = new Runnable() {
        @Override
        public void run() {
            // Without a current activity, the dialog is skipped and no later attempt is made.
            Activity activity = AppManager.getInstance().getCurrentActivity();
            if (activity != null) {
                DialogManager.getInstance().showSdkLoginDialog(activity);
            }
        }
    };

    // ---- init and device ----

    public static void init(Activity activity) {
        // The device id fetch is started before the config request goes out.
        LoginManager.getInstance().fetchDeviceId(activity);
        requestConfig();
    }

    /** The SDK configuration for this game, device and (when logged in) user. */
    private static void requestConfig() {
        // Only an accepted reply is used. A refusal or failure leaves the earlier configuration in
        // place.
        request(TYPE_INIT, null, new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply) {
                fillConfig(reply.optJSONObject("data"));
            }
        });
    }

    private static void fillConfig(JSONObject data) {
        if (data == null) {
            return;
        }
        // The server's keys differ from the setters' names, and each line pairs one key with one
        // setter. A missing string gives "", and a missing number gives 0.
        JSONObject info = data.optJSONObject("user_info");
        if (info != null) {
            UserInfoReply.UserInfo profile = new UserInfoReply.UserInfo();
            profile.setCustomerServiceUrl(info.optString("title"));
            profile.setPrivacyUrl(info.optString("name"));
            profile.setTermsUrl(info.optString("note"));
            profile.setDescription(info.optString("description"));
            profile.setLevel(info.optInt("level"));
            profile.setScore(info.optInt("score"));
            profile.setCount(info.optInt("count"));
            profile.setRank(info.optInt("rank"));
            profile.setAdjustEventMap(stringMap(info.optJSONObject("tags")));
            profile.setFirebaseEventMap(stringMap(info.optJSONObject("extras")));
            // These are raw JSONArrays and are null when the key is missing.
            profile.setPurchaseLtvLevels(info.optJSONArray("items"));
            profile.setTotalPurchaseLevels(info.optJSONArray("history"));
            profile.setAdUnits(info.optJSONArray("entries"));
            readInto(info, "limits", UserInfoReply.UserInfo.Limits.class, profile::setLimits);
            // With no "update" object, the new profile's update is left unset.
            JSONObject update = info.optJSONObject("update");
            if (update != null) {
                UserInfoReply.UserInfo.UpdateInfo updateInfo = new UserInfoReply.UserInfo.UpdateInfo();
                updateInfo.setShow(update.optInt("show"));
                updateInfo.setForce(update.optInt("force"));
                updateInfo.setDelay(update.optLong("delay"));
                updateInfo.setNowTmpTime(update.optLong("nowTmpTime"));
                updateInfo.setNote(update.optString("note"));
                updateInfo.setUrl(update.optString("url"));
                profile.setUpdate(updateInfo);
            }
            // Each fill replaces the whole user info with a new object, including on refresh after
            // login.
            AppManager.getInstance().setUserInfo(profile);
            // The ad plugin is initialised on every fill that carries ad units, provided an
            // activity is current.
            if (profile.getAdUnits() != null && AppManager.getInstance().getCurrentActivity() != null) {
                AdPluginProxy.getInstance().init(AppManager.getInstance().getCurrentActivity(), profile.getAdUnits());
            }
        }
        // These keys sit beside "user_info" in data. A missing key leaves AppManager's earlier
        // value untouched, through readInto.
        AppManager app = AppManager.getInstance();
        readInto(data, "comment", CommentInfo.class, app::setCommentConfig);
        readInto(data, "products", ProductInfo.class, app::setProductInfo);
        readInto(data, "pay_confirm", com.lorlaza.wilhoutdbtkc.untientity.PayConfirmInfo.class, app::setPayConfirmConfig);
        readInto(data, "order_config", OrderConfig.class, app::setOrderConfig);
        readInto(data, "resource", ResourceInfo.class, app::setResourceData);
        readInto(data, "layout", LayoutInfo.class, app::setLayoutConfig);
    }

    /** The setter readInto hands its object to (a plain interface: java.util.function needs API 24). */
    private interface Setter<T> {
        void set(T value);
    }

    /** Hands the object under key, read as type, to setter; an absent key leaves the value as it was. */
    private static <T> void readInto(JSONObject data, String key, Class<T> type, Setter<T> setter) {
        // A value that is present but not an object, such as an array or a string, is treated like
        // a missing key.
        if (data.optJSONObject(key) != null) {
            setter.set(new Gson().fromJson(data.optJSONObject(key).toString(), type));
        }
    }

    private static Map<String, String> stringMap(JSONObject obj) {
        // Returns null, not an empty map, for a missing object. Values pass through optString, so
        // {"a":1} becomes {a="1"}.
        if (obj == null) {
            return null;
        }
        Map<String, String> m = new HashMap<>();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            m.put(key, obj.optString(key));
        }
        return m;
    }

    public static void activateDevice(String adjustId, String googleId) {
        // A null id is sent as "", through map. Only success is logged; a refusal is dropped.
        request(TYPE_ACTIVATE, map("adid", adjustId, "google_adid", googleId), new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply) {
                JSONObject data = reply.optJSONObject("data");
                Logger.d("xwpxoomdmdevice activated first=" + (data == null ? "" : data.optString("first")));
            }
        });
    }

    // ---- login ----

    public static void prepareLogin() {
        // Marks the SDK as logged out and shows a loading dialog. This method does not close the
        // dialog.
        AppManager.getInstance().setLoggedIn(false);
        DialogManager.getInstance().showLoadingDialogWithoutMessage();
    }

    /** The account this device last used; refused when it has none -> the login dialog. */
    public static void silentLogin(Context context) {
        // With no cb, both a refusal and a network failure run showLoginDialog, and neither is
        // toasted.
        login(context, TYPE_DEVICE_LOGIN, null, "", FROM_LOGIN, LOGIN_PLATFORM, null, showLoginDialog);
    }

    /** Restores a saved session; a token the server no longer knows falls back to the device login. */
    public static void loginWithToken(final Context context, String token, String uid, String password) {
        // The password passes only to handleLoginResponse, not to the server. A refusal or failure
        // chains to silentLogin, which may end at the login dialog.
        login(context, TYPE_TOKEN_LOGIN, map("token", token, "user_id", uid), password, FROM_LOGIN, LOGIN_PLATFORM, null, new Runnable() {
            @Override
            public void run() {
                silentLogin(context);
            }
        });
    }

    public static void guestLogin(Activity activity, ResponseCallback cb) {
        // cb gets the raw response on success and onError(msg, code) on refusal or failure. No
        // toast is shown in either case.
        login(activity, TYPE_GUEST_LOGIN, null, "", FROM_LOGIN, LOGIN_PLATFORM, cb, null);
    }

    public static void accountLogin(Activity activity, String name, String password, ResponseCallback cb) {
        login(activity, TYPE_ACCOUNT_LOGIN, map("account", name, "password", password), password, FROM_LOGIN, LOGIN_PLATFORM, cb, null);
    }

    public static void switchAccount(Activity activity, String name, String password, ResponseCallback cb) {
        // This differs from accountLogin only in FROM_SWITCH.
        login(activity, TYPE_ACCOUNT_LOGIN, map("account", name, "password", password), password, FROM_SWITCH, LOGIN_PLATFORM, cb, null);
    }

    public static void registerAccount(Activity activity, String name, String password, ResponseCallback cb) {
        // Registration goes through login, so an accepted registration is handled as a completed
        // login.
        login(activity, TYPE_REGISTER, map("account", name, "password", password), password, FROM_LOGIN, LOGIN_PLATFORM, cb, null);
    }

    public static void oldCodeLogin(Activity activity, String oldCode, String password, ResponseCallback cb) {
        login(activity, TYPE_CODE_LOGIN, map("code", oldCode, "password", password), password, FROM_LOGIN, LOGIN_PLATFORM, cb, null);
    }

    public static void sendPhoneCode(Activity activity, String phone, ResponseCallback cb) {
        // This is not a login: cb gets the reply through forward, and AppManager is not told.
        forward(TYPE_PHONE_CODE, map("phone", phone), cb);
    }

    public static void phoneLogin(Activity activity, String phone, String code, ResponseCallback cb) {
        // The code is sent to the server, and an empty password is given to handleLoginResponse.
        login(activity, TYPE_PHONE_LOGIN, map("phone", phone, "code", code), "", FROM_LOGIN, LOGIN_PLATFORM, cb, null);
    }

    public static void loginWithGoogle(Activity activity, GoogleSignInAccount account, String userName) {
        // account must not be null. A missing email or token is sent as "". With no cb or
        // Runnable, a refusal is toasted and a failure is silent.
        login(activity, TYPE_GOOGLE_LOGIN, map("google_id", account.getId(), "id_token", account.getIdToken(),
                "email", account.getEmail(), "user_name", userName), "", FROM_LOGIN, LOGIN_THIRD, null, null);
    }

    public static void loginWithFacebook(Activity activity, String fbName, AccessToken accessToken, String password) {
        // The password is sent to the server and is also given to handleLoginResponse.
        login(activity, TYPE_FACEBOOK_LOGIN, map("fb_id", accessToken.getUserId(), "fb_token", accessToken.getToken(),
                "fb_name", fbName, "password", password), password, FROM_LOGIN, LOGIN_THIRD, null, null);
    }

    public static void bindGoogleAccount(Activity activity, GoogleSignInAccount account) {
        // The server's message is toasted whatever the outcome.
        request(TYPE_BIND_GOOGLE, map("google_id", account.getId(), "id_token", account.getIdToken(), "email", account.getEmail()), toastReply);
    }

    public static void bindFacebookAccount(Activity activity, AccessToken accessToken) {
        request(TYPE_BIND_FACEBOOK, map("fb_id", accessToken.getUserId(), "fb_token", accessToken.getToken()), toastReply);
    }

    /** An account bound to neither Google nor Facebook is offered the bind dialog. */
    public static void checkBindAccount(final Activity activity) {
        request(TYPE_CHECK_BIND, null, new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply) {
                JSONObject data = reply.optJSONObject("data");
                // A missing flag reads as 0. For example, {"google":0} with no facebook key still
                // opens the bind dialog, while null data leads to a toast of the message.
                if (data != null && data.optInt("google") == 0 && data.optInt("facebook") == 0) {
                    DialogManager.getInstance().showAccountBindDialog(activity);
                } else {
                    toast(msgOf(reply));
                }
            }
        });
    }

    // ---- after login (AppManager.handleLoginResponse) ----

    /** The logged-in account's update notice, as the user info holds it. */
    public static void handleLogin(Context context, SessionState.AccountDetails details) {
        // details must not be null, because its getters are called before anything else.
        Logger.d("xwpxoomdmhandleLogin user=" + details.getName() + " channel=" + details.getLoginChannel());
        AppManager.getInstance().checkUpdateNotice();
    }

    /** Opens the server's activity page for this scene once per process; its logout ends the session. */
    public static void updateActivity(final Activity activity, String scene) {
        request(TYPE_ACTIVITY, map("scene", scene), new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply) {
                JSONObject data = reply.optJSONObject("data");
                // Only a show value of exactly 1 opens a page. Any other value, or missing data,
                // ends here.
                if (data == null || data.optInt("show") != 1) {
                    return;
                }
                String url = data.optString("url");
                // The shown-URL set keeps each URL to one opening. An empty url is also recorded
                // and opened once.
                if (!AppManager.getInstance().containsShownUrl(url)) {
                    AppManager.getInstance().addShownUrl(url);
                    AppManager.getInstance().activityPageUrl = url;
                    // The reset callback is installed before the page opens and replaces any
                    // earlier callback AppManager held.
                    AppManager.getInstance().setCallback(new ResetCallback() {
                        @Override
                        public void onReset() {
                            LoginManager.getInstance().logout(activity);
                        }
                    });
                    AppManager.getInstance().openCertaintyActivity(url, AppManager.getInstance().requestCodeCustomerService);
                }
            }
        });
    }

    /** Fetches the configuration again, now for the logged-in user. */
    public static void refresh() {
        // Runs the same request as init, so the reply goes through fillConfig again.
        requestConfig();
    }

    /** Resends the purchases kept for re-sync. */
    public static void sync() {
        OrderManager.getInstance().startSync(1);
    }

    // ---- role reports ----

    public static void reportServerLogin(Activity activity, Deephailstonenfo serviceInfo) {
        // A null bean sends only the base params. The reply is only logged.
        request(TYPE_SERVER_LOGIN, fields(serviceInfo), null);
    }

    /** The product list of this game; then Play is asked for the prices. */
    public static void requestProductList(Activity activity) {
        request(TYPE_PRODUCT_LIST, null, new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply) {
                // A reply without data leaves the product info and its state as they were.
                if (reply.optJSONObject("data") == null) {
                    return;
                }
                AppManager.getInstance().setProductInfo(new Gson().fromJson(reply.optJSONObject("data").toString(), ProductInfo.class));
                // The state is set after the product info is stored and before billing loads the
                // list.
                AppManager.getInstance().productListState = 1;
                BillingManager.getInstance().loadProductList();
            }
        });
    }

    public static void reportRoleLevel(Activity activity, Dirtnfo roleInfo) {
        // Same as reportServerLogin, but with the role bean's fields.
        request(TYPE_ROLE_LEVEL, fields(roleInfo), null);
    }

    // ---- pay ----

    /** The server makes the order, it is kept locally, then Play billing starts. */
    public static void pay(final Activity activity, final Felledata order) {
        // The game's order bean is sent field by field through fields.
        request(TYPE_CREATE_ORDER, fields(order), new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply) {
                JSONObject data = reply.optJSONObject("data");
                // With no data, the order id is "".
                String platformOrder = data == null ? "" : data.optString("platform_order");
                // an order the server charges on its own page opens that page instead of Play
                String payUrl = data == null ? "" : data.optString("pay_url");
                if (!TextUtils.isEmpty(payUrl)) {
                    AppManager.getInstance().handlePayResult(payUrl);
                    return;
                }
                // The product passed to OrderManager carries only its id.
                ProductItem product = new ProductItem();
                product.setId(order.getProduct_id());
                OrderManager.getInstance().createOrder(platformOrder, order, product);
                // If no local order is found under platformOrder, the flow stops here without a
                // toast or a callback.
                Order local = OrderManager.getInstance().findByProductId(platformOrder);
                if (local == null) {
                    return;
                }
                local.setProductId(order.getProduct_id());
                OrderManager.getInstance().updateOrder(local);
                // The order id is recorded on PayManager before billing starts.
                PayManager.getInstance().lastOrderId = platformOrder;
                PayManager.getInstance().pay(activity, local);
            }

            @Override
            void onRefused(int code, String msg) {
                // A network failure also lands here, through onFailed, and toasts the error body.
                toast(msg);
            }
        });
    }

    private static Map<String, String> orderFields(Order order) {
        // Any null field of the order is sent as "".
        return map("platform_order", order.getPlatformOrder(), "product_id", order.getProductId(),
                "signed_data", order.getSignedData(), "signature", order.getSignature(),
                "purchase_token", order.getPurchaseToken());
    }

    /** The server checks the purchase; once it accepts, the purchase is consumed and reported, the local order dropped. */
    public static void verifyOrder(final Activity activity, final Order order) {
        request(TYPE_VERIFY_ORDER, orderFields(order), new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply) {
                // The purchase is consumed before it is reported, and reportPurchase then runs
                // whatever its product data holds.
                BillingManager.getInstance().consumePurchase(order, true);
                reportPurchase(activity, order);
            }

            @Override
            void onRefused(int code, String msg) {
                // A network failure also ends here, through onFailed, so it too is only logged.
                Logger.d("xwpxoomdmverifyOrder kept for re-sync " + order.getPlatformOrder() + " " + msg);
            }
        });
    }

    /**
     * Adjust's revenue event (the user info's purchase token, the order id) and Firebase's purchase
     * reports, with the price and currency Play gave the order's product; an order that does not
     * carry them is not reported.
     */
    private static void reportPurchase(Context context, Order order) {
        // Missing or invalid product data ends the report before any tracker is called.
        JSONObject product = parse(order.getProductData());
        if (product == null) {
            return;
        }
        // The price is the text of what DeviceUtils.parseMicroValue returns for "price_amount".
        // Every tracker below gets this same string.
        String price = String.valueOf(DeviceUtils.parseMicroValue(product.optString("price_amount")));
        String currency = product.optString("price_currency_code");
        // The third argument is the user info value under "purchase".
        AdjustTracker.getInstance().trackPurchase(price, currency, AppManager.getInstance().getUserInfoValue("purchase"), order.getPlatformOrder());
        FirebaseTracker.getInstance().trackPayingUser(context);
        FirebaseTracker.getInstance().logPurchase(context, price, currency, 1);
        FirebaseTracker.getInstance().trackPaymentAmount(context, price, order.getPlatformOrder());
        FirebaseTracker.getInstance().recordPurchase(context, price, order.getPlatformOrder());
    }

    /** A purchase that Play reports without an order id, checked like an order of its own. */
    public static void verifyPurchase(Activity activity, Purchase purchase) {
        Order order = new Order();
        // The order id comes from the purchase's account identifiers, which must be present;
        // otherwise this line throws.
        order.setPlatformOrder(purchase.getAccountIdentifiers().getObfuscatedProfileId());
        // Only the first SKU is used, and a purchase with no SKU throws here.
        order.setProductId(purchase.getSkus().get(0));
        order.setSignedData(purchase.getOriginalJson());
        order.setSignature(purchase.getSignature());
        order.setPurchaseToken(purchase.getPurchaseToken());
        verifyOrder(activity, order);
    }

    /** Re-sync of a kept order: accepted -> consumed and removed, the same index next holds the next order. */
    public static void syncOrder(Context context, final Order order) {
        request(TYPE_SYNC_ORDER, orderFields(order), new ReplyHandler() {
            @Override
            void onAccepted(JSONObject reply) {
                BillingManager.getInstance().consumePurchase(order, true);
                // An accepted sync passes "1" to scheduleRetry, while every refusal or failure
                // passes "2", through onFailed.
                OrderManager.getInstance().scheduleRetry("1");
            }

            @Override
            void onRefused(int code, String msg) {
                OrderManager.getInstance().scheduleRetry("2");
            }
        });
    }

    // ---- push, events, errors, ads ----

    public static void uploadPushToken(String token, String fcmToken) {
        // Fire-and-forget: with no handler, the reply is only logged.
        request(TYPE_PUSH_TOKEN, map("token", token, "push_token", fcmToken), null);
    }

    public static void logEvent(String msg, String eventName) {
        // The channel is always "adjust".
        request(TYPE_EVENT, map("event_name", eventName, "event_msg", msg, "channel", "adjust"), null);
    }

    public static void reportEvent(String event, String tag) {
        // The event name is also sent as the event message.
        request(TYPE_EVENT, map("event_name", event, "event_msg", event, "channel", tag), null);
    }

    public static void reportError(String msg, String tag) {
        request(TYPE_ERROR, map("error_msg", msg, "error_tag", tag), null);
    }

    public static void logError(String msg, String tag) {
        // Sends the same TYPE_ERROR request as reportError.
        reportError(msg, tag);
    }

    public static void reportFailure(String msg, String tag) {
        // Also sends the same TYPE_ERROR request as reportError.
        reportError(msg, tag);
    }

    public static void startAd(String productId, String orderId, String appServer, String appSecret) {
        // All four values are sent as given, with null sent as "". The reply is only logged.
        request(TYPE_AD_START, map("product_id", productId, "order_id", orderId, "app_server", appServer, "app_secret", appSecret), null);
    }

    /** Shows the first ad unit the server configured. */
    public static void showAdView(Activity activity, int from) {
        // With no user info, or an empty or absent ad unit list, nothing is shown. from is used
        // only in the log line.
        JSONArray units = AppManager.getInstance().getUserInfo() == null ? null : AppManager.getInstance().getUserInfo().getAdUnits();
        if (units == null || units.length() == 0) {
            Logger.d("xwpxoomdmshowAdView no ad unit from=" + from);
            return;
        }
        // Only the first unit is shown, with "" in the other two string arguments.
        AdPluginProxy.getInstance().showAd(activity, "", units.optString(0), "");
    }
}
