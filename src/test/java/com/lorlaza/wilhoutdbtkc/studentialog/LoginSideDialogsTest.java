/*
 * Drives the SDK's login-side dialogs from start to finish under Robolectric, with SdkServer
 * answering every request. Each test builds a DialogRig and opens a dialog through DeepLinkHandler
 * or DialogManager. It then fills fields and taps buttons by resource id, and waits on a fragment
 * tag, a callback string or a change in AppManager's session details. Verification codes are read
 * back with SdkServer.lastCode, and stored account data is checked by searching the text of
 * SdkServer.state(). Every tag string here must match the tag DialogManager shows that dialog
 * under, or waitFor never succeeds.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.indofunsdk.R;
import com.example.stubserver.SdkServer;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.sdk.core.login.DeepLinkHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** L3 login-side dialogs and L13 account page, through DeepLinkHandler and DialogManager against SdkServer. */
@RunWith(RobolectricTestRunner.class)
public class LoginSideDialogsTest {

    /**
     * Fragment tag of the SDK login dialog, shared by every wait, type and tap on it in these
     * tests.
     */
    private static final String LOGIN = "fmgsnShowSDKLogin";

    /** L3: a fresh device gets the login dialog; an unknown name is offered ContinueRegister, which registers it. */
    @Test
    public void unknownAccountIsRegisteredFromContinueRegister() {
        DialogRig rig = new DialogRig();
        DeepLinkHandler.getInstance().kfmacbLogin(rig.activity);
        // The dialog does not appear synchronously after kfmacbLogin, so its fields are touched
        // only once the tag is found.
        rig.waitFor(LOGIN);
        String name = DialogRig.unique("new");
        rig.type(LOGIN, R.id.mfwgt_sdklogin_name_et, name);
        rig.type(LOGIN, R.id.mfwgt_sdklogin_password_et, "pw1");
        // The login button, not register, is what routes an unknown name to ContinueRegisterDialog
        // instead of creating a session.
        rig.tap(LOGIN, R.id.mfwgt_sdklogin_login_btn);
        rig.waitFor("hfgwnContinueRegisterDialog");
        assertEquals(name, rig.text("hfgwnContinueRegisterDialog", R.id.mfwgt_continueregister_name_tv));
        // Compared as an exact string, so any change in the wording of the server's reply breaks
        // this assertion.
        assertEquals("account not found", rig.text("hfgwnContinueRegisterDialog", R.id.mfwgt_continueregister_msg_tv));
        rig.tap("hfgwnContinueRegisterDialog", R.id.mfwgt_continueregister_confirm_btn);
        // The callback arrives only after the registration request completes, so it is polled for
        // rather than read at once.
        DialogRig.waitUntil(() -> rig.lastCallback() != null);
        // The expected text is built from the session AppManager now holds, so the callback and
        // the stored session must name the same user id.
        assertEquals("login " + AppManager.getInstance().getSessionDetails().getUserId(), rig.lastCallback());
        assertEquals(name, AppManager.getInstance().getSessionDetails().getAccountName());
        // Confirming registration closes the login dialog underneath as well, not only
        // ContinueRegisterDialog.
        rig.waitGone(LOGIN);
    }

    /** L3 while the game has saved its state (sent to the background): replies still remove the loading dialog and, on login, the login dialog. */
    @Test
    public void repliesAfterStateSavedRemoveTheirDialogs() {
        DialogRig rig = new DialogRig();
        DeepLinkHandler.getInstance().kfmacbLogin(rig.activity);
        // Puts the activity into the saved-instance-state condition before any dialog appears; in
        // the Android framework a plain fragment transaction commit in that state throws
        // IllegalStateException, and the following waits show the dialogs are still added and
        // removed.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(rig.activity, new Bundle());
        rig.waitFor(LOGIN);
        // The loading dialog shown during the silent login attempt must also be gone.
        rig.waitGone("fmgsnLoadingDialog");
        rig.type(LOGIN, R.id.mfwgt_sdklogin_name_et, DialogRig.unique("s"));
        rig.type(LOGIN, R.id.mfwgt_sdklogin_password_et, "pws");
        rig.tap(LOGIN, R.id.mfwgt_sdklogin_register_btn);
        // Exactly one callback is expected, so a duplicate delivery for the same registration
        // fails this wait by timing out.
        DialogRig.waitUntil(() -> rig.callbacks.size() == 1);
        rig.waitGone(LOGIN);
    }

