/*
 * Robolectric tests of the rules the SDK keeps around login, payment, order resync, event mapping,
 * request encryption and device info, each driving the one DeepLinkHandler instance against a
 * local SdkServer. Each test starts a game activity with newGame, usually runs init and register
 * from PartLHelp, then checks toasts, saved preferences, Adjust's tracked events or the server
 * state that server() returns as JSON. Work that ends on other threads is awaited by polling a
 * condition with waitFor. Tests share the singleton, the preference keys and OrderManager's static
 * retryIndex, so each test sets up the state it reads.
 */
package com.sdk.core.login;

import static com.sdk.core.login.PartLHelp.dialog;
import static com.sdk.core.login.PartLHelp.init;
import static com.sdk.core.login.PartLHelp.newGame;
import static com.sdk.core.login.PartLHelp.register;
import static com.sdk.core.login.PartLHelp.server;
import static com.sdk.core.login.PartLHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.adjust.sdk.Adjust;
import com.example.indofunsdk.R;
import com.example.stubserver.SdkServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.CryptoUtil;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.NetworkUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ResponseCallback;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ServerConfig;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.untientity.UserInfoReply;
import com.sdk.core.ordersync.Order;
import com.sdk.core.ordersync.OrderManager;
import com.sdk.model.LoginInfo;
import com.zaltaro.core.thirdparty.AdvertisingId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The rules the part L jobs rest on (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class PartLRulesTest {

    /**
     * Every test calls the SDK through this single instance from getInstance().
     */
    private static final DeepLinkHandler SDK = DeepLinkHandler.getInstance();

    /** Frees the port: another Robolectric sandbox in this JVM loads its own SdkServer class. */
    @After
    public void stopServer() {
        SdkServer.stop();
    }

    @Test
    public void callsBeforeInitAndLoginAreRefused() {
        Activity activity = newGame(null);
        SDK.kfmacbLogin(activity);
        // No callback marks the end of a silent login that has no init, so the test waits a fixed
        // 1.5 seconds before checking that no login dialog appeared.
        long until = System.currentTimeMillis() + 1500;
        waitFor("the silent login's reply", () -> System.currentTimeMillis() > until);
        assertNull("no login dialog before init", dialog(activity, PartLHelp.LOGIN_DIALOG));

        // Each refused call must show this exact toast text.
        String pleaseLogIn = activity.getString(R.string.uwdgkocetnhjpzqrxbvfaim);
        Runnable[] calls = {
            () -> SDK.kfmacbRoleLevelReport(activity, null),
            () -> SDK.kfmacbPay(activity, PartLJobsTest.order("gem_100")),
            () -> SDK.kfmacbComment(activity),
            () -> SDK.kfmacbBindAccount(activity),
            () -> SDK.kfmacbCheckBindAccount(activity),
            () -> SDK.kfmacbAccountPage(activity),
        };
        for (Runnable call : calls) {
            // The toast is reset before each call, so a toast left by an earlier call cannot
            // satisfy the check for this one.
            ShadowToast.reset();
            call.run();
            assertEquals(pleaseLogIn, ShadowToast.getTextOfLatestToast());
        }
        // None of the refused calls may add a fragment to the activity.
        assertEquals(0, activity.getFragmentManager().getFragments().size());
    }

    @Test
    public void savedSessionForgedOrExpiredFallsBackToDeviceLogin() {
        Activity activity = newGame(null);
        PartLHelp.Game game = init(activity);
        // init plus register leave one entry in game.logins, so the next login is entry 1.
        LoginInfo user = register(activity, game, "rules01", "pw-r1");

        // unexpired but unknown to the server: token login refused -> the device's last account
        JsonObject saved = JsonParser.parseString((String) PrefsUtils.get(activity, "stybaLoginResKey", "")).getAsJsonObject();
        // The token in the saved login reply is replaced, but its expiry stays in the future, so
        // login tries the token and the server refuses it.
        saved.getAsJsonObject("details").addProperty("tag", "forged-token");
        PrefsUtils.put(activity, "stybaLoginResKey", saved.toString());
        SDK.kfmacbLogin(activity);
        waitFor("device login", () -> game.logins.size() == 2);
        assertEquals(user.getUserId(), game.logins.get(1).getUserId());
        // After the fallback, the saved quick password is cleared.
        assertEquals("", PrefsUtils.get(activity, "stybaPswFastKey", ""));

        // expired: the saved session is dropped without asking the server about it
        PrefsUtils.put(activity, "stybaPswFastKey", "pw-r1");
        // Expiry is kept in seconds since the epoch; setting it 5 seconds ago makes the saved
        // session count as expired.
        PrefsUtils.put(activity, "stybaLoginTokenExpireKey", System.currentTimeMillis() / 1000 - 5);
        SDK.kfmacbLogin(activity);
        waitFor("device login", () -> game.logins.size() == 3);
        assertEquals(user.getUserId(), game.logins.get(2).getUserId());
        assertEquals("", PrefsUtils.get(activity, "stybaPswFastKey", ""));
        // The device login writes a new expiry that lies in the future.
        assertTrue((Long) PrefsUtils.get(activity, "stybaLoginTokenExpireKey", 0L) > System.currentTimeMillis() / 1000);
    }

    @Test
    public void payInputChecks() {
        Activity activity = newGame(null);
        register(activity, init(activity), "rules02", "pw-r2");
        // The order count before the three calls; it must be unchanged at the end, so no call
        // created an order.
        int orders = server().getAsJsonObject("orders").size();
        // A null order and an empty product id are refused at once with a toast, so no wait is
        // needed for them.
        SDK.kfmacbPay(activity, null);
        assertEquals("order object null", ShadowToast.getTextOfLatestToast());
        SDK.kfmacbPay(activity, PartLJobsTest.order(""));
        assertEquals("productid null", ShadowToast.getTextOfLatestToast());
        SDK.kfmacbPay(activity, PartLJobsTest.order("no_such_gem"));
        // An unknown product does reach the server, so its refusal text arrives later as a toast.
        waitFor("server refusal", () -> "unknown product no_such_gem".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, server().getAsJsonObject("orders").size());
    }

    @Test
    public void orderResyncSkipsRefusedOrderAndRemovesAcceptedOne() {
        Activity activity = newGame(null);
        register(activity, init(activity), "rules03", "pw-r3");
        SDK.kfmacbPay(activity, PartLJobsTest.order("gem_500"));   // the store answers unpaid: the order stays unpaid
        waitFor("billing answer", () -> activity.getString(R.string.izfdgpkbcynlhoutmjvs).equals(ShadowToast.getTextOfLatestToast()));
        // The platform order id the server gave to the unpaid gem_500 order, taken from the
        // server's orders map.
        String platformOrder = server().getAsJsonObject("orders").entrySet().stream()
                .filter(e -> e.getValue().getAsJsonObject().get("productId").getAsString().equals("gem_500")).findFirst().get().getKey();
        // One order the server does not know and one carrying the server's real id for gem_500.
        Order unknown = kept("P-unknown", "gem_100", "tok-u");
        Order paid = kept(platformOrder, "gem_500", "tok-p");
        OrderManager manager = OrderManager.getInstance();
        // The manager's list is replaced and saved, so startSync works from these two orders.
        manager.orders = new ArrayList<>(Arrays.asList(unknown, paid));
        manager.saveOrders();
        // The static index is reset, since an earlier test may have moved it.
        OrderManager.retryIndex = 0;

        manager.startSync(2);
        // Waits until the server marks the known order paid and the saved list has shrunk to one
        // order.
        waitFor("second order synced", () -> server().getAsJsonObject("orders").getAsJsonObject(platformOrder).get("status").getAsString().equals("paid")
                && manager.loadOrders().size() == 1);
        // The sync ends with index 1, and the refused P-unknown is the one order still saved.
        assertEquals(1, OrderManager.retryIndex);
        assertEquals("P-unknown", manager.loadOrders().get(0).getPlatformOrder());
    }

    @Test
    public void eventTokenMapping() {
        Activity activity = newGame(null);
        // Before init no mapping is loaded, so any event name gives an empty token.
        assertEquals("", SDK.getAdjustToken("login"));
        init(activity);
        assertEquals("adj_login", SDK.getAdjustToken("login"));
        assertEquals("", SDK.getAdjustToken("unmapped_event"));
        assertEquals("", SDK.getFirebaseEventValue("unmapped_event"));
        int tracked = Adjust.getTrackedEvents().size();
        // An unmapped event adds nothing to Adjust's tracked events, but it is still reported to
        // the server's events list.
        SDK.kfmacbAdjustSubimtEventName(activity, "unmapped_event");
        assertEquals(tracked, Adjust.getTrackedEvents().size());
        waitFor("unmapped report", () -> server().getAsJsonArray("events").toString().contains("unmapped_event"));
        // With a fresh, empty UserInfo set, the purchase event maps to an empty value.
        AppManager.getInstance().setUserInfo(new UserInfoReply.UserInfo());
        assertEquals("", SDK.getFirebaseEventValue("purchase"));
    }

    @Test
    public void requestEncryptionRoundTrip() {
        // Only the activity is created, with no init and no login.
        newGame(null);
        List<String> replies = new ArrayList<>();
        ResponseCallback cb = new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                replies.add(response);
            }

            @Override
            public void onError(String response, int errCode) {
                replies.add("{\"code\":" + errCode + "}");
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("device_id", "round-trip-device");
        ServerConfig.getInstance().postRequest("device_activate", "device_activate", params, cb);
        // Both requests carry the same parameters, so only the endpoint differs between them.
        ServerConfig.getInstance().postRequest("role_level", "role_level", params, cb);
        waitFor("two replies", () -> replies.size() == 2);
        replies.sort((a, b) -> a.length() - b.length());   // the refusal is the shorter reply
        // The shorter reply is the refusal, with code 401.
        assertEquals(401, JsonParser.parseString(replies.get(0)).getAsJsonObject().get("code").getAsInt());
        JsonObject ok = JsonParser.parseString(replies.get(1)).getAsJsonObject();
        assertEquals(1, ok.get("code").getAsInt());
        // The server's reply echoes the device id it decrypted, which shows that encryption and
        // decryption round-trip.
        assertEquals("round-trip-device", ok.getAsJsonObject("data").get("device_id").getAsString());
        assertTrue(server().getAsJsonObject("devices").has("round-trip-device"));
        String sealed = CryptoUtil.encrypt("k1k2k3k4", "i1i2i3i4", "{\"a\":1}");
        // Decrypting with a different key gives null.
        assertNull(CryptoUtil.decrypt("other-k8", "i1i2i3i4", sealed));
    }

    @Test
    public void deviceInfoSurvivesALostNetworkAndLeavesNoFetchThread() {
        Activity activity = newGame(null);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network with id 4711 is listed with null info.
        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(4711), null);   // listed, then gone
        // getNetworkType must still answer "0" when the listed network has no info.
        assertEquals("mobile", "0", NetworkUtils.getNetworkType(activity));

        // A snapshot of the threads alive before the three advertising-id calls.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        for (int i = 0; i < 3; i++) {
            // Without Play services, each call returns an empty string.
            assertEquals("no Play services here", "", AdvertisingId.getAdvertisingId());
        }
        // Executors' default thread factory names its threads "pool-…", so this waits until no
        // such thread started during the calls is still alive.
        waitFor("the id fetches' threads end", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> !before.contains(t) && t.getName().startsWith("pool-")));
    }

    /**
     * For example, kept("P-unknown", "gem_100", "tok-u") gives signed data
     * {"productId":"gem_100"}, signature "sig-tok-u" and token "tok-u".
     */
    private static Order kept(String platformOrder, String productId, String token) {
        Order order = new Order();
        order.setPlatformOrder(platformOrder);
        order.setProductId(productId);
        order.setSignedData("{\"productId\":\"" + productId + "\"}");
        order.setSignature("sig-" + token);
        order.setPurchaseToken(token);
        return order;
    }
}
