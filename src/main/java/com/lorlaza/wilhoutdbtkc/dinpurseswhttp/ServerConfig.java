/*
 * Holds the server endpoints and sends encrypted requests to them. initServer must run before any
 * request: it picks a sandbox or configured base URL by production type, then derives requestUrl
 * (base plus a random path), transferUrl (base plus the point path used by DataSubmitter) and the
 * host. postRequest serialises params with Gson and encrypts the body and the request type with
 * per-request random keys and IVs carried in headers. It decrypts a successful response with
 * another header key before calling back. On failure it clears the loading dialog, reports the
 * error and may show a toast once.
 */
package com.lorlaza.wilhoutdbtkc.dinpurseswhttp;

import android.util.Log;

import com.lorlaza.restraineddeformityiocfn.congafollyunnet.HttpCallback;
import com.lorlaza.restraineddeformityiocfn.congafollyunnet.HttpManager;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.CryptoUtil;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.splutterchimneys.ConfigHolder;
import com.lorlaza.splutterchimneys.ConfigStore3;
import com.lorlaza.splutterchimneys.Metrics;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.RecordStore;
import com.lorlaza.splutterchimneys.Registry2;
import com.lorlaza.splutterchimneys.ReportBuilder;
import com.lorlaza.splutterchimneys.ReportStore;
import com.lorlaza.splutterchimneys.ItemCatalog;
import com.lorlaza.splutterchimneys.SessionCache;
import com.lorlaza.splutterchimneys.SessionCounter;
import com.lorlaza.splutterchimneys.Settings2;
import com.lorlaza.splutterchimneys.Tracker;
import com.lorlaza.splutterchimneys.ValueStore;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.StringUtils;
import com.lorlaza.wilhoutdbtkc.studentialog.DialogManager;
import com.lorlaza.wilhoutdbtkc.tortureannel.ConfigStore;
import com.lorlaza.wilhoutdbtkc.untientity.AppState;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServerConfig {

    final String sdkName = "Entirerol";

    private static ServerConfig instance = null;

    /**
     * Both stay empty until initServer runs; requests sent before then use an empty URL.
     */
    String requestUrl = "";
    String transferUrl = "";

    String pointPath = "metrics-httpserver/v1/pointBase";

    /**
     * Static and process-wide; cleared the first time the notice toast is shown, and never set
     * back to true in this class.
     */
    public static boolean enabled = true;

    private String host;

    private String protocol = "https://";

    private String encodedHost = "uhynctbdlvwzap";

    private String pathPrefix = "example/";

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two threads from each creating one.
     */
    public static ServerConfig getInstance() {
        if (instance == null) {
            synchronized (ServerConfig.class) {
                if (instance == null)
                    instance = new ServerConfig();
            }
        }
        return instance;
    }

    public String getHost() {
        return host;
    }

    public ServerConfig() {

    }

    /**
     * Only production type SPETypeSandbox picks the sandbox base; every other type uses AppState's
     * server URL.
     */
    public void initServer() {
        if ("SPETypeSandbox".equals(ConfigStore.getProductionType())) {
            requestUrl = StringUtils.concatStrings(new String[]{protocol, "test-pr", "oxy.sd", "khos", "t.", pathPrefix}) + StringUtils.randomAddress();
            transferUrl = StringUtils.concatStrings(new String[]{protocol, "test-pr", "oxy.sd", "khos", "t.", pathPrefix}) + pointPath;
            setHost(StringUtils.substringSafe(StringUtils.concatStrings(new String[]{protocol, "test-pr", "oxy.sd", "khos", "t.", pathPrefix}), 8, StringUtils.concatStrings(new String[]{protocol, "test-pr", "oxy.sd", "khos", "t.", pathPrefix}).length() - 1));
            ConfigStore3.getInstance().computeCode(1538227L);
        } else {
            requestUrl = AppState.getServerUrl() + StringUtils.randomAddress();
            ValueStore.getInstance().lookupRate("highestunhandy", "throatilyneighbours");
            transferUrl = AppState.getServerUrl() + pointPath;
            // The same trimming applies here, so the configured URL is expected to start with an
            // eight-character scheme and end with one extra trailing character.
            setHost(StringUtils.substringSafe(AppState.getServerUrl(), 8, AppState.getServerUrl().length() - 1));
            ReportStore.getInstance().findRow(2704160L);
        }
        Log.e(sdkName, "xwpxoomdmfmgsnSetTransferServer: VCARRREQUEST_URL  -" + requestUrl);
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * The type is sent only in encrypted form in x-request, and params become the encrypted data
     * field of a JSON body. The callback must be non-null. Any error while building the request is
     * printed, and in that case the callback is never called.
     */
    public void postRequest(String path, String type, Map<String, String> params, ResponseCallback callback) {
        try {
            // Random keys and IVs travel in the headers; the type and the body are encrypted with them
            String req_req_des = StringUtils.randomAlphaNumeric(8);
            String req_des = StringUtils.randomAlphaNumeric(8);
            String body_iv = StringUtils.randomAlphaNumeric(8);
            // jks_wq is not used on the request; the success handler decrypts the response with it
            // and body_iv.
            String jks_wq = StringUtils.randomAlphaNumeric(8);
            String request_iv = StringUtils.randomAlphaNumeric(8);
            // The type is encrypted with the request-req-des key and request-iv, both sent in the
            // headers below.
            String x_request = CryptoUtil.encrypt(req_req_des, request_iv, type);

            Map<String, String> headersMap = new HashMap<>();
            ItemCatalog.getInstance().getDisplayLabel();
            // Only the pre environment gets the extra x-env header.
            if ("SPETypePre".equals(ConfigStore.getProductionType())) {
                headersMap.put("x-env", "pre");
            }
            Metrics.getInstance().emptyTable(Integer.valueOf(4607591));
            headersMap.put("req-des", req_des);
            headersMap.put("request-iv", request_iv);
            ConfigStore3.getInstance().formatLabel(new HashMap(), Integer.valueOf(9580994), new HashMap());
            headersMap.put("body-iv", body_iv);
            ConfigHolder.getInstance().resolveIdentifier(3.575487E06F, 6.345366E06, new ArrayList<String>());
            headersMap.put("Jks-Wq", jks_wq);
            SessionCache.getInstance().computeCode(new ArrayList<String>(), 6.492739E06);
            headersMap.put("x-method", "post");
            headersMap.put("request-req-des", req_req_des);
            headersMap.put("x-request", x_request);
            SessionCounter.getInstance().getRatio(5.900631E06);

            Gson gson = new Gson();
            SessionCache.getInstance().computeCode(new ArrayList<String>(), 6.492739E06);
            // Gson turns the map into a flat JSON object. After encryption, that text is wrapped
            // as a data field and serialised again as the request body.
            String body = gson.toJson(params);
            RecordStore.getInstance().buildItems(Integer.valueOf(4004844), new HashMap(), Integer.valueOf(1292907));
            body = CryptoUtil.encrypt(req_des, body_iv, body);

            Map<String, String> bodyMap = new HashMap<>();
            bodyMap.put("data", body);

            HttpManager.getInstance().post(requestUrl, gson.toJson(bodyMap), headersMap, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // The response is decrypted with jks_wq and the same body_iv that encrypted
                    // the request body.
                    String data = CryptoUtil.decrypt(jks_wq, body_iv, result);

                    Preferences.getInstance().computeTimeout();
                    callback.onResponse(data);

                    ConfigStore3.getInstance().computeRatio(3.498155E06f, new HashMap(), 6.404859E06, new HashMap());
                    DialogManager.getInstance().removeLoadingDialog();
                }

                @Override
                public void onFailure(String respStr, int errCode) {
                    // On failure the dialog is cleared before the callback; on success it is
                    // cleared after.
                    DialogManager.getInstance().removeLoadingDialog();
                    Registry2.getInstance().countMatches(new ArrayList<String>(), 2096551, "recommendationplumbed", 6766340);
                    Logger.log("xwpxoomdmfail" + errCode + " " + respStr + " xwpxoomdmtype=" + type);

                    Settings2.getInstance().pickIndex(Integer.valueOf(8780979), 650181L);
                    callback.onError(respStr, errCode);

                    Tracker.getInstance().projectValue(new HashMap(), Integer.valueOf(8058230), Integer.valueOf(3679130), 5472591L);

                    // Runs after the caller's onError, so any toast appears after the caller's own
                    // handling.
                    handleFailure(respStr, errCode, type);
                    ReportBuilder.getInstance().parseTimeout("assuredlydecision");
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ERROR_REQUEST failures are looked at. The ignored type shows nothing. The notice type
     * shows the string resource found by name, once per process, guarded by enabled.
     */
    private void handleFailure(String result, int errorCode, String type) {
        if (errorCode == HttpManager.ERROR_REQUEST) {
            // getIgnoredType() must be non-null, since equals is called on it.
            if (AdManager.getIgnoredType().equals(type)) {
                return;
            }

            // Shown at most once per process
            if (AdManager.getNoticeType().equals(type) && enabled) {
                enabled = false;
                String errMsg = AppManager.getInstance().getApplication().getString(DeviceUtils.getResourceId(AppManager.getInstance().getApplication(), "string", "xvgkbfzqudwjlehcinao"));
                ToastUtil.showToast(AppManager.getInstance().getApplication(), errMsg);
            }
        }
    }
}