    /** L3: phone code login (PhoneLoginDialog -> PhoneCodeDialog), then old code login (Unable -> OldAccount -> OldCode). */
    @Test
    public void phoneCodeAndOldCodeLogin() {
        DialogRig rig = new DialogRig();
        String name = DialogRig.unique("old");
        // Registers the account that the old-code login in the second half must land on; its user
        // id is kept for that check.
        String oldUser = rig.register(name, "pw2");
        // Opens the dialog through DialogManager directly rather than through kfmacbLogin.
        DialogManager.getInstance().showSdkLoginDialog(rig.activity);
        rig.waitFor(LOGIN);
        rig.tap(LOGIN, R.id.mfwgt_sdklogin_phone_btn);
        // Builds a phone number that varies by run: a nanoTime of 123456789012 gives 789012 and
        // the number "555789012"; the remainder has no leading zeros, so the length can vary.
        String phone = "555" + System.nanoTime() % 1000000;
        rig.waitFor("erxntCarvingkinglylog");
        rig.type("erxntCarvingkinglylog", R.id.mfwgt_phonelogin_phone_et, phone);
        rig.tap("erxntCarvingkinglylog", R.id.mfwgt_phonelogin_send_btn);
        rig.waitFor("erxntSurprisesdividelog");
        assertEquals(phone, rig.text("erxntSurprisesdividelog", R.id.mfwgt_surprises_phone_tv));
        // The code is taken from the server's record of the last code sent to this number, so the
        // test does not depend on how codes are made.
        rig.type("erxntSurprisesdividelog", R.id.mfwgt_surprises_code_et, SdkServer.lastCode(phone));
        rig.tap("erxntSurprisesdividelog", R.id.mfwgt_surprises_login_btn);
        // Waits on the session's phone rather than the callback; by the time the phone is stored
        // the callback is expected to have fired.
        DialogRig.waitUntil(() -> phone.equals(AppManager.getInstance().getSessionDetails().getPhone()));
        String phoneUser = AppManager.getInstance().getSessionDetails().getUserId();
        assertEquals("login " + phoneUser, rig.lastCallback());
        rig.waitGone(LOGIN);

        // The phone login closed the first login dialog, so a new one is opened for the old-code
        // path.
        DialogManager.getInstance().showSdkLoginDialog(rig.activity);
        rig.waitFor(LOGIN);
        rig.tap(LOGIN, R.id.mfwgt_sdklogin_unable_tv);
        rig.waitFor("erxntNlogicUnabletologinDialog");
        rig.tap("erxntNlogicUnabletologinDialog", R.id.mfwgt_unable_oldaccount_btn);
        rig.waitFor("erxntAttackergrievinglog");
        // The old-account dialog takes the account name in its code field, and the next dialog
        // must show that same text back.
        rig.type("erxntAttackergrievinglog", R.id.mfwgt_attacker_code_et, name);
        rig.tap("erxntAttackergrievinglog", R.id.mfwgt_attacker_next_btn);
        rig.waitFor("erxntFoullyyerkslog");
        assertEquals(name, rig.text("erxntFoullyyerkslog", R.id.mfwgt_foully_code_et));
        rig.type("erxntFoullyyerkslog", R.id.mfwgt_foully_password_et, "pw2");
        rig.tap("erxntFoullyyerkslog", R.id.mfwgt_foully_login_btn);
        // The callback must name the account registered at the start, not the phone account that
        // is currently logged in.
        DialogRig.waitUntil(() -> ("login " + oldUser).equals(rig.lastCallback()));
        rig.waitGone("erxntFoullyyerkslog");
    }

    /** A form refuses an empty field with a message and sends nothing. */
    @Test
    public void emptyFieldIsRefused() {
        DialogRig rig = new DialogRig();
        DeepLinkHandler.getInstance().kfmacbLogin(rig.activity);
        rig.waitFor(LOGIN);
        rig.type(LOGIN, R.id.mfwgt_sdklogin_name_et, DialogRig.unique("x"));
        // Only the name is filled and the password is left empty, so the form must refuse the tap.
        rig.tap(LOGIN, R.id.mfwgt_sdklogin_register_btn);
        // Checked straight after the tap with no waiting, so the empty-field check must run
        // synchronously on the click.
        assertEquals("Please fill in every field.", ShadowToast.getTextOfLatestToast());
        // Gives any request that might have been sent time to answer before checking that the
        // dialog stayed open and no callback fired.
        DialogRig.pause(300);
        assertNotNull(rig.frag(LOGIN));
        assertEquals(0, rig.callbacks.size());
    }

    /** The user centre dialog shown twice is one dialog. */
    @Test
    public void userCenterShownTwiceIsOneDialog() {
        DialogRig rig = new DialogRig();
        DialogManager.getInstance().showUserCenterDialog(rig.activity);
        // Lets the first show commit its fragment, so the second call meets a dialog that is
        // already present.
        DialogRig.idle();
        DialogManager.getInstance().showUserCenterDialog(rig.activity);
        DialogRig.idle();
        // Counts by type, not by tag, so a second instance under any tag still fails the test.
        assertEquals(1, rig.activity.getFragmentManager().getFragments().stream().filter(f -> f instanceof UserCenterDialog).count());
    }

