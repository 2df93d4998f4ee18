package com.example.indofunsdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.callback.InitcallBack;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkConsentDialog;
import com.example.indofunsdk.config.SdkPreferencesUtils;
import com.example.indofunsdk.config.SdkTools;
import com.example.stubserver.AccountServer;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tiktok.TikTokBusinessSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** One test per part I job without a screen (JOBS.md I1-I4, I6, I11-I14), through INDOPlatformService. */
public class PartIJobsTest extends PartIBase {

    /**
     * Gives this device's record under the server's devices object, keyed by DEVICE. It gives null
     * while no registration has reached the server, so a poller can call it before init without a
     * NullPointerException.
     */
    private static JsonObject device() {
        JsonElement d = server().getAsJsonObject("devices").get(DEVICE);
        return d == null ? null : d.getAsJsonObject();
    }

    /**
     * Gives null both when the device is not registered yet and when it is registered without a
     * token, so a waitFor comparing against a real token keeps polling in either case.
     */
    private static String fcmToken() {
        JsonObject d = device();
        return d == null || !d.has("fcmToken") ? null : d.get("fcmToken").getAsString();
    }

    @Test
    public void i1AppSetupMakesTheChannelAndUploadsTheTokenOnceInitHasRun() throws Exception {
        // Init has not run yet: the token fetched at app setup has no server to go to; nothing breaks.
        settle();
        // The channel is keyed by the package name and exists after app setup alone, with no init.
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel(activity.getPackageName()));
        // An empty devices object shows that nothing reached the server before init.
        assertEquals(0, server().getAsJsonObject("devices").size());

