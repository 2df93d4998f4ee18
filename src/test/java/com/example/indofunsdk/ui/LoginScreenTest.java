/*
 * Drives the SDK's login activity under Robolectric against a freshly started AccountServer built
 * with default_login_playnow 0, so a login call with an empty saved token opens SdkLoginActivity
 * instead of signing in silently. Each test gets the screen through loginScreen and acts on views
 * by their resource id names through PartIScreenRig's static helpers. It then checks three sides:
 * the callback strings the rig recorded, the server state read from its JSON dump, and the
 * analytics events the server received. loggedIn is the shared check after every successful path,
 * and eventsSent polls for event names at the end of a test.
 */
package com.example.indofunsdk.ui;

import static com.example.indofunsdk.ui.PartIScreenRig.*;
import static org.junit.Assert.*;

import com.example.indofunsdk.R;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkPreferencesUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** I4/I5: the login screen INDOPlatformService opens when default_login_playnow is 0. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private PartIScreenRig rig;

    @Before
    public void setUp() throws Exception {
        // A fresh rig per test restarts the server and re-runs init, so users, events and recorded
        // calls start empty; 0 makes a login call show the screen rather than sign in as guest.
        rig = new PartIScreenRig(0);
    }

    /** indofunSDKLoginCallBack with no saved login token opens the screen. */
    private ActivityController<SdkLoginActivity> loginScreen() {
        // Blanks any token a previous login in the same test saved, so the call opens the screen
        // again.
        SdkPreferencesUtils.saveValueWithKey("loginToken", "", rig.game);
        // call returns the first matching entry, so clearing here makes call("login ") find this
        // login's callback rather than an earlier one.
        rig.calls.clear();
        rig.login();
        // screen waits for the started SdkLoginActivity intent and builds it through setup, so its
        // views are ready to tap.
        return rig.screen(SdkLoginActivity.class);
    }

    /** Checks what a login leaves (token saved, loginResult, screen closed, no cancel); returns the user id. */
    private String loggedIn(ActivityController<SdkLoginActivity> screen) {
        waitFor("onLoginSuccess", () -> rig.call("login ") != null);
        // The callback has the form "login <user_id> <token>", so parts[1] is the user id and
        // parts[2] the token; "login 42 abc" gives 42 and abc.
        String[] parts = rig.call("login ").split(" ");
        assertEquals(parts[2], SdkPreferencesUtils.getValueWithKey("loginToken", rig.game));
        assertEquals(parts[1], INDOPlatformService.loginResult.getData().getUser_id());
        assertTrue(screen.get().isFinishing());
        // The screen is driven through destroy because the close test shows cancel is reported by
        // then, so the null check that follows proves a successful login does not also report
        // cancel.
        screen.pause().stop().destroy();
        assertNull("no cancel after a login", rig.call("cancel"));
        return parts[1];
    }

    private static void eventsSent(String... names) {
        // Polls the server's events array as JSON text for each name wrapped in quotes, so a name
        // that is only part of a longer event name does not match; order and count of events are
        // not checked.
        waitFor("events", () -> Arrays.stream(names).allMatch(
                name -> server().getAsJsonArray("events").toString().contains("\"" + name + "\"")));
    }

    @Test
    public void guestButtonLogsInAsTheDevicesGuest() {
        var screen = loginScreen();
        tap(screen.get(), "sdk_login_guest_btn");
        // A guest login leaves the server user with isPlaynow 1.
        assertEquals(1, user(loggedIn(screen)).get("isPlaynow").getAsInt());
        eventsSent(SdkConstants.EVENT_GUEST_LOGIN, SdkConstants.EVENT_LOGIN_COMPLETE);
    }

    @Test
    public void registeredAccountIsOfferedAgainAndCanResetItsPassword() {
        // One test carries the account through registration, a refused wrong password, a reset
        // mail and a second login, so the first user id must come back at the end.
        var screen = loginScreen();
        tap(screen.get(), "sdk_login_register_btn");
        type(screen.get(), "sdk_register_name_et", "hero1");
        type(screen.get(), "sdk_register_email_et", "hero1@example.com");
        type(screen.get(), "sdk_register_password_et", "pw-1");
        tap(screen.get(), "sdk_register_submit_btn");
        String userId = loggedIn(screen);
        assertEquals("hero1", user(userId).get("username").getAsString());

        var again = loginScreen();
        // The second open fills the login form with the last account's name.
        assertEquals("the last account is offered", "hero1", text(again.get(), "sdk_login_name_et"));
        type(again.get(), "sdk_login_password_et", "wrong");
        tap(again.get(), "sdk_login_submit_btn");
        // A wrong password leaves the screen open and shows the server's refusal as a toast.
        waitFor("refusal", () -> "wrong username or password".equals(toast()));
        assertFalse(again.get().isFinishing());

        tap(again.get(), "sdk_login_forgot_btn");
        type(again.get(), "sdk_forgot_email_et", "hero1@example.com");
        tap(again.get(), "sdk_forgot_submit_btn");
        // The reset request shows up as the email in the server's outbox; the screen must return
        // to the login panel before the success toast is read.
        waitFor("reset mail", () -> server().getAsJsonArray("outbox").toString().contains("hero1@example.com"));
        waitFor("back on the login form", () -> view(again.get(), "sdk_login_panel").isShown());
        assertEquals("a reset mail was sent to hero1@example.com", toast());

        // After the reset mail the original password still logs in and yields the same user id.
        type(again.get(), "sdk_login_password_et", "pw-1");
        tap(again.get(), "sdk_login_submit_btn");
        assertEquals(userId, loggedIn(again));
        eventsSent(SdkConstants.EVENT_ACCOUNT_CREATION_COMPLETE, SdkConstants.EVENT_OFFICIAL_ACCOUNT_LOGIN);
    }

    @Test
    public void googleAndFacebookSignInsLogInTheirOwnUsers() {
        var screen = loginScreen();
        tap(screen.get(), "sdk_login_google_btn");
        // answerSignIn supplies the result as key/value pairs; the Google result carries an id, an
        // id token and an email.
        answerSignIn(screen.get(), "id", "g-100", "id_token", "g-token", "email", "g100@example.com");
        String googleUser = loggedIn(screen);
        assertEquals("g-100", user(googleUser).getAsJsonObject("socials").get("google").getAsString());

        screen = loginScreen();
        tap(screen.get(), "sdk_login_facebook_btn");
        // The Facebook result carries a token and a user id; the server stores each id under
        // socials, and the two providers end up as separate users.
        answerSignIn(screen.get(), "token", "fb-token", "user_id", "fb-200");
        String facebookUser = loggedIn(screen);
        assertEquals("fb-200", user(facebookUser).getAsJsonObject("socials").get("facebook").getAsString());
        assertFalse(googleUser.equals(facebookUser));
        eventsSent(SdkConstants.EVENT_GOOGLE_ACCOUNT_LOGIN, SdkConstants.EVENT_FACEBOOK_ACCOUNT_LOGIN);
    }

    @Test
    public void closingTheScreenReportsCancel() {
        var screen = loginScreen();
        tap(screen.get(), "sdk_login_register_btn");
        // Back on the register form returns to the login panel without finishing; only the close
        // button ends the screen here.
        screen.get().onBackPressed();
        assertTrue("back leaves the register form first", view(screen.get(), "sdk_login_panel").isShown());
        assertFalse(screen.get().isFinishing());
        tap(screen.get(), "sdk_login_close_btn");
        screen.pause().stop().destroy();
        // The cancel callback arrives as "cancel true" and no login callback is recorded.
        assertEquals("cancel true", rig.call("cancel"));
        assertNull(rig.call("login "));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        var screen = loginScreen();
        // Users and outbox as concatenated JSON text; comparing it at the end shows no register,
        // login or reset request changed server state.
        String before = "" + server().get("users") + server().get("outbox");
        type(screen.get(), "sdk_login_name_et", "hero4");
        tap(screen.get(), "sdk_login_submit_btn");
        // With a name but no password the refusal uses the sdk_screen_msg_empty_account text.
        assertEquals(screen.get().getString(R.string.sdk_screen_msg_empty_account), toast());

        tap(screen.get(), "sdk_login_register_btn");
        type(screen.get(), "sdk_register_email_et", "hero4@example.com");
        type(screen.get(), "sdk_register_password_et", "pw-4");
        tap(screen.get(), "sdk_register_submit_btn");
        assertEquals(screen.get().getString(R.string.sdk_screen_msg_empty_name), toast());
        // Filling the name and blanking the email moves the refusal to the email message, so each
        // field is checked on its own.
        type(screen.get(), "sdk_register_name_et", "hero4");
        type(screen.get(), "sdk_register_email_et", "");
        tap(screen.get(), "sdk_register_submit_btn");
        assertEquals(screen.get().getString(R.string.sdk_screen_msg_empty_email), toast());

        tap(screen.get(), "sdk_register_back_btn");
        // Back from registration, the forgot form with an empty email gives the same empty email
        // message.
        tap(screen.get(), "sdk_login_forgot_btn");
        tap(screen.get(), "sdk_forgot_submit_btn");
        assertEquals(screen.get().getString(R.string.sdk_screen_msg_empty_email), toast());

        // Ten rounds of idle plus 25 ms give any stray request time to land before the snapshot
        // comparison.
        idle(10);
        assertEquals("nothing reached the server", before, "" + server().get("users") + server().get("outbox"));
        assertNull(rig.call("login "));
    }
}
