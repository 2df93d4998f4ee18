/*
 * Subclasses build their screens through setContentLayout, view and onClick, and send requests
 * whose replies come back as raw strings. parse turns a reply into a model, or into null after
 * logging and toasting. Google's result arrives in onActivityResult under RC_SIGN_IN. Facebook's
 * result reaches its callback only because onActivityResult forwards every other request code to
 * the CallbackManager. Both paths end in onSignedIn, which does nothing here until a subclass
 * overrides it.
 */
package com.example.indofunsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkResoureUtil;
import com.example.indofunsdk.config.SdkToastUtil;
import com.example.indofunsdk.config.SdkTools;
import com.example.indofunsdk.model.SdkResult;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;

/**
 * What the SDK screens share: layout and views looked up by name in the host's package, the
 * parsing of the server's replies, and Google / Facebook sign-in, whose account reaches onSignedIn.
 */
abstract class SdkBaseActivity extends Activity {

    /**
     * getClass() is the runtime subclass, so log lines carry names such as SdkCenterActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    private CallbackManager callbackManager;

    /**
     * A name absent from the host's layouts gives id 0, and setContentView then fails to find the
     * resource.
     */
    protected void setContentLayout(String name) {
        setContentView(SdkResoureUtil.getComponentsLayoutId(this, name));
    }

    /**
     * An unknown name gives id 0 and findViewById returns null. The cast to V is unchecked and
     * only fails where the caller uses the result.
     */
    protected <V extends View> V view(String name) {
        return findViewById(SdkResoureUtil.getId(this, name));
    }

    /**
     * Throws NullPointerException when the named view is not in the current layout.
     */
    protected void onClick(String name, View.OnClickListener listener) {
        view(name).setOnClickListener(listener);
    }

    protected void toast(int resId) {
        SdkToastUtil.showToastSync(getString(resId));
    }

    /**
     * Null when the reply is not a JSON object of that type; the reason is logged and toasted.
     */
    protected <T> T parse(String response, Class<T> type) {
        // isJson also accepts arrays. An array passes here and is then rejected by Gson below with
        // JsonSyntaxException.
        if (!SdkTools.isJson(response)) {
            Log.e(TAG, "invalid response: " + response);
            // toast posts through SdkToastUtil to the main thread, so parse may run on whatever
            // thread delivers the reply.
            toast(R.string.sdk_screen_msg_failed);
            return null;
        }
        try {
            return new Gson().fromJson(response, type);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "unparsable response: " + e.getMessage());
            toast(R.string.sdk_screen_msg_failed);
            return null;
        }
    }

    protected void googleSignIn() {
        // requestIdToken with the web client id is what makes account.getIdToken() non-null in
        // onActivityResult. That id token is the token onSignedIn receives for Google.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(SdkConstants.DEFAULT_WEB_CLIENT_ID)
                .requestEmail()
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), SdkConstants.RC_SIGN_IN);
    }

    protected void facebookSignIn() {
        // Created on the first Facebook sign-in and reused afterwards. It stays null until then,
        // so onActivityResult skips the forward.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook user id and access token stand in for openId and token. Email is
                // passed as "" because this reply's email is not read.
                onSignedIn("facebook", loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken(), "");
            }

            @Override
            public void onCancel() {
                toast(R.string.sdk_screen_msg_sign_in_failed);
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "facebook sign-in: " + error.getMessage());
                toast(R.string.sdk_screen_msg_sign_in_failed);
            }
        });
        // The outcome comes back through onActivityResult, which hands it to callbackManager,
        // which in turn calls the callback registered above.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RC_SIGN_IN is checked first. Every other request code goes to Facebook, but only once
        // facebookSignIn has created the manager.
        if (requestCode == SdkConstants.RC_SIGN_IN) {
            try {
                // getResult throws ApiException when the user cancels or sign-in fails. That case
                // is logged and toasted below instead of calling onSignedIn.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                onSignedIn("google", account.getId(), account.getIdToken(), account.getEmail());
            } catch (ApiException e) {
                Log.e(TAG, "google sign-in: " + e.getMessage());
                toast(R.string.sdk_screen_msg_sign_in_failed);
            }
        } else if (callbackManager != null) {
            // Without this forward the Facebook callback never fires.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The account of a finished sign-in: provider "google" or "facebook", its user id, its token
     * (Google: the id token) and email ("" for Facebook).
     */
    protected void onSignedIn(String provider, String openId, String token, String email) {
    }

    /**
     * Shows the server's message and runs onAccepted when its status is 1. Only status and message
     * are read, whatever data the reply carries.
     */
    protected class ReplyCallBack implements INDORequest.ResultCallBack {
        /**
         * Runs on the thread that delivers the reply. Callers wrap view work and finish() in
         * runOnUiThread.
         */
        private final Runnable onAccepted;

        ReplyCallBack(Runnable onAccepted) {
            this.onAccepted = onAccepted;
        }

        @Override
        public void onSuccess(String response) {
            // Parsed as the raw SdkResult, so any data is left in Gson's generic form and ignored.
            SdkResult<?> reply = parse(response, SdkResult.class);
            if (reply == null) {
                return;
            }
            // The message is shown whether or not the reply is accepted, and before onAccepted
            // runs.
            if (reply.getMessage() != null) {
                SdkToastUtil.showToastSync(reply.getMessage());
            }
            // Any status other than 1 stops after the message, so the screen stays as it was.
            if (reply.getStatus() == 1) {
                onAccepted.run();
            }
        }

        @Override
        public void onFailure(Exception e) {
            Log.e(TAG, "onFailure: " + e.getMessage());
            // A transport failure shows the generic failure text rather than a server message.
            toast(R.string.sdk_screen_msg_failed);
        }
    }
}
