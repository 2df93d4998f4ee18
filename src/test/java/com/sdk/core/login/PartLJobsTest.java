/*
 * Tests each part L job through the public DeepLinkHandler calls, with SdkServer for the backend
 * and test versions of Billing, Adjust and Firebase for the libraries. Most tests begin with
 * PartLHelp.newGame and init, register an account through the login dialog, act, and then poll
 * server() or a recorded side effect with waitFor. The server is stopped after each test. The
 * checks read server JSON, toasts, started intents, shadowed WebViews, logs and saved preferences
 * rather than SDK internals.
 */
package com.sdk.core.login;

import static com.sdk.core.login.PartLHelp.dialog;
import static com.sdk.core.login.PartLHelp.init;
import static com.sdk.core.login.PartLHelp.newGame;
import static com.sdk.core.login.PartLHelp.register;
import static com.sdk.core.login.PartLHelp.server;
import static com.sdk.core.login.PartLHelp.view;
import static com.sdk.core.login.PartLHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.example.indofunsdk.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.example.stubserver.SdkServer;
import com.google.gson.JsonObject;
import com.lorlaza.mistakeseasidegasbw.Deephailstonenfo;
import com.lorlaza.mistakeseasidegasbw.Dirtnfo;
import com.lorlaza.mistakeseasidegasbw.Felledata;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.stuffyivity.Allieslargeice;
import com.lorlaza.wilhoutdbtkc.stuffyivity.Certaintysoundingity;
import com.lorlaza.wilhoutdbtkc.stuffyivity.Chargingity;
import com.lorlaza.wilhoutdbtkc.tortureannel.ConfigStore;
import com.lorlaza.wilhoutdbtkc.untientity.AppState;
import com.lorlaza.wilhoutdbtkc.untientity.Config;
import com.sdk.core.ordersync.OrderManager;
import com.sdk.model.LoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One test per part L job (issue 4), through DeepLinkHandler and the part L server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PartLJobsTest {

    /**
     * The SDK singleton every test drives; its state is cleared by PartLHelp.newGame, not by a new
     * instance.
     */
    private static final DeepLinkHandler SDK = DeepLinkHandler.getInstance();

    /** Frees the port: another Robolectric sandbox in this JVM loads its own SdkServer class. */
    @After
    public void stopServer() {
        // Runs after every test, so each test's newGame starts the server anew.
        SdkServer.stop();
    }

    @Test
    public void l1AppStartReadsManifestAndStrings() {
        Context app = RuntimeEnvironment.getApplication();
        // Reads configuration only and builds no activity; the values come from the app's manifest
        // and string resources.
        assertEquals("1001", Config.getPlatformId());
        assertEquals("2001", Config.getGameId());
        assertEquals("3001", Config.getPlatformPid());
        assertEquals("google", Config.getPackageType());
        assertEquals("SPETypeProduction", ConfigStore.getProductionType());
        assertEquals(app.getString(R.string.config_formal_dn), AppState.getServerUrl());
        assertEquals("1", AppState.getAdSwitch());
        assertEquals(app.getString(R.string.facebook_app_id), AppState.getFacebookAppId());
        assertEquals("adjapptoken01", Adjust.getConfig().getAppToken());
        assertEquals("sandbox", Adjust.getConfig().getEnvironment());
    }

    @Test
    public void l2InitActivatesDeviceAndFillsUserInfo() {
        Activity activity = newGame(null);
        init(activity);
        assertEquals("adj_login", AppManager.getInstance().getUserInfo().getAdjustEventMap().get("login"));
        // The URL ends in "/service?" so parameters can be appended directly, as the token in l14
        // is.
        assertTrue(AppManager.getInstance().getUserInfo().getCustomerServiceUrl().endsWith("/service?"));
        String device = PartLHelp.deviceId();
        // Activation is sent separately from init, so the test polls until the device entry has an
        // activated field.
        waitFor("device activation", () -> server().getAsJsonObject("devices").has(device)
                && server().getAsJsonObject("devices").getAsJsonObject(device).has("activated"));
    }

    @Test
    public void l3LoginDialogRegisterThenSavedSessionRestored() {
        Activity activity = newGame(null);
        PartLHelp.Game game = init(activity);
        LoginInfo first = register(activity, game, "hero01", "pw-one");
        // The first login on a fresh device creates the account, so the server must now hold this
        // user id.
        assertTrue(first.isiNewUser());
        assertTrue(server().getAsJsonObject("accounts").has(first.getUserId()));
        assertNull("the login dialog closes", dialog(activity, PartLHelp.LOGIN_DIALOG));

        // No dialog is expected this time: the saved session is restored, giving a second callback
        // for the same user that is not marked new.
        SDK.kfmacbLogin(activity);
        waitFor("restored login", () -> game.logins.size() == 2);
        assertEquals(first.getUserId(), game.logins.get(1).getUserId());
        assertFalse(game.logins.get(1).isiNewUser());
        // The password saved at registration stays in preferences after the restored login.
        assertEquals("token login: saved password kept", "pw-one", PrefsUtils.get(activity, "stybaPswFastKey", ""));
        assertNull(dialog(activity, PartLHelp.LOGIN_DIALOG));
    }

    @Test
    public void l4ServerLoginReportRefusedBeforeLoginThenReachesServer() {
        Activity activity = newGame(null);
        PartLHelp.Game game = init(activity);
        SDK.kfmacbServerLoginReport(activity, role("s1", "r-l4", "5"));
        // A report before login is refused with a toast, checked against the string resource by
        // id.
        assertEquals(activity.getString(R.string.uwdgkocetnhjpzqrxbvfaim), ShadowToast.getTextOfLatestToast());

        LoginInfo user = register(activity, game, "hero04", "pw-four");
        SDK.kfmacbServerLoginReport(activity, role("s1", "r-l4", "5"));
        // The server keys roles as user id, colon, role id; a user "U1" gives "U1:r-l4".
        String key = user.getUserId() + ":r-l4";
        waitFor("role on server", () -> server().getAsJsonObject("roles").has(key));
        assertEquals("s1", server().getAsJsonObject("roles").getAsJsonObject(key).get("sid").getAsString());
        // The product list is loaded once the role report is accepted, so the test waits for
        // gem_100 in the region map.
        waitFor("product list", () -> SDK.getProductIdByRegionMap().containsKey("gem_100"));
    }

    @Test
    public void l5RoleLevelReportReachesServer() {
        Activity activity = newGame(null);
        LoginInfo user = register(activity, init(activity), "hero05", "pw-five");
        // The level report takes a Dirtnfo, while the login report builds a Deephailstonenfo.
        Dirtnfo role = new Dirtnfo();
        role.setSid("s2");
        role.setRole_id("r-l5");
        role.setRole_name("Mage");
        role.setRole_level("12");
        SDK.kfmacbRoleLevelReport(activity, role);
        String key = user.getUserId() + ":r-l5";
        waitFor("role level on server", () -> server().getAsJsonObject("roles").has(key));
        JsonObject stored = server().getAsJsonObject("roles").getAsJsonObject(key);
        assertEquals("Mage", stored.get("role_name").getAsString());
        assertEquals("s2", stored.get("sid").getAsString());
    }

    @Test
    public void l6PayCreatesServerOrderAndBillingAnswersUnpaid() {
        Activity activity = newGame(null);
        LoginInfo user = register(activity, init(activity), "hero06", "pw-six");
        SDK.kfmacbPay(activity, order("gem_100"));
        // The billing library answers this purchase as unpaid, which the SDK shows as the toast
        // compared here.
        waitFor("unpaid billing answer", () -> activity.getString(R.string.izfdgpkbcynlhoutmjvs).equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> mine = new ArrayList<>();
        server().getAsJsonObject("orders").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                .filter(o -> o.get("userId").getAsString().equals(user.getUserId())).forEach(mine::add);
        // Only this user's orders are kept, and exactly one must exist, with status "created".
        assertEquals(1, mine.size());
        assertEquals("gem_100", mine.get(0).get("productId").getAsString());
        assertEquals("created", mine.get(0).get("status").getAsString());
        assertTrue(BillingClient.getOwnedPurchases().isEmpty());
        // After the unpaid answer, looking up the platformOrder value in OrderManager returns
        // null.
        assertNull("the unpaid order is dropped", OrderManager.getInstance().findByProductId(mine.get(0).get("platformOrder").getAsString()));

        // a product the server charges on its own page opens the charge page, whose payClose ends it
        SDK.kfmacbPay(activity, order("gem_web"));
        // A one-element array lets the lambda keep the intent; getNextStartedActivity removes each
        // intent it returns, so other intents are skipped and the match is kept once seen.
        Intent[] started = new Intent[1];
        waitFor("charge page", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(Chargingity.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        Intent page = started[0];
        assertTrue(page.getStringExtra("url").contains("/pay/P"));
        Chargingity charge = Robolectric.buildActivity(Chargingity.class, page).setup().get();
        // Calls the page's close callback directly and checks that it finishes the activity.
        charge.payClose();
        assertTrue(charge.isFinishing());
    }

    @Test
    public void l6PaidPurchaseIsReported() {
        Activity activity = newGame(null);
        register(activity, init(activity), "hero06p", "pw-six");
        // Price in micros: 4990000 is 4.99 in USD, which appears later as the revenue and Firebase
        // value.
        BillingClient.addTestProduct("gem_500", "500 gems", "gems", 4990000L, "USD", "$4.99");
        // Sets the purchase the next billing flow returns; its token "tok-06" is how the stored
        // order is found.
        BillingClient.setNextPurchase("GPA.06", "tok-06", "sig-06");
        SDK.kfmacbPay(activity, order("gem_500"));
        waitFor("revenue event", () -> Adjust.getTrackedEvents().stream().anyMatch(e -> e.getEventToken().equals("adj_purchase")));
        String paid = server().getAsJsonObject("orders").entrySet().stream()
                .filter(e -> e.getValue().getAsJsonObject().get("purchaseToken").getAsString().equals("tok-06")).findFirst().get().getKey();
        AdjustEvent revenue = Adjust.getTrackedEvents().stream().filter(e -> e.getEventToken().equals("adj_purchase")).findFirst().get();
        // The revenue text joins amount, currency and order key, e.g. "4.99 USD " followed by the
        // order key.
        assertEquals("4.99 USD " + paid, revenue.getRevenue());
        assertEquals(paid, revenue.getCallbackParameters().get("order_sn"));
        Bundle purchase = FirebaseAnalytics.getLoggedEvents().stream().filter(e -> e.name.equals("purchase")).findFirst().get().params;
        // Compared within 1e-9, since the value is stored as a double.
        assertEquals(4.99, purchase.getDouble("value"), 1e-9);
        assertEquals("USD", purchase.getString("currency"));
    }

    @Test
    public void l7EventsUseTheServersTokenMaps() {
        Activity activity = newGame(null);
        init(activity);
        // Both token maps come from the server's config reply, so these lookups need init first.
        assertEquals("adj_tutorial", SDK.getAdjustToken("tutorial_complete"));
        assertEquals("fb_purchase", SDK.getFirebaseEventValue("purchase"));
        // Events are appended in order, so the two new ones sit at indexes tracked and tracked +
        // 1.
        int tracked = Adjust.getTrackedEvents().size();
        // An event name is translated through the Adjust map, while a token passed directly is
        // tracked unchanged.
        SDK.kfmacbAdjustSubimtEventName(activity, "tutorial_complete");
        SDK.kfmacbAdjustSubmit(activity, "direct_token");
        assertEquals("adj_tutorial", Adjust.getTrackedEvents().get(tracked).getEventToken());
        assertEquals("direct_token", Adjust.getTrackedEvents().get(tracked + 1).getEventToken());
        // The translated token is also reported to the server's event log as event_msg.
        waitFor("event report", () -> server().getAsJsonArray("events").toString().contains("\"event_msg\":\"adj_tutorial\""));
    }

    @Test
    public void l8ShowAdReachesAdCallback() {
        Activity activity = newGame(null);
        init(activity);
        List<String> results = new ArrayList<>();
        // Records each ad result as code and description joined by a space; "1 ad shown:
        // reward_unit_1" is the expected first result.
        SDK.kfmacbSetAdCallback((code, desc) -> results.add(code + " " + desc));
        SDK.kfmacbShowAd(activity, "reward_unit_1");
        waitFor("ad result", () -> !results.isEmpty());
        assertEquals("1 ad shown: reward_unit_1", results.get(0));
    }

    @Test
    public void l9LaunchLinkAndPushReachDeepLinkCallback() {
        List<String> links = new ArrayList<>();
        // The callback is set before the activity exists, so the launch link is delivered during
        // init; only the URI's query, "gift=42", reaches it.
        SDK.kfmacbSetDeepLinkCallback(links::add);
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("examplegame://open?gift=42")).putExtra("source", "link");
        init(newGame(launch));
        assertEquals(Collections.singletonList("gift=42"), links);

        Allieslargeice push = Robolectric.buildService(Allieslargeice.class).create().get();
        // A push message's durl value reaches the same callback as its second entry.
        push.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("durl", "event=spring"), "Spring event"));
        assertEquals("event=spring", links.get(1));
    }

    @Test
    public void l14ServicePageLogoutEndsTheSession() throws Exception {
        Activity activity = newGame(null);
        PartLHelp.Game game = init(activity);
        register(activity, game, "hero14", "pw-14");
        SDK.kfmacbAccountPage(activity);
        waitFor("account page", () -> dialog(activity, "fmgsnShowAccountPage") != null);
        view(dialog(activity, "fmgsnShowAccountPage"), "mfwgt_usercenter_service_btn").performClick();
        // The service button starts the page for a result, so it is taken from the for-result
        // queue.
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Certaintysoundingity.class.getName(), page.getComponent().getClassName());
        Certaintysoundingity web = Robolectric.buildActivity(Certaintysoundingity.class, page).setup().get();
        WebView webView = web.findViewById(DeviceUtils.getResourceId(web, "id", "dnsvi_com_webview_wv"));
        assertEquals(AppManager.getInstance().getUserInfo().getCustomerServiceUrl(), shadowOf(webView).getLastLoadedUrl());

        // the page's script calls its bridge object on the WebView's own thread
        Certaintysoundingity bridge = (Certaintysoundingity) shadowOf(webView).getJavascriptInterface("local_obj");
        // The bridge method runs on its own thread and is joined; anything it does to UI must be
        // posted to the main looper, which waitFor then idles.
        Thread script = new Thread(bridge::logffSuccess);
        script.start();
        script.join();
        // Logout shows the login dialog, finishes the web page, closes the account page, clears
        // the logged-in flag and the saved login result.
        waitFor("login dialog", () -> dialog(activity, PartLHelp.LOGIN_DIALOG) != null);
        assertTrue(web.isFinishing());
        assertNull(dialog(activity, "fmgsnShowAccountPage"));
        assertFalse(AppManager.getInstance().isLoggedIn());
        assertEquals("", PrefsUtils.get(activity, "stybaLoginResKey", ""));

        SDK.kfmacbLogin(activity);
        waitFor("fresh login", () -> game.logins.size() == 2);
        // With the saved session cleared, the second login comes from the device and leaves the
        // saved password empty.
        assertEquals("the device login, not the saved session", "", PrefsUtils.get(activity, "stybaPswFastKey", ""));
        assertNull(dialog(activity, PartLHelp.LOGIN_DIALOG));

        // no link given: the service link from the server's configuration, with the token
        AppManager.getInstance().openCustomerServiceWithCallback(activity, "", null);
        assertEquals(AppManager.getInstance().getUserInfo().getCustomerServiceUrl() + "&token=" + PrefsUtils.get(activity, "stybaLoginTokenKey", ""),
                shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("url"));
    }

    @Test
    public void l15SmallCalls() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(R.string.config_formal_dn, SDK.kfmacbGetIdByName(app, "config_formal_dn", "string"));
        // The arguments are name then type; swapping them finds nothing and returns 0.
        assertEquals(0, SDK.kfmacbGetIdByName(app, "string", "config_formal_dn"));

        Signature signature = new Signature("3082010a0282010100c0ffee");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{signature};
        // Expected hash: the SHA-1 digest of the installed signature's bytes, Base64 encoded with
        // DEFAULT flags, which adds a trailing newline.
        String expected = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(signature.toByteArray()), Base64.DEFAULT);
        assertEquals(expected, SDK.kfmacbGetKeyHash(app, app.getPackageName()));

        // Cleared first so only lines from this test are inspected under the tag "SdkLog".
        ShadowLog.clear();
        SDK.kfmacbIsOpenLog(false);
        Logger.d("quiet");
        SDK.kfmacbIsOpenLog(true);
        Logger.d("loud");
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("SdkLog").forEach(l -> logged.add(l.msg));
        assertTrue(logged.contains("loud"));
        assertFalse(logged.contains("quiet"));
    }

    /**
     * Role for login reports; the name is always "Hero", and only server id, role id and level
     * vary.
     */
    private static Deephailstonenfo role(String sid, String roleId, String level) {
        Deephailstonenfo info = new Deephailstonenfo();
        info.setSid(sid);
        info.setRole_id(roleId);
        info.setRole_name("Hero");
        info.setRole_level(level);
        return info;
    }

    /**
     * Order for a product; the game order id is "cp-" plus the product, e.g. "cp-gem_100", with
     * the extra set to "test".
     */
    static Felledata order(String productId) {
        Felledata order = new Felledata();
        order.setProduct_id(productId);
        order.setCp_order_id("cp-" + productId);
        order.setExtra("test");
        return order;
    }
}
