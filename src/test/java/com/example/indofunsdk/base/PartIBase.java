/*
 * Base class for Robolectric tests of the INDOPlatformService facade. Before each test it resets
 * the facade's static fields and SdkConstants, fixes ANDROID_ID, starts AccountServer with default
 * switches, builds an Activity and runs the Application-side init. Subclasses call init or initOk
 * and then login, whose callbacks all append to calls, and use waitFor or settle to drive the main
 * looper while replies arrive. Teardown stops the server and restores its switches, so each test
 * starts from the same defaults.
 */
package com.example.indofunsdk.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.example.indofunsdk.callback.InitcallBack;
import com.example.indofunsdk.callback.LogincallBack;
import com.example.indofunsdk.config.SdkConstants;
import com.example.stubserver.AccountServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Shared set-up for the part I tests: the game's activity, the account server stand-in, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class PartIBase {

    /**
     * Written to Settings.Secure.ANDROID_ID in setup, so every test presents the same device.
     */
    static final String DEVICE = "testI-device-01";

    Activity activity;
    String baseUrl;
    /** Every init and login callback, as "success", "failure", "login <user_id> <token>". */
    final List<String> calls = new CopyOnWriteArrayList<>();

    /**
     * Records only which branch ran; the Boolean arguments are ignored.
     */
    final InitcallBack initCallBack = new InitcallBack() {
        @Override
        public void onSuccess(Boolean isSuccess) {
            calls.add("success");
        }

        @Override
        public void onFailure(Boolean isFailure) {
            calls.add("failure");
        }
    };

    /**
     * onLoginCancel adds a plain "cancel" entry alongside the login lines.
     */
    final LogincallBack loginCallBack = new LogincallBack() {
        @Override
        public void onLoginCancel(Boolean isCancel) {
            calls.add("cancel");
        }

        @Override
        public void onLoginSuccess(String userId, String token) {
            calls.add("login " + userId + " " + token);
        }
    };

    @Before
    public void setUpPartI() throws Exception {
        // The facade keeps its state in statics, which live as long as the test sandbox.
        for (String name : new String[]{"initSucceeded", "eventMap", "initRetryCount", "lastMethodCallTime", "reviewInfo"}) {
            // Reflection is used because these fields are reached by name and may not be
            // accessible directly.
            Field f = INDOPlatformService.class.getDeclaredField(name);
            f.setAccessible(true);
            // Each field gets the default for its type: false for boolean, 0 for int, 0L for long,
            // and null for anything else.
            f.set(null, f.getType() == boolean.class ? (Object) false
                    : f.getType() == int.class ? (Object) 0 : f.getType() == long.class ? (Object) 0L : null);
        }
        INDOPlatformService.initResult = null;
        INDOPlatformService.loginResult = null;
        INDOPlatformService.mActivity = null;
        SdkConstants.BASE_URL = "";
        SdkConstants.APP_KEY = "";
        SdkConstants.SECRET_KEY = "";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        AccountServer.setEea(false);
        AccountServer.setDefaultLoginPlaynow(1);
        // start returns the base URL that init later passes to the facade.
        baseUrl = AccountServer.start();
        // setup() drives the activity through create, start and resume, so it is ready to host
        // dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The game Application's part.
        INDOPlatformService.initINDOApplication(RuntimeEnvironment.getApplication(), "adjtoken", "100000000000001", true);
    }

    @After
    public void tearDownPartI() {
        // The server is stopped first, then its switches are reset to the values setup expects.
        AccountServer.stop();
        AccountServer.setEea(false);
        AccountServer.setDefaultLoginPlaynow(1);
    }

    /** Idles the main looper while replies land, until the condition holds (fails after 8 s). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // An 8000 ms deadline, measured from the first call.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // Runs every task queued on the main thread, such as callbacks posted when a reply
            // lands, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails only after the deadline has passed, and the condition has already been checked
            // once more on this pass.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // The 20 ms pause gives background request threads time to finish.
            Thread.sleep(20);
        }
    }

    /** Lets pending requests finish (for checks that something did NOT happen). */
    static void settle() throws InterruptedException {
        // 25 rounds of idle plus 20 ms, about half a second, with no condition to stop early.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static JsonObject server() {
        // dump returns the server's state as JSON text, which is parsed into an object the tests
        // can query.
        return JsonParser.parseString(AccountServer.dump()).getAsJsonObject();
    }

    void init(String secret) throws InterruptedException {
        // Only the secret varies, so a test can pass a key other than AccountServer.SECRET_KEY.
        INDOPlatformService.indofunSDKInitCallBack(AccountServer.APP_KEY, baseUrl, secret, "100000000000001",
                "web-client-id", "7000000001", activity, initCallBack);
    }

    /** Init with the right keys on a non-EEA device, waiting for onSuccess. */
    void initOk() throws InterruptedException {
        init(AccountServer.SECRET_KEY);
        waitFor("init onSuccess", () -> calls.contains("success"));
    }

    /** Calls login and waits for onLoginSuccess; returns "login <user_id> <token>". */
    String login() throws InterruptedException {
        // Earlier login entries are removed, so waitFor cannot be satisfied by a previous login.
        calls.removeIf(c -> c.startsWith("login "));
        INDOPlatformService.indofunSDKLoginCallBack(activity, loginCallBack);
        waitFor("onLoginSuccess", () -> calls.stream().anyMatch(c -> c.startsWith("login ")));
        // get() always finds an entry, because waitFor returns only after a login line appears.
        return calls.stream().filter(c -> c.startsWith("login ")).findFirst().get();
    }
}
