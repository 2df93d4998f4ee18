/*
 * Tests the game-facing dialogs that DeepLinkHandler and DialogManager show: exit, comment,
 * account binding and the SDK login dialog, each with a fresh DialogRig against SdkServer. Dialogs
 * are addressed by the fragment tags held in the constants and checked through their views,
 * toasts, the rig's recorded callbacks and the server's state. Several tests edit the server's
 * comment details before the rig's init reads them. The field keeps a deep copy taken when the
 * test instance is built, and the After method puts it back so edits don't reach the next test.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.indofunsdk.R;
import com.example.stubserver.SdkServer;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.JsonObject;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.sdk.core.login.DeepLinkHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** L10 exit, L11 comment, L12 bind account, and the rules they rest on, through DeepLinkHandler against SdkServer. */
@RunWith(RobolectricTestRunner.class)
public class GameDialogsTest {

    private static final String EXIT = "fmgsnExitAppDialog";
    private static final String COMMENT = "fmgsnCommentDialog";
    private static final String BIND = "fmgsnAccountBindDialog";
    private static final String LOGIN = "fmgsnShowSDKLogin";

    /**
     * deepCopy matters because the edits change the details object in place; a plain reference
     * would change with it and restore nothing.
     */
    private final JsonObject comment = SdkServer.getConfig().getAsJsonObject("comment").getAsJsonObject("details").deepCopy();

    @After
    public void restoreCommentConfig() {
        SdkServer.getConfig().getAsJsonObject("comment").add("details", comment);
    }

    private static void commentConfig(String key, String value) {
        // The edit holds the SdkServer class lock, so it does not interleave with other code that
        // takes that lock.
        synchronized (SdkServer.class) {
            SdkServer.getConfig().getAsJsonObject("comment").getAsJsonObject("details").addProperty(key, value);
        }
    }

    /** L10: the exit dialog shows the question and both buttons; cancel only dismisses it. */
    @Test
    public void exitDialogCancelDismisses() {
        DialogRig rig = new DialogRig();
        DeepLinkHandler.getInstance().kfmacbExit(rig.activity);
        rig.waitFor(EXIT);
        assertEquals(rig.activity.getString(R.string.dyvlgsoerfzauqbicpnt), rig.text(EXIT, R.id.mfwgt_exit_message_tv));
        assertNotNull(rig.view(EXIT, R.id.mfwgt_exit_confirm_btn));
        // Cancel removes the fragment and leaves the game activity running.
        rig.tap(EXIT, R.id.mfwgt_exit_cancel_btn);
        rig.waitGone(EXIT);
        assertFalse(rig.activity.isFinishing());
    }

    /** L10: an exit dialog the game has hidden shows again on the next exit call. */
    @Test
    public void exitShowsAHiddenExitDialog() {
        DialogRig rig = new DialogRig();
        DeepLinkHandler.getInstance().kfmacbExit(rig.activity);
        DialogFragment exit = rig.waitFor(EXIT);
        // Hiding through a transaction, then idling so it commits, gives the hidden state that the
        // second exit call must undo.
        rig.activity.getFragmentManager().beginTransaction().hide(exit).commit();
        DialogRig.idle();
        assertTrue(exit.isHidden());
        DeepLinkHandler.getInstance().kfmacbExit(rig.activity);
        DialogRig.idle();
        assertFalse(exit.isHidden());
    }

    /** L11: the server's comment config (scene 2) shows the comment dialog; a high rating with copy on leads to the code. */
    @Test
    public void commentHighRatingOffersTheCode() {
        // Set before the rig is built because init reads the comment config from the server.
        commentConfig("region", "2");
        DialogRig rig = new DialogRig();
        rig.register(DialogRig.unique("c"), "pwc");
        DeepLinkHandler.getInstance().kfmacbComment(rig.activity);
        rig.waitFor(COMMENT);
        ((GridView) rig.view(COMMENT, R.id.mfwgt_comment_gridview)).performItemClick(null, 4, 4);
        rig.tap(COMMENT, R.id.mfwgt_comment_bottom_imageview);
        rig.waitFor("fmgsnCopyContentDialog");
        assertEquals("HIGHSTAR", rig.text("fmgsnCopyContentDialog", R.id.mfwgt_copy_code_tv));
        rig.waitGone(COMMENT);
    }

