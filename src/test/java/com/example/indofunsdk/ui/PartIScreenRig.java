/*
 * Sets up each test's world: restarts AccountServer, clears static SDK and billing state, builds a
 * bare game activity and runs the SDK's init against the server's base URL, blocking until init
 * reports true. The game-side callbacks for login, cancel, pay and logout append strings to the
 * calls list, which tests search by prefix through call. screen and answerSignIn pick up what the
 * SDK started from an activity's shadow, and the static view helpers find views by resource id
 * name. Every wait alternates a main-looper idle with a short real sleep, because server requests
 * answer on other threads.
 */
package com.example.indofunsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.callback.InitcallBack;
import com.example.indofunsdk.callback.LogincallBack;
import com.example.indofunsdk.config.SdkResoureUtil;
import com.example.stubserver.AccountServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A game activity that has run part I init against a fresh AccountServer; the game's callbacks
 * land in calls ("login <user_id> <token>", "cancel true", "pay true|false", "logout true").
 */
final class PartIScreenRig {

    /** For set-up requests whose outcome the test reads from the server. */
    static final INDORequest.ResultCallBack IGNORE = new INDORequest.ResultCallBack() {
        public void onSuccess(String response) {
        }

        public void onFailure(Exception e) {
        }
    };

    /**
     * CopyOnWriteArrayList because callbacks may be added from request threads while the test
     * thread streams over the list in call.
     */
    final List<String> calls = new CopyOnWriteArrayList<>();
    final Activity game;

    PartIScreenRig(int defaultLoginPlaynow) throws Exception {
        // Stopping first makes the start fresh even if an earlier test left the server running;
        // the playnow flag is set before start.
        AccountServer.stop();
        AccountServer.setDefaultLoginPlaynow(defaultLoginPlaynow);
        String base = AccountServer.start();
        // Clears the billing test state (products, next purchase, owned purchases) that
        // PayScreensTest sets up.
        BillingClient.resetTestState();
        // The part I statics outlive a test in this JVM: no login and no earlier pay call.
        INDOPlatformService.loginResult = null;
        // Passing the current time as the age sets the guard to 0, the epoch, so the first pay
        // call of a test is not refused as a repeat.
        lastPayCallAgo(System.currentTimeMillis());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        INDOPlatformService.initINDOApplication(game.getApplication(), "adjusttoken", "100000000000001", true);
        // Init runs against the freshly started server's base URL with its app and secret keys;
        // success is recorded as "init true".
        INDOPlatformService.indofunSDKInitCallBack(AccountServer.APP_KEY, base, AccountServer.SECRET_KEY,
                "100000000000001", "web-client-id", "7000000001", game, new InitcallBack() {
                    public void onSuccess(Boolean isSuccess) {
                        calls.add("init " + isSuccess);
                    }

                    public void onFailure(Boolean isFailure) {
                        calls.add("init failed");
                    }
                });
        // The constructor returns only after init succeeded; an "init failed" entry ends in a
        // timeout after 400 rounds of 25 ms, about 10 s.
        waitFor("init", () -> calls.contains("init true"));
    }

    /** Time of the last accepted indofunPayCallBack (its repeat guard), ms before now. */
    static void lastPayCallAgo(long ms) throws ReflectiveOperationException {
        // Reflection writes the private static lastMethodCallTime directly; with ms 3500 the guard
        // reads as 3.5 s ago.
        Field guard = INDOPlatformService.class.getDeclaredField("lastMethodCallTime");
        guard.setAccessible(true);
        guard.setLong(null, System.currentTimeMillis() - ms);
    }

    /** indofunSDKLoginCallBack; with default_login_playnow 1 a first open logs in as guest. */
    void login() {
        INDOPlatformService.indofunSDKLoginCallBack(game, new LogincallBack() {
            public void onLoginCancel(Boolean isCancel) {
                calls.add("cancel " + isCancel);
            }

            public void onLoginSuccess(String userInfo, String token) {
                // Callers split this on spaces, so they rely on user info and token containing
                // none.
                calls.add("login " + userInfo + " " + token);
            }
        });
    }