    /** L13: account page -> change password, email security, policies, refund, switch account. */
    @Test
    public void accountPageAndItsDialogs() {
        DialogRig rig = new DialogRig();
        String other = DialogRig.unique("b");
        // The other account is registered first and this one second, so the session and the
        // account page belong to name.
        String otherUser = rig.register(other, "pwb");
        String name = DialogRig.unique("a");
        rig.register(name, "pwa");
        String page = "fmgsnShowAccountPage";
        DeepLinkHandler.getInstance().kfmacbAccountPage(rig.activity);
        rig.waitFor(page);
        assertEquals("Account: " + name, rig.text(page, R.id.mfwgt_usercenter_account_tv));

        rig.tap(page, R.id.mfwgt_usercenter_password_btn);
        rig.waitFor("fmgsnChangePswDialog");
        rig.type("fmgsnChangePswDialog", R.id.mfwgt_changepsw_old_et, "pwa");
        String newPassword = DialogRig.unique("np");
        rig.type("fmgsnChangePswDialog", R.id.mfwgt_changepsw_new_et, newPassword);
        rig.tap("fmgsnChangePswDialog", R.id.mfwgt_changepsw_submit_btn);
        rig.waitGone("fmgsnChangePswDialog");
        // Searches raw JSON text, so the match relies on the state being written with no spaces
        // around the colon.
        assertTrue(SdkServer.state().contains("\"password\":\"" + newPassword + "\""));

        rig.tap(page, R.id.mfwgt_usercenter_security_btn);
        rig.waitFor("fmgsnAccountSecurityDialog");
        rig.tap("fmgsnAccountSecurityDialog", R.id.mfwgt_security_email_btn);
        rig.waitFor("erxntJuryjuncturelog");
        String email = name + "@example.com";
        rig.type("erxntJuryjuncturelog", R.id.mfwgt_email_input_et, email);
        rig.tap("erxntJuryjuncturelog", R.id.mfwgt_email_send_btn);
        rig.waitFor("erxntAvalanchenumberlog");
        rig.type("erxntAvalanchenumberlog", R.id.mfwgt_code_input_et, SdkServer.lastCode(email));
        rig.tap("erxntAvalanchenumberlog", R.id.mfwgt_code_confirm_btn);
        // The session's bound email is set only after the code is confirmed; the server's stored
        // email is checked after that.
        DialogRig.waitUntil(() -> email.equals(AppManager.getInstance().getSessionDetails().getBoundEmail()));
        assertTrue(SdkServer.state().contains("\"email\":\"" + email + "\""));

        rig.tap(page, R.id.mfwgt_usercenter_policy_btn);
        rig.waitFor("fmgsnRelatedPolicyDialog");
        rig.tap("fmgsnRelatedPolicyDialog", R.id.mfwgt_policy_privacy_btn);
        rig.waitFor("fmgsnBigTextDialog");
        WebView web = (WebView) rig.view("fmgsnBigTextDialog", R.id.mfwgt_bigtext_content_wv);
        // The Robolectric shadow records the URL the WebView last loaded, which must be the
        // privacy URL from the user info.
        assertEquals(AppManager.getInstance().getUserInfo().getPrivacyUrl(), shadowOf(web).getLastLoadedUrl());

        rig.tap(page, R.id.mfwgt_usercenter_refund_btn);
        rig.waitFor("hfgwnRefundDialog");
        // The refund text is filled in only after a reply arrives, so the wait is for non-empty
        // text before the exact message is checked.
        DialogRig.waitUntil(() -> rig.text("hfgwnRefundDialog", R.id.mfwgt_refund_content_tv).length() > 0);
        assertEquals("No refunded orders.", rig.text("hfgwnRefundDialog", R.id.mfwgt_refund_content_tv));

        rig.tap(page, R.id.mfwgt_usercenter_switch_btn);
        rig.waitFor("fmgsnAccountSwitchDialog");
        rig.type("fmgsnAccountSwitchDialog", R.id.mfwgt_switch_account_et, other);
        rig.type("fmgsnAccountSwitchDialog", R.id.mfwgt_switch_password_et, "pwb");
        rig.tap("fmgsnAccountSwitchDialog", R.id.mfwgt_switch_confirm_btn);
        // Account switching reports through the callback with the prefix "switch " and the id of
        // the other account.
        DialogRig.waitUntil(() -> ("switch " + otherUser).equals(rig.lastCallback()));
        // A successful switch closes the account page.
        rig.waitGone(page);
    }
}
