package com.example.indofunsdk.callback;

/**
 * Reports a logout made in the personal center.
 */
public interface LogoutcallBack {
     void onLogout(Boolean isLogout);
}
