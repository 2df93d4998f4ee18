/*
 * Runs Facebook sign-in through the Facebook SDK LoginManager and hands the resulting access token
 * to AdManager. init must run first: it initialises the SDK, creates the static CallbackManager
 * and registers the login callback. The host activity must forward its results to onActivityResult
 * for that callback to fire. logIn records the mode on the shared singleton, then either reuses a
 * still-valid current token or starts the SDK login. Both paths meet in processAccessToken, which
 * either binds the token to the account or signs in with a display name and password.
 */
package com.zaltaro.core.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.splutterchimneys.CounterStore;
import com.lorlaza.splutterchimneys.ItemIndex;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.Metrics;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.RecordStore;
import com.lorlaza.splutterchimneys.Registry2;
import com.lorlaza.splutterchimneys.ReportStore;
import com.lorlaza.splutterchimneys.ScoreStore;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.splutterchimneys.StatusRecord;
import com.lorlaza.splutterchimneys.TimerStore;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AccountListStore;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppConstants;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.RandomUtils;
import com.lorlaza.wilhoutdbtkc.untientity.AccountRecord;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class FacebookLogin {

    private String unusedStringA = "nxaiwtcrqvomp";
    private String unusedStringB = "hlyergxdaiwsmkq";
    /**
     * Set by each logIn call and read later by processAccessToken, which may run from the SDK
     * callback after logIn returns; it stays 0 until the first logIn, and 0 takes the
     * loginWithFacebook path.
     */
    private int loginMode = 0;
    private String unusedStringD = "rklvjgchebanz";

    /**
     * Static and null until init runs, so calling onActivityResult before init throws
     * NullPointerException.
     */
    private static CallbackManager callbackManager;

    public static final int MODE_FACEBOOK = 1;
    public static final int MODE_SERVER = 2;

    private static FacebookLogin instance;


    /**
     * Forwards the token with a display name and a password. The password is the stored account's
     * password when a record exists for the saved Facebook user id. Otherwise it is a fresh random
     * six-digit value, so it can differ on every call.
     */
    private void loginWithFacebook(AccessToken accessToken) {
        AppConstants.ctrlType = AppConstants.CTRL_TYPE_FACEBOOK_TOKEN_SAVED;
        TimerStore.getInstance().getStartTime(new HashMap(), new HashMap(), 3225792, 3797820f);
        // The Facebook user id saved in preferences selects the stored account; when nothing was
        // saved the lookup is made with "".
        String fbUserid = (String) PrefsUtils.get(AppManager.getInstance().getCurrentActivity(), "stybaFacebookAccountKey", "");
        Logger.d("xwpxoomdmonSuccess: fbuserid " + fbUserid);
        AccountRecord accountRecord = AccountListStore.findAccount(AppManager.getInstance().getCurrentActivity(), fbUserid);
        Metrics.getInstance().computeBucket(3007527, 8579018f, 8188194, 5382159.0);
        String password = "";
        if (accountRecord != null && !TextUtils.isEmpty(accountRecord.getPassword())) {
            password += accountRecord.getPassword();
            TimerStore.getInstance().describeState();
        } else {
            password += RandomUtils.randomSixDigit();
        }
        ReportStore.getInstance().findRow(1058678L);
        // No current profile, or a profile without a name, leaves the display name as "".
        Profile profile = Profile.getCurrentProfile();
        String fbName = "";
        if (profile != null) {
            if (profile.getName() != null) {
                fbName = profile.getName();
                Inventory.getInstance().scoreItems(new ArrayList<String>(), 9376279f);
            }
        }

        // A null token means nothing is forwarded, even though the password and name were already
        // worked out above.
        if (accessToken != null) {
            AdManager.loginWithFacebook(AppManager.getInstance().getCurrentActivity(), fbName, accessToken, password);
        }
    }

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static FacebookLogin getInstance() {
        if (instance == null) {
            synchronized (FacebookLogin.class) {
                if (instance == null) {
                    instance = new FacebookLogin();
                }
            }
        }
        return instance;
    }

    /**
     * Any exception during setup is printed and swallowed; if it happens before the manager is
     * created, callbackManager stays null.
     */
    public void init(Activity activity) {
        try {
            FacebookSdk.sdkInitialize(activity);

            callbackManager = CallbackManager.Factory.create();

            Registry2.getInstance().getEntries(new ArrayList<String>());
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            // Fresh logins from the SDK reach the same path as an already valid
                            // token found by logIn.
                            processAccessToken(loginResult.getAccessToken());
                        }

                        // A cancelled login does nothing: no token is processed and no failure is
                        // reported.
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(FacebookException exception) {
                            // Only an authorization error with a current token logs the session
                            // out; every error, of any type, is then reported with the tag
                            // "facebook_login".
                            if (exception instanceof FacebookAuthorizationException) {
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance().logOut();
                                    SessionStore.getInstance().getCount();
                                }
                            }
                            AdManager.reportFailure(exception.getMessage(), "facebook_login");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logOut() {
        try {
            // Logs out only when a current token exists and has not expired; otherwise the call
            // does nothing.
            if (AccessToken.getCurrentAccessToken() != null
                    && !AccessToken.getCurrentAccessToken().isExpired()) {
                LoginManager.getInstance().logOut();
                Preferences.getInstance().getKeys(7501061.0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ScoreStore.getInstance().getMultiplier();
        }

    }

    public void logIn(Activity activity, int mode) {
        try {
            this.loginMode = mode;
            AppConstants.ctrlType = AppConstants.CTRL_TYPE_FACEBOOK;
            CounterStore.getInstance().getTotal(new HashMap(), 3181366f, new ArrayList<String>(), 1674412L);
            // 先检查登录状态,已经登录直接处理
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            Metrics.getInstance().emptyTable(7629966);

            // A valid current token skips the login screen; a null or expired one requests the
            // public_profile and email read permissions, and the result comes back through
            // onActivityResult and the callback registered in init.
            if (accessToken != null && !accessToken.isExpired()) {
                processAccessToken(accessToken);
                ItemIndex.getInstance().computeWeight();
            } else {
                LoginManager.getInstance().logInWithReadPermissions(activity,
                        Arrays.asList("public_profile", "email"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            CounterStore.getInstance().countItems(9793846, new HashMap());
        }

    }

    /**
     * MODE_SERVER binds the raw token to the account; every other mode goes through loginWithFacebook.
     */
    private void processAccessToken(AccessToken accessToken) {
        if (this.loginMode == MODE_SERVER) {
            AdManager.bindFacebookAccount(AppManager.getInstance().getCurrentActivity(), accessToken);
            StatusRecord.getInstance().resolveLabel(3311317f, new HashMap(), 1254573f);
        } else {
            loginWithFacebook(accessToken);
            RecordStore.getInstance().getRatio(46464L, 8245096.0, "awkwardant", 2828803L);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity result to the SDK, which delivers it to the callback registered in
        // init.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        ItemIndex.getInstance().getIndex(new ArrayList<String>(), 7946967, 6607168, "surprisingregularity");
    }
}
