/*
 * Handles Google Sign-In and Play Install Referrer reporting through a singleton. The constructor
 * builds a GoogleSignInClient once from Config's web client ID. startSignIn records whether the
 * flow is a login or a bind and launches the sign-in intent with RC_SIGN_IN; the returned Intent
 * is expected back in handleSignInResult, which reads that recorded type to call either
 * AdManager.bindGoogleAccount or AdManager.loginWithGoogle. signInType is the state shared between
 * the two calls, so a second startSignIn before the result arrives overwrites it.
 * reportInstallReferrer reads referrer details, sets AppManager.activationState to 1 and forwards
 * the click and install-begin times to AdjustTracker.reportInstall.
 */
package com.zaltaro.core.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.wilhoutdbtkc.untientity.Config;
import com.lorlaza.wilhoutdbtkc.untientity.AccountRecord;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.MeasureTracker;
import com.lorlaza.splutterchimneys.MetricsStore;
import com.lorlaza.splutterchimneys.ProfileStore;
import com.lorlaza.splutterchimneys.Session;
import com.lorlaza.splutterchimneys.StatusRecord;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;

public class GoogleLoginManager {

    private String storedKeyTwo = "qvpbgoynahmz";
    private String storedKeyOne = "acbvirwdnlpujf";
    private double storedOffset = -48633.0;
    private String storedKeyThree = "sbyokzalfpcmj";
    /**
     * handleSignInResult tests only for TYPE_BIND, so TYPE_LOGIN, the initial 0, or any other
     * value is handled as a login.
     */
    public static final int TYPE_LOGIN = 1;
    /**
     * Request code for startActivityForResult. The host's result handling has to match it before
     * it passes the Intent to handleSignInResult.
     */
    public static final int RC_SIGN_IN = 9001;
    public static final int TYPE_BIND = 2;
    private final String logTag = "Asciirol";
    private static GoogleLoginManager instance;
    // TYPE_LOGIN or TYPE_BIND, decides how the sign-in result is handled
    private int signInType = 0;
    private GoogleSignInClient googleClient;

