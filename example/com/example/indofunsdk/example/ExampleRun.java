/*
 * Runs ExampleGame under Robolectric and carries out a script of steps, keeping its own stack of
 * launched activities because Robolectric only records activities started from code. run() starts
 * both servers, gives the package a signature, saves the default network, sets an ANDROID_ID and
 * builds the game, then hands each step to its method and calls settle() after it. settle() idles
 * the main looper, turns intents started by the game into new stack entries, pending results or
 * pending permission requests, closes finished activities and delivers their results, and prints
 * new toasts and window changes. View lookups, back presses and screenshots work on the top dialog
 * or top activity, so they depend on the stack and dialog state that settle() keeps current. Every
 * line of output goes through out().
 */
package com.example.indofunsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.example.indofunsdk.base.SdkFcmService;
import com.example.stubserver.AccountServer;
import com.example.stubserver.SdkServer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.tiktok.TikTokBusinessSdk;
import com.lorlaza.wilhoutdbtkc.stuffyivity.Allieslargeice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: runs ExampleGame under Robolectric and follows the steps in System property "steps"
 * (separated by ';'): tap X (id name, tag or text), type X TEXT, back, wait S, result k=v... (answers the
 * last startActivityForResult no activity here handles), push l|i k=v... [body=TEXT] (a message to part
 * L's or part I's messaging service), open URI [k=v...] (an ACTION_VIEW intent with these extras to the
 * game), perm grant|deny (answers the last permission request), server k=v... (SdkServer.set), page M
 * (calls the top web page's JavaScript interface method M), state, show, shot FILE.png. A tap's X#N is
 * the N-th view with id X. Values hold no spaces. Not a test that mvn test picks up by itself; run it with
 * mvn -q -B test -Dtest=ExampleRun -Dsteps="tap l_init; wait 2; tap l_login; wait 2; show"
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {

    /** One launched activity; pending is its last startActivityForResult that no activity here answers. */
    private static final class Entry {
        /**
         * Drives this activity's lifecycle; replaced for the game entry when open() rebuilds a
         * finished game.
         */
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent startIntent;
        /**
         * -1 marks an entry not started for a result; close() delivers a result to the entry below
         * only when this is 0 or more.
         */
        int requestCode = -1;
        Intent pending;
        /**
         * The permission-request intent this activity started, kept until a perm step answers it
         * and clears it.
         */
        Intent permissions;
    }

    /**
     * Index 0 is the game's entry and is never removed; top() is the last entry, and only entries
     * at 1 or above are closed.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Services built by push, one per class, so later pushes to the same part reach the same
     * created instance.
     */
    private final Map<Class<?>, Service> services = new HashMap<>();
    /**
     * How many toasts have already been reported; settle() prints only when Robolectric's shown
     * count differs from this.
     */
    private int toastsSeen;
    /**
     * Last window reported in a TOP line, compared by identity so a new dialog or activity prints
     * once.
     */
    private Object lastWindow;
    /**
     * Saved before any step runs so "net on" can restore it after "net off" set the active network
     * to null.
     */
    private NetworkInfo defaultNetwork;

    @Test
    public void run() throws Exception {
        // Both servers start before the game is built, so anything the game does in onCreate
        // already finds them running.
        SdkServer.start();
        String accountUrl = AccountServer.start();
        out("SERVERS started, part I at " + accountUrl);
        // Android's part: an installed app is signed (Robolectric's package info has no signature).
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The signature bytes are only fixed test input; code reading the package's signatures now
        // finds one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("3082010a0282010100c0ffee")};
        defaultNetwork = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A device has an ANDROID_ID (Robolectric's has none).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d6789");
        Entry game = new Entry();
        // setup() takes the game through create, start and resume before it becomes the stack's
        // first entry.
        game.controller = Robolectric.buildActivity(ExampleGame.class).setup();
        game.activity = game.controller.get();
        stack.add(game);
        // Settles once before any step so work posted during onCreate runs and the first TOP line
        // is printed.
        settle();
        // Without the property the only step is "show", which prints the game's screen.
        String steps = System.getProperty("steps", "show");
        // Steps are split on ';' and trimmed, and empty ones, such as after a trailing ';', are
        // skipped.
        for (String raw : steps.split(";")) {
            String step = raw.trim();
            if (step.isEmpty()) {
                continue;
            }
            out("STEP " + step);
            // The command is the text before the first space, e.g. "type product_id gem_120" gives
            // cmd "type" and arg "product_id gem_120".
            int sp = step.indexOf(' ');
            String cmd = sp < 0 ? step : step.substring(0, sp);
            String arg = sp < 0 ? "" : step.substring(sp + 1).trim();
            switch (cmd) {
                case "tap": tap(arg); break;
                case "type": type(arg); break;
                case "back": back(); break;
                case "wait": waitFor(Double.parseDouble(arg)); break;
                case "result": result(arg); break;
                case "push": push(arg); break;
                case "open": open(arg); break;
                case "perm": perm(arg); break;
                // Only the exact word "on" turns the network or the EEA flag on; any other
                // argument, such as "off", turns it off.
                case "net": net("on".equals(arg)); break;
                case "eea": AccountServer.setEea("on".equals(arg)); break;
                // Each k=v pair goes to SdkServer.set in HashMap order, not necessarily the order
                // written in the step.
                case "server": pairs(arg).forEach(SdkServer::set); break;
                case "page": page(arg); break;
                case "state": state(); break;
                case "show": show(); break;
                case "shot": shot(arg); break;
                // An unknown command ends the run with an AssertionError, so no later step runs.
                default: throw new AssertionError("unknown step: " + step);
            }
            // Settles after every step so activities launched, finished activities and toasts are
            // handled before the next step looks for views.
            settle();
        }
    }

    // ---- steps ----

    private void tap(String name) {
        View v = find(name);
        View target = v;
        // Climbs from the found view to the first ancestor that is clickable or has a listener; if
        // a parent on the way is an AdapterView, the climb stops and an item click at the child's
        // position is performed instead.
        while (target != null && !target.isClickable() && !target.hasOnClickListeners()) {
            ViewParent p = target.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(target);
                out("TAPPED " + describe(v) + " item " + pos);
                list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                return;
            }
            target = p instanceof View ? (View) p : null;
        }
        // When no ancestor qualifies, the found view itself is clicked; TAPPED always describes
        // the found view, not the one clicked.
        if (target == null) {
            target = v;
        }
        out("TAPPED " + describe(v));
        target.performClick();
    }

    private void type(String arg) {
        int sp = arg.indexOf(' ');
        String name = sp < 0 ? arg : arg.substring(0, sp);
        String text = sp < 0 ? "" : arg.substring(sp + 1);
        // The text after the six-character "@code:" prefix is passed to SdkServer.lastCode and the
        // returned code is typed instead.
        if (text.startsWith("@code:")) {
            // the code the part L server stand-in "sent" to that phone or e-mail
            text = SdkServer.lastCode(text.substring(6));
        }
        View v = find(name);
        // Only TextViews, which include EditText and Button, can be typed into; the text replaces
        // what was there.
        if (!(v instanceof TextView)) {
            throw new AssertionError("not a text field: " + name);
        }
        ((TextView) v).setText(text);
    }

    private void net(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; "on" puts back the info saved in
        // run().
        shadowOf(cm).setActiveNetworkInfo(on ? defaultNetwork : null);
    }

    private void back() {
        // A dialog on the top activity gets the back key first and is dismissed with onBackPressed
        // if it still shows; an activity falls back to onBackPressed only when the key events are
        // not both handled.
        Dialog d = topDialog();
        if (d != null) {
            sendBack(d);
            if (d.isShowing()) {
                d.onBackPressed();
            }
            return;
        }
        Activity a = top().activity;
        if (!sendBack(a)) {
            a.onBackPressed();
        }
    }

    private boolean sendBack(Object window) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (window instanceof Dialog) {
            // The non-short-circuit & always dispatches the up event, even when down was not
            // handled; the result is true only if both were.
            return ((Dialog) window).dispatchKeyEvent(down) & ((Dialog) window).dispatchKeyEvent(up);
        }
        return ((Activity) window).dispatchKeyEvent(down) & ((Activity) window).dispatchKeyEvent(up);
    }

    private void waitFor(double seconds) throws InterruptedException {
        // Each round advances the main looper's clock 50 ms and sleeps 50 real ms so threads off
        // the main looper can progress; e.g. "wait 2" runs about 40 rounds, each followed by
        // settle().
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            settle();
        }
    }

    private void result(String arg) {
        Entry owner = null;
        // Searches from the top of the stack down and stops at the nearest entry with a pending
        // request.
        for (int i = stack.size() - 1; i >= 0 && owner == null; i--) {
            if (stack.get(i).pending != null) {
                owner = stack.get(i);
            }
        }
        if (owner == null) {
            throw new AssertionError("no startActivityForResult waits for an answer");
        }
        // Every pair becomes a string extra; the result code is always RESULT_OK.
        Intent data = new Intent();
        for (Map.Entry<String, String> e : pairs(arg).entrySet()) {
            data.putExtra(e.getKey(), e.getValue());
        }
        Intent request = owner.pending;
        // Cleared before delivery, so a second result step finds nothing and fails rather than
        // answering the same request twice.
        owner.pending = null;
        out("RESULT " + request + " -> " + data.getExtras());
        shadowOf(owner.activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    private void push(String arg) {
        // The first two characters choose the service: "i " gives SdkFcmService, "l " gives
        // Allieslargeice; anything else fails, and the rest after those two is parsed as pairs.
        Class<? extends Service> part = arg.startsWith("i ") ? SdkFcmService.class
                : arg.startsWith("l ") ? Allieslargeice.class : null;
        if (part == null) {
            throw new AssertionError("push l|i k=v...: which part's messaging service");
        }
        // Each service class is built and created only on its first push and reused afterwards.
        Service s = services.computeIfAbsent(part, c -> Robolectric.buildService(part).create().get());
        Map<String, String> data = pairs(arg.substring(2));
        // "body" is taken out of the data map so it becomes the message body; it is null when the
        // step has no body pair.
        String body = data.remove("body");
        RemoteMessage msg = new RemoteMessage("example", data, body);
        out("PUSH " + part.getSimpleName() + " data " + data + " body " + body);
        if (s instanceof SdkFcmService) {
            ((SdkFcmService) s).onMessageReceived(msg);
        } else {
            ((Allieslargeice) s).onMessageReceived(msg);
        }
    }

    /** Calls a method of the top activity's web page bridge (local_obj), as the page's script does. */
    private void page(String method) throws Exception {
        List<View> webViews = new ArrayList<>();
        // Collects every WebView under the top activity's decor view, shown or not; the first with
        // a "local_obj" bridge gets the named public no-argument method called by reflection.
        collect(top().activity.getWindow().getDecorView(), v -> v instanceof WebView, webViews);
        for (View w : webViews) {
            Object bridge = shadowOf((WebView) w).getJavascriptInterface("local_obj");
            if (bridge != null) {
                out("PAGE " + bridge.getClass().getSimpleName() + "." + method + "()");
                bridge.getClass().getMethod(method).invoke(bridge);
                return;
            }
        }
        throw new AssertionError("no web page with a local_obj bridge on top");
    }

    /** Prints what both servers hold and what the attribution, analytics and notification stand-ins recorded. */
    private void state() {
        Gson gson = new Gson();
        out("STATE part I server " + AccountServer.dump());
        out("STATE part L server " + SdkServer.state());
        // Each STATE line prints what the library's recorded-events accessor returns, serialized
        // as JSON for attribution events.
        out("STATE Adjust events " + gson.toJson(Adjust.getTrackedEvents()));
        StringBuilder firebase = new StringBuilder();
        for (FirebaseAnalytics.LoggedEvent e : FirebaseAnalytics.getLoggedEvents()) {
            firebase.append(' ').append(e.name).append(e.params);
        }
        out("STATE Firebase events" + firebase);
        out("STATE TikTok events " + TikTokBusinessSdk.getTrackedEvents());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // One STATE line per posted notification, with title and text taken from its extras.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            out("STATE notification " + n.extras.get(Notification.EXTRA_TITLE) + " / " + n.extras.get(Notification.EXTRA_TEXT));
        }
    }

    private void open(String arg) {
        int sp = arg.indexOf(' ');
        String uri = sp < 0 ? arg : arg.substring(0, sp);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The intent names ExampleGame explicitly; the URI is the step's first word and every
        // following pair becomes a string extra.
        intent.setClass(stack.get(0).activity, ExampleGame.class);
        for (Map.Entry<String, String> e : pairs(sp < 0 ? "" : arg.substring(sp + 1)).entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        Entry game = stack.get(0);
        // A finished or destroyed game is rebuilt with this intent as its launch intent and
        // replaces the game entry; entries above it are left in place.
        if (game.activity.isFinishing() || game.activity.isDestroyed()) {
            game.controller = Robolectric.buildActivity(ExampleGame.class, intent).setup();
            game.activity = game.controller.get();
            out("OPENED ExampleGame " + intent);
            return;
        }
        // Like a singleTop launcher activity: the activities above the game close, the game gets onNewIntent.
        boolean covered = stack.size() > 1;
        // Pops from the top; only the first popped entry is paused and stopped, as launch()
        // already stopped every entry below the top, and each popped entry is destroyed.
        for (boolean first = true; stack.size() > 1; first = false) {
            Entry e = stack.remove(stack.size() - 1);
            if (first) {
                e.controller.pause().stop();
            }
            e.controller.destroy();
        }
        // A covered game was stopped, so it receives the intent, then restart and resume; an
        // uncovered game was resumed, so it is paused before the intent and resumed after.
        if (covered) {
            game.controller.newIntent(intent).restart().resume();
        } else {
            game.controller.pause().newIntent(intent).resume();
        }
        out("NEWINTENT ExampleGame " + intent);
    }

    /** Answers the pending permission request through Android, which then calls onRequestPermissionsResult. */
    private void perm(String arg) {
        Entry owner = null;
        // Searches from the top down for the nearest entry holding an unanswered permission
        // request.
        for (int i = stack.size() - 1; i >= 0 && owner == null; i--) {
            if (stack.get(i).permissions != null) {
                owner = stack.get(i);
            }
        }
        if (owner == null) {
            throw new AssertionError("no permission request");
        }
        // Permission names come from the request intent; every argument except the exact word
        // "deny" grants them all.
        String[] names = owner.permissions.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] grants = new int[names.length];
        boolean grant = !"deny".equals(arg);
        for (int i = 0; i < grants.length; i++) {
            grants[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (grant) {
                // Granting also records each permission on the application, so later permission
                // checks report it granted.
                shadowOf(owner.activity.getApplication()).grantPermissions(names[i]);
            }
        }
        // The answer carries the same names with one int result per name and is delivered with
        // RESULT_OK; the request is cleared first so it is answered once.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants);
        Intent request = owner.permissions;
        owner.permissions = null;
        shadowOf(owner.activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    private void show() {
        // Prints the top dialog if one is showing, otherwise the top activity, then the latest
        // toast text even if settle() already printed it.
        Dialog d = topDialog();
        Activity a = top().activity;
        if (d != null) {
            out("WINDOW dialog " + dialogName(d) + " over " + a.getClass().getSimpleName());
            dump(d.getWindow().getDecorView(), 1);
        } else {
            out("WINDOW activity " + a.getClass().getSimpleName());
            dump(a.getWindow().getDecorView(), 1);
        }
        out("TOAST " + (ShadowToast.getLatestToast() == null ? "(none)" : ShadowToast.getTextOfLatestToast()));
    }

    private void shot(String file) throws Exception {
        Dialog d = topDialog();
        View root = d != null ? d.getWindow().getDecorView() : top().activity.getWindow().getDecorView();
        // A window never laid out has zero size, so it is measured at exactly 720 wide and at most
        // 1280 high, then laid out; Math.max keeps the bitmap at least 1x1 if a side is still
        // zero.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        out("SHOT " + file + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    // ---- the activity stack ----

    /** Lets posted work run, launches activities the code started, closes finished ones, prints new toasts/windows. */
    private void settle() {
        // Up to 20 rounds: each idles the main looper, builds everything the game started and
        // closes finished entries above it, stopping early once a round changes nothing; only the
        // game's activity is polled for started intents.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(stack.get(0).activity).getNextStartedActivityForResult()) != null) {
                launch(started);
                changed = true;
            }
            // Goes from the top down so removing entry i does not shift entries still to be
            // checked.
            for (int i = stack.size() - 1; i >= 1; i--) {
                Entry e = stack.get(i);
                if (e.activity.isFinishing() || e.activity.isDestroyed()) {
                    close(i);
                    changed = true;
                }
            }
            if (!changed) {
                break;
            }
        }
        // Several toasts since the last settle print as one line with only the latest text.
        if (ShadowToast.shownToastCount() != toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out("TOAST " + ShadowToast.getTextOfLatestToast());
        }
        // A showing dialog on the top activity counts as the top window ahead of the activity
        // itself.
        Object window = topDialog() != null ? topDialog() : top().activity;
        if (window != lastWindow) {
            lastWindow = window;
            out("TOP " + (window instanceof Dialog ? "dialog " + dialogName((Dialog) window)
                    : "activity " + window.getClass().getSimpleName()));
        }
        // Printed on every settle from the moment the game starts finishing, not just once.
        if (stack.get(0).activity.isFinishing()) {
            out("GAME FINISHED");
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(ShadowActivity.IntentForResult started) {
        // The new entry is added above the current top, whichever activity actually started the
        // intent.
        Intent intent = started.intent;
        Entry from = top();
        Class<?> cls = null;
        if (intent.getComponent() != null) {
            try {
                // The class is looked up without initializing it; a name not on the classpath
                // gives null and is treated as another app's screen.
                cls = Class.forName(intent.getComponent().getClassName(), false, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        // An intent naming ExampleGame goes to the existing game as a new intent instead of a
        // second game entry.
        if (cls == ExampleGame.class) {
            stack.get(0).controller.newIntent(intent);
            out("NEWINTENT ExampleGame " + intent);
            return;
        }
        ShadowActivity.PermissionsRequest perms = shadowOf(from.activity).getLastRequestedPermission();
        // A permission request is kept only when both the action matches and Robolectric recorded
        // a request; it is parked on the current top entry for a perm step.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && perms != null) {
            out("PERMISSION REQUEST " + String.join(",", perms.requestedPermissions) + " (answer: perm grant|deny)");
            from.permissions = intent;
            return;
        }
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            // Another app's screen (sign-in, browser, store): not rebuilt; a result step answers it.
            out("STARTED " + intent + (started.requestCode >= 0 ? " for result " + started.requestCode : ""));
            // Only a start with a request code of 0 or more becomes the pending request that a
            // result step can answer; a newer one replaces the older.
            if (started.requestCode >= 0) {
                from.pending = intent;
            }
            return;
        }
        Entry e = new Entry();
        e.startIntent = intent;
        e.requestCode = started.requestCode;
        // Pauses the current top, builds the new activity through resume, then stops the old one,
        // the order Android uses when one activity covers another.
        from.controller.pause();
        e.controller = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
        e.activity = e.controller.get();
        from.controller.stop();
        stack.add(e);
        out("OPENED " + cls.getSimpleName() + (e.requestCode >= 0 ? " for result " + e.requestCode : ""));
    }

    private void close(int index) {
        Entry e = stack.remove(index);
        Entry below = stack.get(index - 1);
        // Computed after removal: the closed entry was the top exactly when its index now equals
        // the stack's size.
        boolean wasTop = index == stack.size();
        ShadowActivity sa = shadowOf(e.activity);
        out("CLOSED " + e.activity.getClass().getSimpleName() + " result " + sa.getResultCode()
                + (sa.getResultIntent() != null ? " " + sa.getResultIntent().getExtras() : ""));
        // A top activity that is not yet destroyed is paused first; entries below the top were
        // already stopped when they were covered.
        if (wasTop && !e.activity.isDestroyed()) {
            e.controller.pause();
        }
        // The entry below gets the closed activity's recorded result code and intent before it
        // restarts and resumes.
        if (e.requestCode >= 0) {
            shadowOf(below.activity).receiveResult(e.startIntent, sa.getResultCode(), sa.getResultIntent());
        }
        if (wasTop) {
            below.controller.restart().resume();
        }
        // Teardown is skipped if the activity already destroyed itself; only a former top still
        // needs stop before destroy.
        if (!e.activity.isDestroyed()) {
            if (wasTop) {
                e.controller.stop();
            }
            e.controller.destroy();
        }
    }

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    /** The last shown dialog that is still showing and belongs to the top activity. */
    private Dialog topDialog() {
        // Walks the shown-dialog list from newest to oldest and keeps the first one still showing
        // whose context unwraps to the top activity.
        Activity a = top().activity;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && activityOf(d.getContext()) == a) {
                return d;
            }
        }
        return null;
    }

    private static Activity activityOf(Context c) {
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper; null when no Activity is found.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private String dialogName(Dialog d) {
        Activity a = activityOf(d.getContext());
        if (a != null) {
            // Prefers the class name of the DialogFragment that owns the dialog, otherwise the
            // dialog's own class name.
            for (Fragment f : a.getFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) {
                    return f.getClass().getSimpleName();
                }
            }
        }
        return d.getClass().getSimpleName();
    }

    // ---- views ----

    /** Searches the top dialog, then the top activity: by id name, then tag, then text (exact, then ignoring case). */
    private View find(String name) {
        // The top dialog's root goes first, so a matching view in the dialog wins over one in the
        // activity underneath.
        List<View> roots = new ArrayList<>();
        Dialog d = topDialog();
        if (d != null) {
            roots.add(d.getWindow().getDecorView());
        }
        roots.add(top().activity.getWindow().getDecorView());
        int hash = name.lastIndexOf('#');
        // Requiring hash > 0 means a name starting with '#' is not treated as an index; e.g.
        // "item#2" is the second shown view with id "item", searched only in the first root.
        if (hash > 0) {
            // the N-th shown view with this id, counted from 1
            String id = name.substring(0, hash);
            List<View> same = new ArrayList<>();
            collect(roots.get(0), v -> v.isShown() && id.equals(idName(v)), same);
            int n = Integer.parseInt(name.substring(hash + 1));
            if (n < 1 || n > same.size()) {
                throw new AssertionError("no view '" + name + "': " + same.size() + " with id " + id);
            }
            return same.get(n - 1);
        }
        for (View root : roots) {
            // The four passes are id name, tag, exact text, then text ignoring case, and all run
            // over one root before the next, so an exact match anywhere in the dialog beats a
            // case-insensitive one.
            for (int how = 0; how < 4; how++) {
                View v = find(root, name, how);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("no view '" + name + "' in the top window");
    }

    private View find(View v, String name, int how) {
        // A hidden view and its whole subtree are skipped, so find() never returns an invisible
        // view.
        if (!v.isShown()) {
            return null;
        }
        String value = how == 0 ? idName(v) : how == 1 ? tag(v) : text(v);
        if (value != null && (how == 3 ? value.equalsIgnoreCase(name) : value.equals(name))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), name, how);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View v, java.util.function.Predicate<View> which, List<View> out) {
        // Unlike find and dump, visibility is not checked here; the predicate decides which views
        // are kept.
        if (which.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), which, out);
            }
        }
    }

    private void dump(View v, int depth) {
        if (!v.isShown()) {
            return;
        }
        // Views with no id, tag or text are not printed but their children still are, indented one
        // level per depth.
        if (idName(v) != null || tag(v) != null || text(v) != null) {
            out("  ".repeat(depth) + describe(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }

    private String describe(View v) {
        StringBuilder sb = new StringBuilder(v.getClass().getSimpleName());
        if (idName(v) != null) {
            sb.append(" id=").append(idName(v));
        }
        if (tag(v) != null) {
            sb.append(" tag=").append(tag(v));
        }
        if (text(v) != null) {
            // Newlines are written as \n so each view stays on one output line.
            sb.append(" text=\"").append(text(v).replace("\n", "\\n")).append('"');
        }
        return sb.toString();
    }

    private static String idName(View v) {
        // Views without an id, or with an id that has no resource entry, get a null id name.
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String tag(View v) {
        // Only CharSequence tags count; tags holding other objects are ignored.
        return v.getTag() instanceof CharSequence ? v.getTag().toString() : null;
    }

    /**
     * Text comes first and the hint is used only when text is empty, so an empty field is found by
     * its hint.
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                return t.toString();
            }
            CharSequence hint = ((TextView) v).getHint();
            return hint != null && hint.length() > 0 ? hint.toString() : null;
        }
        return null;
    }

    // ---- small helpers ----

    /** "a=1 b=2" as a map (values hold no spaces). */
    private static Map<String, String> pairs(String arg) {
        Map<String, String> map = new HashMap<>();
        // Tokens are split on whitespace; one without '=', or starting with it, is dropped, and a
        // repeated key keeps its last value, e.g. "a=1 =2 b c=3" gives a=1 and c=3.
        for (String kv : arg.trim().split("\\s+")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                map.put(kv.substring(0, eq), kv.substring(eq + 1));
            }
        }
        return map;
    }

    /**
     * Flushed after each line so output stays in order with the game's own printed lines.
     */
    private static void out(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
