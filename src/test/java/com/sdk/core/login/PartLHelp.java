/*
 * Helpers shared by the part L tests, used in a fixed order: newGame clears the AppManager
 * singleton and billing state and builds an activity. init starts the SDK and waits for its
 * config, and register goes through the login dialog until the game callback fires. waitFor is the
 * polling loop the others rely on, idling the main looper between checks so posted UI work runs.
 * dialog and view find fragments by tag and views by resource name; server parses the server's
 * current state as JSON.
 */
package com.sdk.core.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.android.billingclient.api.BillingClient;
import com.example.stubserver.SdkServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaza.mistakeseasidegasbw.Earthenack;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.AccountIdUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.untientity.SessionState;
import com.lorlaza.wilhoutdbtkc.untientity.UserInfoReply;
import com.sdk.model.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the part L tests: a game activity, init, the login dialog, waiting for replies. */
final class PartLHelp {

    /**
     * Same tag as the login dialog tag used in LoginSideDialogsTest.
     */
    static final String LOGIN_DIALOG = "fmgsnShowSDKLogin";

    /** What the game's login callback received. */
    static final class Game implements Earthenack {
        /**
         * Logins in arrival order; tests compare its size before and after an action to notice a
         * new callback.
         */
        final List<LoginInfo> logins = new ArrayList<>();

        @Override
        public void onLoginSuccess(LoginInfo info) {
            logins.add(info);
        }

        /**
         * Switch results are dropped, so these helpers observe only logins.
         */
        @Override
        public void onSwitchAccountResult(LoginInfo info) {
        }
    }

    private PartLHelp() {
    }

    /** A fresh game activity; the SDK singletons forget the state an earlier test left (the sandbox keeps statics). */
    static Activity newGame(Intent launch) {
        // Started before any state is reset, so the server is listening before the SDK can send
        // anything.
        SdkServer.start();
        BillingClient.resetTestState();
        AppManager.getInstance().setCurrentActivity(null);
        AppManager.getInstance().setLoggedIn(false).setSessionDetails(new SessionState.AccountDetails());
        AppManager.getInstance().setUserInfo(new UserInfoReply.UserInfo());
        AppManager.getInstance().setServiceInfo(null);
        // Resets the product list state to 0 along with the rest of the session, since statics
        // survive between tests.
        AppManager.getInstance().productListState = 0;
        // Builds with or without a launch intent; setup() takes the activity through create, start
        // and resume.
        return (launch == null ? Robolectric.buildActivity(Activity.class) : Robolectric.buildActivity(Activity.class, launch)).setup().get();
    }

    static Game init(Activity activity) {
        Game game = new Game();
        DeepLinkHandler.getInstance().kfmacbInit(activity, game);
        // newGame replaced UserInfo with a fresh object, so a non-null Adjust event map marks the
        // point where init's config reply has been applied.
        waitFor("init config", () -> AppManager.getInstance().getUserInfo().getAdjustEventMap() != null);
        return game;
    }

    static void waitFor(String what, BooleanSupplier done) {
        // Deadline of 15000 ms from the first call; a condition already true returns after one
        // idle without checking time.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Runs tasks posted to the main thread, where replies deliver their results; the 20 ms
            // sleep gives background request threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after success, so work posted by the same reply runs before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DialogFragment dialog(Activity activity, String tag) {
        // Pending fragment transactions commit on the main looper, so a lookup without idling
        // could miss a dialog just shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    static View view(DialogFragment dialog, String id) {
        // Looks the id up by name at run time; the dialog's view must already be created.
        return dialog.getView().findViewById(DeviceUtils.getResourceId(dialog.getActivity(), "id", id));
    }

    /** First login on a fresh device: silent login refused -> login dialog -> register name/password there. */
    static LoginInfo register(Activity activity, Game game, String name, String password) {
        DeepLinkHandler.getInstance().kfmacbLogin(activity);
        waitFor("login dialog", () -> dialog(activity, LOGIN_DIALOG) != null);
        DialogFragment login = dialog(activity, LOGIN_DIALOG);
        ((EditText) view(login, "mfwgt_sdklogin_name_et")).setText(name);
        ((EditText) view(login, "mfwgt_sdklogin_password_et")).setText(password);
        // Count before clicking, so only a login delivered after this registration ends the wait.
        int before = game.logins.size();
        view(login, "mfwgt_sdklogin_register_btn").performClick();
        waitFor("onLoginSuccess", () -> game.logins.size() > before);
        return game.logins.get(game.logins.size() - 1);
    }

    static JsonObject server() {
        // Parses a new snapshot on each call, which is why it can be polled inside waitFor.
        return JsonParser.parseString(SdkServer.state()).getAsJsonObject();
    }

    /**
     * The server keys its devices object by this id, as the activation test shows.
     */
    static String deviceId() {
        return AccountIdUtils.getDeviceId(RuntimeEnvironment.getApplication());
    }
}