    /** L11 with no comment config: a high rating and the bottom image close the dialog (no share page). */
    @Test
    public void commentHighRatingWithoutConfigCloses() {
        DialogRig rig = new DialogRig();
        // The config that init loaded is cleared, so the dialog is shown with none.
        AppManager.getInstance().setCommentConfig(null);
        DialogManager.getInstance().showCommentDialog(rig.activity, 0, -1);
        rig.waitFor(COMMENT);
        ((GridView) rig.view(COMMENT, R.id.mfwgt_comment_gridview)).performItemClick(null, 4, 4);
        rig.tap(COMMENT, R.id.mfwgt_comment_bottom_imageview);
        rig.waitGone(COMMENT);
    }

    /** Placeholder art: the comment dialog's controls show their words, and a touch on a word reaches the control below. */
    @Test
    public void commentControlWordsPassTouchesThrough() {
        commentConfig("region", "2");
        DialogRig rig = new DialogRig();
        rig.register(DialogRig.unique("w"), "pww");
        DeepLinkHandler.getInstance().kfmacbComment(rig.activity);
        View root = rig.waitFor(COMMENT).getDialog().getWindow().getDecorView();
        // Counts toasts so the tap on the Confirm word can be shown to reach the bottom image,
        // which raises the count by one.
        int toasts = ShadowToast.shownToastCount();
        touch(root, word(rig.view(COMMENT, R.id.mfwgt_comment_bottom_imageview), "Confirm"));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        touch(root, word(rig.view(COMMENT, R.id.mfwgt_common_close_imageview), "Close"));
        rig.waitGone(COMMENT);
    }

    /** The word laid over a control: the view after it in the layout. */
    private static TextView word(View control, String expected) {
        ViewGroup parent = (ViewGroup) control.getParent();
        // Takes the word as the control's next sibling in the same parent; the text assertion
        // fails if the layout differs.
        TextView word = (TextView) parent.getChildAt(parent.indexOfChild(control) + 1);
        assertEquals(expected, word.getText().toString());
        return word;
    }

    private static void touch(View root, View at) {
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        // Touches the word's centre in window coordinates: a word at (100, 40) sized 80 by 20
        // gives (140, 50).
        float x = xy[0] + at.getWidth() / 2f;
        float y = xy[1] + at.getHeight() / 2f;
        // Down at time 0 and up at 10 ms at the same point form a tap dispatched from the decor
        // view, so it reaches whichever view there takes the touch.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        DialogRig.idle();
    }

    /** Comment rules: the first scene-1 call only counts; then it shows while the shown code <= pop_times; clear resets. */
    @Test
    public void commentShowCountAndPopTimes() {
        commentConfig("region", "1");
        commentConfig("team", "1");
        commentConfig("assignee", "0");
        // With these values the first scene-1 call only counts, the next two show the dialog, and
        // a fourth scene-1 call and a scene-2 call show none; the stored count then reads 4.
        DialogRig rig = new DialogRig();
        String user = rig.register(DialogRig.unique("p"), "pwp");
        AppManager app = AppManager.getInstance();
        app.showComment("1");
        assertNull(rig.frag(COMMENT));
        assertEquals(1, app.getCommentShowCount(rig.activity, user));
        for (int i = 0; i < 2; i++) {
            app.showComment("1");
            rig.waitFor(COMMENT).dismiss();
            rig.waitGone(COMMENT);
        }
        app.showComment("1");
        assertNull(rig.frag(COMMENT));
        app.showComment("2");
        assertNull(rig.frag(COMMENT));
        assertEquals(4, app.getCommentShowCount(rig.activity, user));

        commentConfig("assignee", "1");
        // A config with assignee 1, loaded by a second init, lets scene 1 show the dialog again.
        rig.init();
        app.showComment("1");
        assertNotNull(rig.frag(COMMENT));
    }

