/*
 * Prepares each dialog test: starts SdkServer, clears the logged-in flag and the AppManager
 * singleton's user info and comment config, builds a bare activity and runs kfmacbInit. It returns
 * once the server's config has arrived. Login and switch results from the init callback are
 * recorded in order, so tests compare their count before and after an action. Dialogs are found as
 * fragments by tag in the activity's fragment manager, and the view helpers act on them by view
 * id. waitUntil alternates main-looper idles with 20 ms sleeps for up to 10 s, since replies
 * arrive on other threads.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.stubserver.SdkServer;
import com.lorlaza.mistakeseasidegasbw.Earthenack;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.sdk.model.LoginInfo;
import com.sdk.core.login.DeepLinkHandler;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A game activity after kfmacbInit against SdkServer, with the login callbacks it received and dialog helpers. */
class DialogRig {
    final Activity activity;
    /** "login <user id>" / "switch <user id>" in the order the init callback received them. */
    final List<String> callbacks = new ArrayList<>();

    DialogRig() {
        SdkServer.start();
        // Reset before init so an earlier test's login does not carry over into this one.
        AppManager.getInstance().setLoggedIn(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        init();
    }

    /** kfmacbInit; returns once the server's config (user info, comment) has landed. */
    void init() {
        // singletons outlive a test: drop what the previous test's init and login left
        AppManager.getInstance().setUserInfo(null);
        AppManager.getInstance().setCommentConfig(null);
        DeepLinkHandler.getInstance().kfmacbInit(activity, new Earthenack() {
            @Override
            public void onLoginSuccess(LoginInfo info) {
                callbacks.add("login " + info.getUserId());
            }

            @Override
            public void onSwitchAccountResult(LoginInfo info) {
                callbacks.add("switch " + info.getUserId());
            }
        });
        // Both values being set is how the rig knows init's config reply has landed; clearing them
        // first keeps this wait from passing on values a previous test left.
        waitUntil(() -> AppManager.getInstance().getUserInfo() != null && AppManager.getInstance().getCommentConfig() != null);
    }

    static String unique(String prefix) {
        // The nanosecond clock in base 36 gives a different short suffix per call, so account
        // names don't collide on the shared server.
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    /** Registers (and so logs in) an account; returns its user id. */
    String register(String name, String password) {
        // Counts callbacks before the call; registration is done once any new callback arrives,
        // and the session then holds the new user id.
        int n = callbacks.size();
        AdManager.registerAccount(activity, name, password, null);
        waitUntil(() -> callbacks.size() > n);
        return AppManager.getInstance().getSessionDetails().getUserId();
    }

    String lastCallback() {
        return callbacks.isEmpty() ? null : callbacks.get(callbacks.size() - 1);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        // Idles once before the first check so queued main-thread work is already seen.
        idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Lets replies that may be under way land. */
    static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Built on waitUntil so the main looper keeps running during the pause.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    Fragment frag(String tag) {
        // Idling first lets pending fragment transactions commit before the lookup.
        idle();
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    DialogFragment waitFor(String tag) {
        waitUntil(() -> frag(tag) != null);
        // The cast assumes the fragment under this tag is a DialogFragment.
        return (DialogFragment) frag(tag);
    }

    void waitGone(String tag) {
        waitUntil(() -> frag(tag) == null);
    }

    View view(String tag, int id) {
        Fragment f = frag(tag);
        // The assertions name tag and id, so a missing dialog or view fails with a readable
        // message.
        assertNotNull(tag, f);
        View v = f.getView().findViewById(id);
        assertNotNull(tag + " view " + id, v);
        return v;
    }

    void tap(String tag, int id) {
        view(tag, id).performClick();
        idle();
    }

    void type(String tag, int id, String text) {
        ((TextView) view(tag, id)).setText(text);
    }

    String text(String tag, int id) {
        return ((TextView) view(tag, id)).getText().toString();
    }

    /** Answers the sign-in screen the last tap started, as the game forwards it to DeepLinkHandler. */
    void answerSignIn(String... extras) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no sign-in screen started", started);
        Intent data = new Intent();
        // i + 1 < length drops a trailing key that has no value instead of throwing.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            data.putExtra(extras[i], extras[i + 1]);
        }
        // The result goes straight to DeepLinkHandler with the started request code, because a
        // bare Activity does not pass results on.
        DeepLinkHandler.getInstance().onActivityResult(started.requestCode, Activity.RESULT_OK, data);
    }
}