        // Setup and init in one pass (Application, then the game's activity): the token lands on this device.
        INDOPlatformService.initINDOApplication(RuntimeEnvironment.getApplication(), "adjtoken", "100000000000001", true);
        initOk();
        // Reads the same token the SDK fetched, so the wait compares the exact value rather than
        // accepting any token.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Polled, because the upload follows init's reply and lands asynchronously.
        waitFor("fcm token on the device", () -> token.equals(fcmToken()));
    }

    @Test
    public void i2InitStoresKeysAndRegistersTheDevice() throws Exception {
        initOk();
        // initOk passes the stub server's keys and base URL, and each must end up in the
        // SdkConstants statics.
        assertEquals(AccountServer.APP_KEY, SdkConstants.APP_KEY);
        assertEquals(baseUrl, SdkConstants.BASE_URL);
        assertEquals(AccountServer.SECRET_KEY, SdkConstants.SECRET_KEY);
        assertEquals("7000000001", SdkConstants.TT_APP_ID);
        assertEquals("web-client-id", SdkConstants.DEFAULT_WEB_CLIENT_ID);
        // The device id in init's result must equal the platformId the server stored under DEVICE,
        // which ties the client's id to the server's record.
        assertEquals(INDOPlatformService.initResult.getData().getDevice_id(), device().get("platformId").getAsString());
        // With the EEA flag left unset, init shows no consent dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void i2InitWithoutNetworkToastsAndSendsNothing() throws Exception {
        settle(); // the app's start before the game calls init
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the SDK's connectivity check see the device as offline
        // before init runs.
        shadowOf(cm).setActiveNetworkInfo(null);
        init(AccountServer.SECRET_KEY);
        // Init answers with the network_error toast instead of sending a request.
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // The base URL is still recorded as given, even though nothing is sent.
        assertEquals(baseUrl, SdkConstants.BASE_URL);
        // Settling again lets queued work run, so the empty calls list below means neither init
        // callback fired, not merely that none has fired yet.
        settle();
        assertTrue(calls.isEmpty());
        assertEquals(0, server().getAsJsonObject("devices").size());
    }

    @Test
    public void i2InitRefusedByTheServerFailsOnce() throws Exception {
        // With a secret the server does not accept, init is refused.
        init("not-the-secret");
        waitFor("init onFailure", () -> calls.contains("failure"));
        // Settling after the first failure and then comparing the whole list catches a second
        // onFailure or a stray onSuccess.
        settle();
        assertEquals(Collections.singletonList("failure"), calls);
    }

    @Test
    public void i3EeaDeviceIsAskedAndTheConsentIsUploaded() throws Exception {
        // Marks the device as in the EEA on the stub server, so init stops at the consent dialog.
        AccountServer.setEea(true);
        init(AccountServer.SECRET_KEY);
        waitFor("consent dialog", () -> ShadowDialog.getLatestDialog() instanceof SdkConsentDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the dialog waits for an answer, init holds back both callbacks.
        assertTrue(calls.isEmpty());
        // The click lets init go on and uploads the choice.
        dialog.findViewById(R.id.btnConsent).performClick();
        waitFor("init onSuccess", () -> calls.contains("success"));
        waitFor("consent on the server", () -> server().getAsJsonObject("consents").has(DEVICE));
        // given is 1 for consent; the denial test in PartIRulesTest expects 0.
        assertEquals("1", server().getAsJsonObject("consents").getAsJsonObject(DEVICE).get("given").getAsString());
        // The consent also reaches Firebase Analytics, here as ad storage granted.
        assertEquals(FirebaseAnalytics.ConsentStatus.GRANTED, FirebaseAnalytics.getConsent().get(FirebaseAnalytics.ConsentType.AD_STORAGE));
        // The dialog closes itself after the click.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void i4FirstOpenLogsInAsGuest() throws Exception {
        initOk();
        // login() answers with a space-separated string: index 1 is the user id and index 2 is the
        // login token.
        String[] login = login().split(" ");
        JsonObject user = server().getAsJsonObject("users").getAsJsonObject(login[1]);
        // The new user is a guest tied to the device id that init returned.
        assertEquals(INDOPlatformService.initResult.getData().getDevice_id(), user.get("guestDevice").getAsString());
        // The token is both saved locally under loginToken and live on the server.
        assertEquals(login[2], SdkPreferencesUtils.getValueWithKey("loginToken", activity));
        assertTrue(server().getAsJsonObject("tokens").has(login[2]));
    }

    @Test
    public void i4LoginFromTheInitSuccessCallbackGoesThrough() throws Exception {
        // Calls init directly so the login can start inside onSuccess, which checks that a login
        // requested while init's success is being delivered still goes through.
        INDOPlatformService.indofunSDKInitCallBack(AccountServer.APP_KEY, baseUrl, AccountServer.SECRET_KEY, "100000000000001",
                "web-client-id", "7000000001", activity, new InitcallBack() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        INDOPlatformService.indofunSDKLoginCallBack(activity, loginCallBack);
                    }

                    @Override
                    public void onFailure(Boolean isFailure) {
                        calls.add("failure");
                    }
                });
        // Only the prefix is checked, because the login string carries a generated user id and
        // token.
        waitFor("onLoginSuccess", () -> calls.stream().anyMatch(c -> c.startsWith("login ")));
    }

    @Test
    public void i6RoleReportsReachTheServer() throws Exception {
        initOk();
        String userId = login().split(" ")[1];
        // The create-role report takes five values and select-server takes six, the sixth being
        // stored as additional.
        INDOPlatformService.indofunUploadCreateRole("r1000", "Mage", "3", "s2", "Second");
        INDOPlatformService.indofunUploadSelectServer("r1001", "Hero", "10", "s1", "First", "x");
        // Two entries show that the reports arrived as separate roles.
        waitFor("two roles", () -> server().getAsJsonObject("roles").size() == 2);
        // Roles are keyed by the user id and the role id joined with a slash, for example
        // userId/r1000.
        JsonObject created = server().getAsJsonObject("roles").getAsJsonObject(userId + "/r1000");
        assertEquals("Mage 3 s2 Second", created.get("roleName").getAsString() + " " + created.get("level").getAsString()
                + " " + created.get("serverId").getAsString() + " " + created.get("serverName").getAsString());
        JsonObject selected = server().getAsJsonObject("roles").getAsJsonObject(userId + "/r1001");
        // One select-server call gives selectCount 1.
        assertEquals("Hero 10 s1 First x 1", selected.get("roleName").getAsString() + " " + selected.get("level").getAsString()
                + " " + selected.get("serverId").getAsString() + " " + selected.get("serverName").getAsString()
                + " " + selected.get("additional").getAsString() + " " + selected.get("selectCount").getAsInt());
    }

    @Test
    public void i11EventsGoToAdjustFirebaseTikTokAndTheServer() throws Exception {
        initOk();
        // Each event name maps to an Adjust token configured for this app on the server.
        JsonObject tokens = server().getAsJsonObject("apps").getAsJsonObject(AccountServer.APP_KEY).getAsJsonObject("eventTokens");
        HashMap<String, String> dict = new HashMap<>();
        dict.put("level", "10");
        // One call goes out to Adjust, Firebase Analytics and TikTok, and each is checked on its
        // last recorded event.
        INDOPlatformService.indofunLogEvent("tutorial_complete", dict);
        List<AdjustEvent> adjust = Adjust.getTrackedEvents();
        AdjustEvent last = adjust.get(adjust.size() - 1);
        assertEquals(tokens.get("tutorial_complete").getAsString(), last.getEventToken());
        // The map's entries become Adjust callback parameters and Firebase params alike.
        assertEquals("10", last.getCallbackParameters().get("level"));
        List<FirebaseAnalytics.LoggedEvent> firebase = FirebaseAnalytics.getLoggedEvents();
        assertEquals("tutorial_complete", firebase.get(firebase.size() - 1).name);
        assertEquals("10", firebase.get(firebase.size() - 1).params.getString("level"));
        List<String> tiktok = TikTokBusinessSdk.getTrackedEvents();
        // TikTok receives its own name for the event, CompleteTutorial, not tutorial_complete.
        assertEquals("CompleteTutorial", tiktok.get(tiktok.size() - 1));

        // Adjust still uses the configured token for AchieveLevel_40, while TikTok sees the name
        // with _40 dropped, as AchieveLevel.
        INDOPlatformService.indofunLogEvent("AchieveLevel_40", new HashMap<>());
        adjust = Adjust.getTrackedEvents();
        assertEquals(tokens.get("AchieveLevel_40").getAsString(), adjust.get(adjust.size() - 1).getEventToken());
        tiktok = TikTokBusinessSdk.getTrackedEvents();
        assertEquals("AchieveLevel", tiktok.get(tiktok.size() - 1));

        // The SDK's own milestones reach the events endpoint under this device.
        waitFor("sdk events", () -> {
            // The check matches JSON text, not fields, so each milestone object must start with
            // device_id and then name, in that order.
            String events = server().getAsJsonArray("events").toString();
            return List.of("app_launch", "init_start", "init_complete").stream()
                    .allMatch(n -> events.contains("{\"device_id\":\"" + DEVICE + "\",\"name\":\"" + n + "\""));
        });
    }

    @Test
    public void i12ReviewLaunchesTheFlow() throws Exception {
        // Settling first lets app setup's request for review info answer, so the flow can launch
        // at once.
        settle();
        int before = ReviewManager.getLaunchCount();
        INDOPlatformService.indofunReview(activity);
        // Checked without waiting: with the review info at hand, the launch count rises within the
        // call.
        assertEquals(before + 1, ReviewManager.getLaunchCount());
    }

    @Test
    public void i12ReviewAskedBeforeTheReviewInfoArrivedStillLaunches() throws Exception {
        int before = ReviewManager.getLaunchCount();
        INDOPlatformService.indofunReview(activity); // app setup's review info request has not answered yet
        // Polled, because the launch has to wait for the pending review info and then proceeds.
        waitFor("review flow", () -> ReviewManager.getLaunchCount() == before + 1);
    }

    @Test
    public void i13ResumeResendsAPaidPurchaseUntilTheServerTakesIt() throws Exception {
        initOk();
        login();
        HashMap<String, String> order = new HashMap<>();
        order.put("product_id", "gem_60");
        order.put("game_order_id", "cp-resume-1");
        // Creates the order on the server through the SDK's own request helper; the callbacks stay
        // empty because the wait below reads the server instead.
        INDORequest.androidCPWithURL("transactions", order, new INDORequest.ResultCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        waitFor("order created", () -> server().getAsJsonObject("transactions").has("cp-resume-1"));
        // A purchase Play has paid but the server has not heard of yet, as the purchase flow keeps it.
        HashMap<String, Object> entry = new HashMap<>();
        // The entry points at the created order by its game order id.
        entry.put("url", "transactions/cp-resume-1");
        entry.put("status", "1");
        entry.put("order_id", "GPA.0001");
        entry.put("amount", "0.99");
        entry.put("currency", "USD");
        entry.put("purchase_token", "purchase-token-1");
        HashMap<String, Object> item = new HashMap<>();
        item.put("GPA.0001", entry);
        // Written as a one-item list whose map is keyed by the Play order id, GPA.0001.
        SdkTools.saveArrayDataToFile(new ArrayList<>(List.of(item)), activity);

        // Resume alone triggers the resend, since no purchase flow runs in this test.
        INDOPlatformService.SdkOnResume();
        waitFor("order paid", () -> "paid".equals(server().getAsJsonObject("transactions")
                .getAsJsonObject("cp-resume-1").get("status").getAsString()));
        // Once the server takes the purchase, the entry must leave the file so that a later resume
        // does not send it again.
        waitFor("saved entry removed", () -> SdkTools.arrayDataFile(activity).isEmpty());
    }

    @Test
    public void i14PushUploadsNewTokensAndShowsNotifications() throws Exception {
        initOk();
        // Robolectric builds the messaging service so its callbacks can be called directly.
        SdkFcmService service = Robolectric.setupService(SdkFcmService.class);
        // A refreshed token must replace the stored one on this device's record.
        service.onNewToken("fcm-refreshed-01");
        waitFor("new token on the device", () -> "fcm-refreshed-01".equals(fcmToken()));

        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // A message with data but no notification text posts no notification.
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("k", "v"), null));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // A message with notification text posts exactly one notification, whose content text is
        // that text.
        service.onMessageReceived(new RemoteMessage("sender", null, "Your daily reward is ready"));
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your daily reward is ready", shadowOf(shown.get(0)).getContentText().toString());
    }
}