    /** L12: bind dialog -> Facebook sign-in result binds the logged-in account; then the check says bound, no dialog. */
    @Test
    public void bindFacebookThenCheckSaysBound() {
        DialogRig rig = new DialogRig();
        rig.register(DialogRig.unique("f"), "pwf");
        // Clears any Facebook login left in the process before the bind button is tapped.
        LoginManager.getInstance().logOut();
        DeepLinkHandler.getInstance().kfmacbBindAccount(rig.activity);
        rig.waitFor(BIND);
        rig.tap(BIND, R.id.mfwgt_bind_facebook_btn);
        String fbId = DialogRig.unique("fb");
        rig.answerSignIn(LoginManager.EXTRA_TOKEN, "fbtoken", LoginManager.EXTRA_USER_ID, fbId);
        // The bind is proven by the server state holding the Facebook id under facebook.
        DialogRig.waitUntil(() -> SdkServer.state().contains("\"facebook\":\"" + fbId + "\""));
        rig.tap(BIND, R.id.mfwgt_bind_close_btn);
        rig.waitGone(BIND);

        int toasts = ShadowToast.shownToastCount();
        // With the account bound, the check shows the bound toast and opens no bind dialog.
        DeepLinkHandler.getInstance().kfmacbCheckBindAccount(rig.activity);
        DialogRig.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("bound", ShadowToast.getTextOfLatestToast());
        assertNull(rig.frag(BIND));
    }

    /** The same Google result binds when the bind dialog started sign-in (TYPE_BIND) and logs in when the login dialog did. */
    @Test
    public void googleResultBindsOrLogsInBySignInType() {
        DialogRig rig = new DialogRig();
        String user = rig.register(DialogRig.unique("g"), "pwg");
        DeepLinkHandler.getInstance().kfmacbCheckBindAccount(rig.activity);
        // The check opens the bind dialog here because the new account has no binding.
        rig.waitFor(BIND);
        rig.tap(BIND, R.id.mfwgt_bind_google_btn);
        String googleId = DialogRig.unique("gid");
        String[] account = {GoogleSignIn.EXTRA_ID, googleId, GoogleSignIn.EXTRA_DISPLAY_NAME, "G",
                GoogleSignIn.EXTRA_EMAIL, googleId + "@example.com", GoogleSignIn.EXTRA_ID_TOKEN, "idtoken"};
        rig.answerSignIn(account);
        DialogRig.waitUntil(() -> SdkServer.state().contains("\"google\":\"" + googleId + "\""));
        // The pause lets any stray callback arrive; the count staying at 1, the registration's
        // login, shows the bind result did not log in.
        DialogRig.pause(200);
        assertEquals(1, rig.callbacks.size());

        // The same Google result through the login dialog now logs in, and the user is the
        // registered one because the Google id is bound to it.
        DialogManager.getInstance().showSdkLoginDialog(rig.activity);
        rig.waitFor(LOGIN);
        rig.tap(LOGIN, R.id.mfwgt_sdklogin_google_btn);
        rig.answerSignIn(account);
        DialogRig.waitUntil(() -> rig.callbacks.size() == 2);
        assertEquals("login " + user, rig.lastCallback());
    }

    /** A login removes the dialogs DialogManager tracks, except the notice dialog, and forgets their tags. */
    @Test
    public void loginRemovesTrackedDialogsButKeepsNotice() {
        DialogRig rig = new DialogRig();
        DeepLinkHandler.getInstance().kfmacbExit(rig.activity);
        // The notice dialog is shown directly, beside the exit dialog, before the login dialog
        // opens.
        DialogManager.getInstance().showNoticeDialog(rig.activity);
        DeepLinkHandler.getInstance().kfmacbLogin(rig.activity);
        rig.waitFor(LOGIN);
        assertTrue(DialogManager.getInstance().fragmentTags.containsKey(EXIT));
        rig.type(LOGIN, R.id.mfwgt_sdklogin_name_et, DialogRig.unique("t"));
        rig.type(LOGIN, R.id.mfwgt_sdklogin_password_et, "pwt");
        // Registering from the login dialog produces the single login callback.
        rig.tap(LOGIN, R.id.mfwgt_sdklogin_register_btn);
        DialogRig.waitUntil(() -> rig.callbacks.size() == 1);
        rig.waitGone(LOGIN);
        // After the login the exit dialog is gone while hfgwnNoticeDialog remains, and the exit
        // and login tags are no longer tracked.
        assertNull(rig.frag(EXIT));
        assertNotNull(rig.frag("hfgwnNoticeDialog"));
        assertFalse(DialogManager.getInstance().fragmentTags.containsKey(EXIT));
        assertFalse(DialogManager.getInstance().fragmentTags.containsKey(LOGIN));
    }
}
