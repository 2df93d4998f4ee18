package com.example.indofunsdk.model;

/**
 * Reply of every login (guest, account, register, social, token refresh): the user and a fresh
 * access token.
 */
public class SdkLoginResult extends SdkResult<SdkLoginResult.DataBean> {
    public static class DataBean {
        private String user_id;
        private String access_token;
        private String name;
        private String username;
        private String email;

        public String getUser_id() {
            return user_id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }
    }
}
