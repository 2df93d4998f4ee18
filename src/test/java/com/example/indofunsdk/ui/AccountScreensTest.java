/*
 * Walks the bind screen and the personal centre with a guest logged in on first open. Views are
 * driven by resource name through the PartIScreenRig helpers, and the stub server's user record is
 * checked after each action. setUp builds a new rig and logs in as a guest before each test, and
 * centre waits for the loaded profile before any tap. The flows are official binding, password
 * change, profile edit, logout, Google and Facebook linking started by a payment, delete with
 * confirmation, and refusal of empty fields.
 */
package com.example.indofunsdk.ui;

import static com.example.indofunsdk.ui.PartIScreenRig.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import com.example.indofunsdk.R;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.config.SdkPreferencesUtils;
import com.example.indofunsdk.config.SdkResoureUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** I8 the bind screen and I9 the personal centre, for a guest logged in on first open. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private PartIScreenRig rig;
    private String userId;

    @Before
    public void setUp() throws Exception {
        rig = new PartIScreenRig(1);
        // guestLogin gives the new user's id, which keys the user record on the server.
        userId = rig.guestLogin();
    }

    private ActivityController<SdkCenterActivity> centre() {
        var centre = rig.openCentre();
        // The id text fills in once the profile request answers, so later taps act on a loaded
        // screen.
        waitFor("profile", () -> userId.equals(text(centre.get(), "sdk_center_id_tv")));
        return centre;
    }

    @Test
    public void centreShowsProfileBindsOfficialEditsChangesPasswordLogsOut() {
        var centre = centre();
        assertEquals(user(userId).get("name").getAsString(), text(centre.get(), "sdk_center_name_tv"));

        tap(centre.get(), "sdk_center_bind_btn");
        // rig.screen gives the bind screen that the tap started.
        var bind = rig.screen(SdkBindAccActivity.class);
        // Opened from the centre, the bind screen shows its back button.
        assertTrue(view(bind.get(), "sdk_bind_back_btn").isShown());
        type(bind.get(), "sdk_bind_name_et", "hero5");
        type(bind.get(), "sdk_bind_password_et", "pw-5");
        tap(bind.get(), "sdk_bind_official_btn");
        // A finishing bind screen marks the bind as done.
        waitFor("bound", () -> bind.get().isFinishing());
        assertEquals("hero5", user(userId).get("username").getAsString());
        // Binding an official account sets isPlaynow to 0.
        assertEquals(0, user(userId).get("isPlaynow").getAsInt());

        // The current password is the one set by the bind above.
        type(centre.get(), "sdk_center_current_password_et", "pw-5");
        type(centre.get(), "sdk_center_new_password_et", "pw-6");
        tap(centre.get(), "sdk_center_password_btn");
        waitFor("password changed", () -> "pw-6".equals(user(userId).get("password").getAsString()));

        type(centre.get(), "sdk_center_name_et", "Hero Five");
        type(centre.get(), "sdk_center_email_et", "hero5@example.com");
        tap(centre.get(), "sdk_center_save_btn");
        // After saving, the centre reloads and shows the new name.
        waitFor("profile shown again", () -> "Hero Five".equals(text(centre.get(), "sdk_center_name_tv")));
        assertEquals("hero5@example.com", user(userId).get("email").getAsString());
        assertEquals("hero5@example.com", text(centre.get(), "sdk_center_email_tv"));

        tap(centre.get(), "sdk_center_logout_btn");
        // Logout reports to the game, clears the saved token and the login result, and closes the
        // centre, but the account stays on the server.
        assertEquals("logout true", rig.call("logout"));
        assertEquals("", SdkPreferencesUtils.getValueWithKey("loginToken", rig.game));
        assertNull(INDOPlatformService.loginResult);
        assertTrue(centre.get().isFinishing() && user(userId) != null);
    }

    @Test
    public void bindScreenLinksGoogleAndFacebookSoPayGoesOn() throws Exception {
        // A payment by a guest opens the bind screen.
        rig.pay("gem_web", "o-bind");
        var bind = rig.screen(SdkBindAccActivity.class);
        tap(bind.get(), "sdk_bind_google_btn");
        // answerSignIn answers the pending sign-in with key and value pairs.
        answerSignIn(bind.get(), "id", "g-300", "id_token", "g-token", "email", "g300@example.com");
        waitFor("google linked", () -> bind.get().isFinishing());
        JsonObject linked = user(userId);
        assertEquals("g-300", linked.getAsJsonObject("socials").get("google").getAsString());
        assertEquals("g300@example.com", linked.get("email").getAsString());
        assertEquals(0, linked.get("isPlaynow").getAsInt());

        lastPayCallAgo(4000);
        // Once the guest is linked, the same order opens the web view pay screen instead of the
        // bind screen.
        rig.pay("gem_web", "o-bind");
        rig.screen(SdkWebviewActivity.class);

        var centre = centre();
        // Facebook can still be linked from the centre after Google.
        tap(centre.get(), "sdk_center_bind_btn");
        var again = rig.screen(SdkBindAccActivity.class);
        tap(again.get(), "sdk_bind_facebook_btn");
        answerSignIn(again.get(), "token", "fb-token", "user_id", "fb-300");
        waitFor("facebook linked", () -> again.get().isFinishing());
        assertEquals("fb-300", user(userId).getAsJsonObject("socials").get("facebook").getAsString());
    }

    @Test
    public void deleteNeedsConfirmationThenLogsOut() {
        var centre = centre();
        tap(centre.get(), "sdk_center_delete_btn");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(SdkResoureUtil.getId(centre.get(), "deleteaccount_cancel")).performClick();
        // Idling lets any request run before the check, so the kept record is not just a timing
        // effect.
        idle(10);
        assertTrue("kept after cancel", server().getAsJsonObject("users").has(userId));

        tap(centre.get(), "sdk_center_delete_btn");
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(SdkResoureUtil.getId(centre.get(), "deleteaccount_confirm")).performClick();
        // Confirming deletes the account on the server and logs out, as the logout button does.
        waitFor("logout", () -> "logout true".equals(rig.call("logout")));
        assertFalse(server().getAsJsonObject("users").has(userId));
        assertTrue(centre.get().isFinishing());
    }

    @Test
    public void emptyFieldsOfCentreAndBindAreRefusedBeforeAnyRequest() {
        var centre = centre();
        // Snapshot of the record, used to show that no refused form reached the server.
        String before = user(userId).toString();
        type(centre.get(), "sdk_center_name_et", "");
        tap(centre.get(), "sdk_center_save_btn");
        assertEquals(centre.get().getString(R.string.sdk_screen_msg_empty_name), toast());
        type(centre.get(), "sdk_center_name_et", "Renamed");
        type(centre.get(), "sdk_center_email_et", "");
        tap(centre.get(), "sdk_center_save_btn");
        assertEquals(centre.get().getString(R.string.sdk_screen_msg_empty_email), toast());
        // Only the new password is filled in, so the password form is refused.
        type(centre.get(), "sdk_center_new_password_et", "pw-7");
        tap(centre.get(), "sdk_center_password_btn");
        assertEquals(centre.get().getString(R.string.sdk_screen_msg_empty_passwords), toast());

        tap(centre.get(), "sdk_center_bind_btn");
        var bind = rig.screen(SdkBindAccActivity.class);
        // The password is left empty, so the bind is refused.
        type(bind.get(), "sdk_bind_name_et", "hero7");
        tap(bind.get(), "sdk_bind_official_btn");
        assertEquals(bind.get().getString(R.string.sdk_screen_msg_empty_account), toast());

        idle(10);
        assertEquals("nothing reached the server", before, user(userId).toString());
        // The bind screen stays open after the refusal.
        assertFalse(bind.get().isFinishing());
    }
}