    /** Logs in as the device's guest; returns the user id. */
    String guestLogin() {
        login();
        // Relies on the rig having been built with default_login_playnow 1, as PayScreensTest
        // does; with 0 the login screen opens and no login callback comes.
        waitFor("guest login", () -> call("login ") != null);
        return call("login ").split(" ")[1];
    }

    void pay(String productId, String gameOrderId) {
        // Server id, role id and role name are fixed; only product and game order ids vary, and
        // the game order id keys the server's transactions.
        HashMap<String, String> dict = new HashMap<>();
        dict.put("product_id", productId);
        dict.put("game_order_id", gameOrderId);
        dict.put("server_id", "s1");
        dict.put("role_id", "r1");
        dict.put("role_name", "Hero");
        INDOPlatformService.indofunPayCallBack(dict, game, isSuccess -> calls.add("pay " + isSuccess));
    }

    ActivityController<SdkCenterActivity> openCentre() {
        // Registers the logout callback, then picks up the centre screen it starts.
        INDOPlatformService.indofunPersonalCenterLogoutCallBack(game, isLogout -> calls.add("logout " + isLogout));
        return screen(SdkCenterActivity.class);
    }

    String call(String prefix) {
        // Returns the first match, so a second login in one test needs calls cleared first, as
        // LoginScreenTest.loginScreen does.
        return calls.stream().filter(c -> c.startsWith(prefix)).findFirst().orElse(null);
    }

    /** Builds the next screen of this app started by any activity (sign-ins: answerSignIn). */
    <T extends Activity> ActivityController<T> screen(Class<T> cls) {
        // A one-element array lets the lambda hand out the intent it found.
        Intent[] started = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> {
            // Skips started intents without a component until an explicit one or none is left; the
            // assertion after the wait then fails if the next explicit screen is another class.
            do {
                started[0] = shadowOf(game).getNextStartedActivity();
            } while (started[0] != null && started[0].getComponent() == null);
            return started[0] != null;
        });
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        // Builds the activity from the very intent that was started, so its extras reach onCreate.
        return Robolectric.buildActivity(cls, started[0]).setup();
    }

    /** Answers the sign-in stand-in (Google or Facebook) that the activity started for result. */
    static void answerSignIn(Activity activity, String... extras) {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // Polls until the activity has started something for result and keeps that request for its
        // intent.
        waitFor("sign-in request", () -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        Intent data = new Intent();
        // Extras come as alternating keys and values; an odd count throws on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            data.putExtra(extras[i], extras[i + 1]);
        }
        // Delivers RESULT_OK with the extras to the activity's onActivityResult as if the started
        // screen answered.
        shadowOf(activity).receiveResult(request[0].intent, Activity.RESULT_OK, data);
    }

    static View view(Activity a, String idName) {
        // The id is resolved by name through SdkResoureUtil, so tests name views as the layouts
        // do.
        return a.findViewById(SdkResoureUtil.getId(a, idName));
    }

    static void tap(Activity a, String idName) {
        // Refuses to click a view that is not shown, which catches a tap on a hidden panel.
        assertTrue(idName + " shown", view(a, idName).isShown());
        view(a, idName).performClick();
    }

    static void type(Activity a, String idName, String text) {
        ((TextView) view(a, idName)).setText(text);
    }

    static String text(Activity a, String idName) {
        return ((TextView) view(a, idName)).getText().toString();
    }

    static String toast() {
        // Five idle rounds let a toast posted after a request reply appear; the text returned is
        // the latest toast, not necessarily a new one.
        idle(5);
        return ShadowToast.getTextOfLatestToast();
    }

    static JsonObject server() {
        // Parses the server's full state dump on each call, so the object is a snapshot.
        return JsonParser.parseString(AccountServer.dump()).getAsJsonObject();
    }

    static JsonObject user(String userId) {
        return server().getAsJsonObject("users").getAsJsonObject(userId);
    }

    /** Runs the main looper while the request threads answer (real time). */
    static void idle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            // Each round runs queued main-thread work, then sleeps 25 ms of real time so request
            // threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // 400 rounds of 25 ms give about 10 s plus looper work before failing with the awaited
        // name.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // Interruption becomes an unchecked exception so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
