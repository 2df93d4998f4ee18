/*
 * Login result callback: a cancel flag, or user info and a token on success.
 */
package com.example.indofunsdk.callback;

public interface LogincallBack {
     void onLoginCancel(Boolean isCancel);
     void onLoginSuccess(String LoginSuccessUserInfo, String Token);
}
