package com.example.indofunsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.config.SdkConstants;
import com.example.indofunsdk.config.SdkResoureUtil;
import com.example.indofunsdk.config.SdkToastUtil;
import com.example.indofunsdk.config.SdkTools;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

/**
 * Binds the logged-in account to Google, Facebook or an official account. Extras is_hide_back and
 * is_hide_close hide the two leave buttons (pay opens it for guests with the back button hidden).
 */
public class SdkBindAccActivity extends Activity {

    private static final String TAG = "SdkBindAccActivity";

    private EditText nameEdit, passwordEdit;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SdkResoureUtil.getComponentsLayoutId(this, "sdk_activity_bind"));
        initview();
    }

    private void initview() {
        View back = findViewById(SdkResoureUtil.getId(this, "sdk_bind_back_btn"));
        View close = findViewById(SdkResoureUtil.getId(this, "sdk_bind_close_btn"));
        back.setVisibility(getIntent().getBooleanExtra("is_hide_back", false) ? View.GONE : View.VISIBLE);
        close.setVisibility(getIntent().getBooleanExtra("is_hide_close", false) ? View.GONE : View.VISIBLE);
        back.setOnClickListener(v -> finish());
        close.setOnClickListener(v -> finish());

        nameEdit = findViewById(SdkResoureUtil.getId(this, "sdk_bind_name_et"));
        passwordEdit = findViewById(SdkResoureUtil.getId(this, "sdk_bind_password_et"));
        findViewById(SdkResoureUtil.getId(this, "sdk_bind_google_btn")).setOnClickListener(v -> bindGoogle());
        findViewById(SdkResoureUtil.getId(this, "sdk_bind_facebook_btn")).setOnClickListener(v -> bindFacebook());
        findViewById(SdkResoureUtil.getId(this, "sdk_bind_official_btn")).setOnClickListener(v -> bindOfficial());
    }

    private void bindOfficial() {
        String name = nameEdit.getText().toString().trim();
        String pass = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_empty_account));
            return;
        }
        INDORequest.linkOfficialAccount(SdkConstants.LINK_OFFICIAL_ACCOUNT, name, pass, new BindCallBack());
    }

    private void bindGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(SdkConstants.DEFAULT_WEB_CLIENT_ID)
                .requestEmail()
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), SdkConstants.RC_SIGN_IN);
    }

    private void bindFacebook() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // linkAccountWithURL has no provider field, so the provider is the last path part.
                INDORequest.linkAccountWithURL(SdkConstants.LINK_CONNECT + "/facebook", loginResult.getAccessToken().getUserId(),
                        loginResult.getAccessToken().getToken(), "", new BindCallBack());
            }

            @Override
            public void onCancel() {
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_sign_in_failed));
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "facebook sign-in: " + error.getMessage());
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_sign_in_failed));
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SdkConstants.RC_SIGN_IN) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                INDORequest.linkAccountWithURL(SdkConstants.LINK_CONNECT + "/google", account.getId(), account.getIdToken(),
                        account.getEmail(), new BindCallBack());
            } catch (ApiException e) {
                Log.e(TAG, "google sign-in: " + e.getMessage());
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_sign_in_failed));
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows the server's message; an accepted binding closes the screen.
     */
    private class BindCallBack implements INDORequest.ResultCallBack {
        @Override
        public void onSuccess(String response) {
            if (!SdkTools.isJson(response)) {
                Log.e(TAG, "invalid response: " + response);
                SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
                return;
            }
            JsonObject reply = JsonParser.parseString(response).getAsJsonObject();
            if (reply.has("message") && !reply.get("message").isJsonNull()) {
                SdkToastUtil.showToastSync(reply.get("message").getAsString());
            }
            if (reply.has("status") && reply.get("status").getAsInt() == 1) {
                runOnUiThread(() -> finish());
            }
        }

        @Override
        public void onFailure(Exception e) {
            Log.e(TAG, "bind onFailure: " + e.getMessage());
            SdkToastUtil.showToastSync(getString(R.string.partIui_msg_failed));
        }
    }
}
