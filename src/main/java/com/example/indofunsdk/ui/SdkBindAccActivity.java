package com.example.indofunsdk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.indofunsdk.R;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.config.SdkConstants;

/**
 * Binds the logged-in account to Google, Facebook or an official account. Extras is_hide_back and
 * is_hide_close hide the two leave buttons (pay opens it for guests with the back button hidden).
 * The server's message is shown; an accepted binding closes the screen.
 */
public class SdkBindAccActivity extends SdkBaseActivity {

    private EditText nameEdit, passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout("sdk_activity_bind");
        initview();
    }

    private void initview() {
        View back = view("sdk_bind_back_btn");
        View close = view("sdk_bind_close_btn");
        back.setVisibility(getIntent().getBooleanExtra("is_hide_back", false) ? View.GONE : View.VISIBLE);
        close.setVisibility(getIntent().getBooleanExtra("is_hide_close", false) ? View.GONE : View.VISIBLE);
        back.setOnClickListener(v -> finish());
        close.setOnClickListener(v -> finish());

        nameEdit = view("sdk_bind_name_et");
        passwordEdit = view("sdk_bind_password_et");
        onClick("sdk_bind_google_btn", v -> googleSignIn());
        onClick("sdk_bind_facebook_btn", v -> facebookSignIn());
        onClick("sdk_bind_official_btn", v -> bindOfficial());
    }

    private void bindOfficial() {
        String name = nameEdit.getText().toString().trim();
        String pass = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            toast(R.string.sdk_screen_msg_empty_account);
            return;
        }
        INDORequest.linkOfficialAccount(SdkConstants.LINK_OFFICIAL_ACCOUNT, name, pass, new ReplyCallBack(this::closeOnUiThread));
    }

    @Override
    protected void onSignedIn(String provider, String openId, String token, String email) {
        // linkAccountWithURL has no provider field, so the provider is the last path part.
        INDORequest.linkAccountWithURL(SdkConstants.LINK_CONNECT + "/" + provider, openId, token, email, new ReplyCallBack(this::closeOnUiThread));
    }

    private void closeOnUiThread() {
        runOnUiThread(this::finish);
    }
}