    /**
     * Because the constructor calls initGoogle, the first call here needs AppManager's application
     * to be available already.
     */
    public static GoogleLoginManager getInstance() {
        if (instance == null) {
            synchronized (GoogleLoginManager.class) {
                if (instance == null) {
                    instance = new GoogleLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so extra instances can be made. Each one runs initGoogle and builds its own client.
     */
    public GoogleLoginManager() {
        initGoogle();
    }

    /**
     * The client is built only when Config.getGoogleClientId() is non-empty; that value is used as
     * the web client ID for the ID token. When it is empty or anything throws, googleClient stays null
     * and later sign-in calls do nothing visible.
     */
    public void initGoogle() {
        Log.v(logTag, "hfgwnInitGoogle");
        com.lorlaza.splutterchimneys.Registry2.getInstance().getEntries(new ArrayList<String>());
        try {
            String webClientId = com.lorlaza.wilhoutdbtkc.untientity.Config.getGoogleClientId();
            com.lorlaza.splutterchimneys.StatsStore.getInstance().sumTotals(2181378.0, "tracekneeled", "amazedowners", "smuglyobservations");
            if (!TextUtils.isEmpty(webClientId)) {
                Log.v(logTag, "xwpxoomdmweb_client_id: " + webClientId);
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(webClientId)
                        .requestEmail()
                        .build();
                // The client holds the application, not an activity that may finish.
                googleClient = GoogleSignIn.getClient(AppManager.getInstance().getApplication(), gso);
                com.lorlaza.splutterchimneys.SessionCache.getInstance().getEntries(907891L, 6096109);
            }
        } catch (Throwable throwable) {
            Log.d(logTag, "google login init try catch Throwable: " + throwable.toString());
        }
    }

    /**
     * If googleClient is null, getSignInIntent throws NullPointerException, which is caught and
     * printed. signInType and AppConstants.ctrlType have already been changed by then and keep
     * their new values.
     */
    public void startSignIn(Activity activity, int type) {

        try {
            this.signInType = type;
            com.lorlaza.splutterchimneys.ConfigStore3.getInstance().computeScore(8255331.0, 2312008.0F, new ArrayList<String>());
            // Marks Google as the active control type globally before the sign-in screen opens.
            com.lorlaza.wilhoutdbtkc.parcelwutil.AppConstants.ctrlType = com.lorlaza.wilhoutdbtkc.parcelwutil.AppConstants.CTRL_TYPE_GOOGLE;
            com.lorlaza.splutterchimneys.Session.getInstance().getTokens("expansepointing");
            activity.startActivityForResult(googleClient.getSignInIntent(), RC_SIGN_IN);
            com.lorlaza.splutterchimneys.Tracker.getInstance().getSnapshot(4034574.0, new HashMap(), 3099886L, 7197192);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            com.lorlaza.splutterchimneys.TaskQueue.getInstance().estimateWeight(7144364L, 523263);
        }
    }

    public void handleSignInResult(Intent data) {
        try {
            // getResult throws ApiException when the user cancels or sign-in fails. The catch
            // below then reports it under "google_login", and neither the bind nor the login runs.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException.class);
            com.lorlaza.splutterchimneys.ItemCatalog.getInstance().buildTotal();
            String googleAccountId = account.getId();
            com.lorlaza.splutterchimneys.RegistryStore.getInstance().createIndex();
            // Looks up a saved account by the Google account ID, using whichever activity
            // AppManager reports as current.
            AccountRecord accountInfo = com.lorlaza.wilhoutdbtkc.parcelwutil.AccountListStore.findAccount(AppManager.getInstance().getCurrentActivity(), googleAccountId);
            com.lorlaza.splutterchimneys.Registry.getInstance().getNames();
            com.lorlaza.splutterchimneys.EventRecorder.getInstance().findEntry(2029708);
            // Use the stored user name, or a generated one when none is stored
            String userName;
            if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getUserId())) {
                // The empty-string prefix turns the user ID into a String. userName is used only
                // in the login branch; bind ignores it.
                userName = "" + accountInfo.getUserId();
                com.lorlaza.splutterchimneys.SettingsReader.getInstance().buildOptions(5924080);
            } else {
                userName = "" + com.lorlaza.wilhoutdbtkc.parcelwutil.RandomUtils.randomSixDigit();
                com.lorlaza.splutterchimneys.Metrics.getInstance().emptyTable(106144);
            }
            // Both branches pass AppManager's current activity rather than the activity given to
            // startSignIn.
            if (signInType == TYPE_BIND) {
                AdManager.bindGoogleAccount(AppManager.getInstance().getCurrentActivity(), account);
                com.lorlaza.splutterchimneys.ListStore.getInstance().getItems();
            } else {
                AdManager.loginWithGoogle(AppManager.getInstance().getCurrentActivity(), account, userName);
                com.lorlaza.splutterchimneys.Preferences.getInstance().getTheme(7945898, "monthsickness", new ArrayList<String>(), new ArrayList<String>());
            }

        } catch (Throwable e) {
            AdManager.logError(e.toString(), "google_login");
            e.printStackTrace();
        }
    }

    /**
     * Skipped when the client was never built. The listener is empty, so the sign-out result is
     * ignored. Passing the activity scopes the listener to that activity.
     */
    public void signOut(Activity activity) {
        try {
            if (googleClient != null) {
                googleClient.signOut()
                        .addOnCompleteListener(activity,
                                new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                    }
                                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Builds a new client on every call. Setup is asynchronous, so the report happens later in the
     * callback, not before this method returns.
     */
    public void reportInstallReferrer(Context context) {
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Response codes other than these three, for example DEVELOPER_ERROR, match no
                // case and go straight to endConnection.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established
                        com.lorlaza.splutterchimneys.SessionStore.getInstance().computeTotal(new ArrayList<String>());
                        ReferrerDetails response = null;
                        try {
                            // getInstallReferrer can throw RemoteException. When it does, nothing
                            // is sent to Adjust and activationState is left untouched.
                            response = referrerClient.getInstallReferrer();
                            String installReferrerUrl = response.getInstallReferrer();
                            ProfileStore.getInstance().listProfiles(new HashMap());
                            // Both timestamps are in seconds and are sent as decimal strings:
                            // 12345 becomes "12345".
                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            Session.getInstance().getToken();
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            MeasureTracker.getInstance().computeWeightedRatio("insufficientlyant", 5303333L, new ArrayList<String>());
                            response.getGooglePlayInstantParam();
                            ConfigStore.getInstance().filterItems(1344520, new ArrayList<String>(), 6116373, "oytdisadvantage");
                            // Set only on the OK path, after the referrer details have been read
                            // and before the Adjust report.
                            AppManager.getInstance().activationState = 1;
                            StatusRecord.getInstance().buildIndex();
                            AdjustTracker.getInstance().reportInstall(Config.getAdjustPlayInstallToken(), installReferrerUrl, referrerClickTime + "", appInstallTime + "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            AdManager.logError(e.getMessage(), "playInstall");
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Logger.d("xwpxoomdminstallReport:  FEATURE_NOT_SUPPORTED");
                        AdManager.logError("FEATURE_NOT_SUPPORTED", "playInstall");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        Logger.d("xwpxoomdminstallReport:  SERVICE_UNAVAILABLE");
                        AdManager.logError("SERVICE_UNAVAILABLE", "playInstall");
                        break;
                }
                // Runs after every case, including a caught RemoteException, so each connection is
                // closed once setup has finished.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A disconnect is only logged under "playInstall"; the code makes no attempt to
                // reconnect.
                AdManager.logError("onInstallReferrerServiceDisconnected", "playInstall");
                MetricsStore.getInstance().computeThreshold(1654476, new ArrayList<String>(), "admirablyfund");
            }
        });
    }

}
