package com.sdk.model;

/**
 * What the game receives on a successful login or account switch.
 */
public class LoginInfo {

    private String userId;
    private String token;
    private boolean iNewUser;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * True when this login registered the account.
     */
    public boolean isiNewUser() {
        return iNewUser;
    }

    public void setiNewUser(boolean iNewUser) {
        this.iNewUser = iNewUser;
    }
}
