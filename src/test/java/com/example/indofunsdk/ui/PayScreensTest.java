/*
 * Exercises the pay flow through indofunPayCallBack with a rig built with default_login_playnow 1,
 * so each test logs in as the device's guest without a screen. What follows a pay call depends on
 * the account and on the order the server creates for the product id. Here a guest is sent to
 * binding, gem_web leads to the web pay page, gem_select to the pay selection, and gem_60 to a
 * Google Play purchase. Checks read the server's transactions keyed by game order id, the billing
 * test state, the SDK's saved purchase list and the recorded "pay ..." callback.
 */
package com.example.indofunsdk.ui;

import static com.example.indofunsdk.ui.PartIScreenRig.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.android.billingclient.api.BillingClient;
import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkTools;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** I7 pay through indofunPayCallBack and I10 the web pay page and the pay selection it opens. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    private PartIScreenRig rig;

    @Before
    public void setUp() throws Exception {
        // 1 makes the login call sign in as guest directly, which guestLogin relies on.
        rig = new PartIScreenRig(1);
    }

    /** A logged-in account that is no guest any more (official account bound over the API). */
    private void officialAccount() {
        String userId = rig.guestLogin();
        // Binds an official account over the API; the result is ignored and read back from the
        // server as isPlaynow 0.
        INDORequest.linkOfficialAccount(SdkConstants.LINK_OFFICIAL_ACCOUNT, "payer", "pw-pay", IGNORE);
        waitFor("official account", () -> user(userId).get("isPlaynow").getAsInt() == 0);
        // Registers gem_60 in the billing test state at 990000 micros, which the paid order later
        // reports as 0.99 USD.
        BillingClient.addTestProduct("gem_60", "60 gems", "a pack", 990000, "USD", "$0.99");
    }

    private static JsonObject order(String gameOrderId) {
        // Null when the server holds no transaction for that id, which the repeat test uses to
        // show an order was never made.
        return server().getAsJsonObject("transactions").getAsJsonObject(gameOrderId);
    }

    @Test
    public void guestAccountIsSentToBindingWithoutAnOrder() {
        rig.guestLogin();
        rig.pay("gem_60", "o-guest");
        // A guest's pay call opens the bind screen instead of ordering, with its back button gone
        // and its close button shown.
        var bind = rig.screen(SdkBindAccActivity.class);
        assertEquals(View.GONE, view(bind.get(), "sdk_bind_back_btn").getVisibility());
        assertTrue(view(bind.get(), "sdk_bind_close_btn").isShown());
        // Idle rounds give a stray order request time to arrive before the empty transactions and
        // the missing pay callback are checked.
        idle(10);
        assertEquals(0, server().getAsJsonObject("transactions").size());
        assertNull(rig.call("pay"));
    }

    @Test
    public void feedbackType1OpensTheWebPayPage() {
        officialAccount();
        rig.pay("gem_web", "o-web");
        var web = rig.screen(SdkWebviewActivity.class);
        // The server's feedbackUrl for the order must reach the web screen as its url extra and be
        // the URL its WebView last loaded.
        String url = order("o-web").get("feedbackUrl").getAsString();
        assertEquals(url, web.get().getIntent().getStringExtra("url"));
        assertEquals(web.get().getString(R.string.pybinment), text(web.get(), "sdk_webview_title_tv"));
        assertEquals(url, shadowOf((WebView) view(web.get(), "sdk_webview_wv")).getLastLoadedUrl());
        tap(web.get(), "sdk_webview_close_btn");
        assertTrue(web.get().isFinishing());
    }

    @Test
    public void otherFeedbackTypeOpensTheSelectionAndEachChoiceGoesOn() {
        officialAccount();
        rig.pay("gem_select", "o-sel");
        var select = rig.screen(SdkSelectPaay.class);
        Intent selectIntent = select.get().getIntent();
        String url = order("o-sel").get("feedbackUrl").getAsString();
        // The selection gets the same URL as feedback_url and shows the product id.
        assertEquals(url, selectIntent.getStringExtra("feedback_url"));
        assertEquals("gem_select", text(select.get(), "sdk_select_product_tv"));

        tap(select.get(), "sdk_select_web_btn");
        var web = rig.screen(SdkWebviewActivity.class);
        assertEquals(url, web.get().getIntent().getStringExtra("url"));
        // The web choice opens the web page with the same URL and finishes the selection.
        assertTrue(select.get().isFinishing());

        // The same intent rebuilds a selection to try the Google Play choice, since the first one
        // has finished.
        select = Robolectric.buildActivity(SdkSelectPaay.class, selectIntent).setup();
        tap(select.get(), "sdk_select_google_btn");
        waitFor("Google Play outcome", () -> rig.call("pay") != null);
        // No next purchase was set, so billing ends without payment and the game hears pay false.
        assertEquals("no payment made here: unpaid", "pay false", rig.call("pay"));
    }

    @Test
    public void unpaidGooglePlayPurchaseReportsFalseAndCancelsWithStatus4() {
        officialAccount();
        rig.pay("gem_60", "o-unpaid");
        waitFor("pay callback", () -> rig.call("pay") != null);
        assertEquals("pay false", rig.call("pay"));
        // The unpaid order ends with status cancelled on the server; nothing stays owned and the
        // saved purchase list stays empty.
        waitFor("cancel report", () -> "cancelled".equals(order("o-unpaid").get("status").getAsString()));
        assertTrue(BillingClient.getOwnedPurchases().isEmpty());
        assertTrue(SdkTools.arrayDataFile(rig.game).isEmpty());
    }

    @Test
    public void purchaseSetByTheTestIsReportedAndItsEntryRemovedByGpaId() {
        officialAccount();
        HashMap<String, Object> older = new HashMap<>();
        // Seeds the saved purchase list with an older entry keyed by its GPA id, so the test can
        // show that only the new purchase's entry is removed.
        older.put("GPA.older", new HashMap<>(Map.of("url", "transactions/o-older", "status", "2", "purchase_token", "tok-older")));
        SdkTools.saveArrayDataToFile(new ArrayList<>(List.of(older)), rig.game);
        // The next billing purchase succeeds with this order id, token and signature.
        BillingClient.setNextPurchase("GPA.1", "tok-1", "sig-1");

        rig.pay("gem_60", "o-paid");
        waitFor("pay callback", () -> rig.call("pay") != null);
        assertEquals("pay true", rig.call("pay"));
        JsonObject paid = order("o-paid");
        // The paid order records status, Play order id, token and the product's price, 0.99 USD
        // from the 990000 micros set earlier.
        assertEquals("paid GPA.1 tok-1 0.99 USD", Stream.of("status", "playOrderId", "purchaseToken", "amount", "currency")
                .map(k -> paid.get(k).getAsString()).collect(Collectors.joining(" ")));
        // The list settles at one entry, and the next line shows it is the older one, so the GPA.1
        // entry was taken out and the seeded one kept.
        waitFor("entry removed", () -> SdkTools.arrayDataFile(rig.game).size() == 1);
        assertTrue("only GPA.1 left the list", SdkTools.arrayDataFile(rig.game).get(0).containsKey("GPA.older"));
        // The purchase was consumed, leaving nothing owned.
        assertTrue("consumed", BillingClient.getOwnedPurchases().isEmpty());
    }

    @Test
    public void repeatWithinFourSecondsIsRefused() throws Exception {
        officialAccount();
        rig.pay("gem_60", "o-first");
        // Right after the first call, the second is refused with the pybinmenting toast and
        // creates no order.
        rig.pay("gem_60", "o-repeat");
        assertEquals(rig.game.getString(R.string.pybinmenting), toast());
        waitFor("first order", () -> rig.call("pay") != null);
        assertNull(order("o-repeat"));

        // With the last call set 3.5 s back the guard still refuses; at 4 s the call goes through,
        // so the window lies between 3.5 and 4 s.
        lastPayCallAgo(3500);
        rig.pay("gem_60", "o-repeat");
        idle(10);
        assertNull("3.5 s after", order("o-repeat"));
        lastPayCallAgo(4000);
        rig.pay("gem_60", "o-repeat");
        waitFor("order once 4 s passed", () -> order("o-repeat") != null);
    }
}
