package com.example.indofunsdk.model;

/**
 * Reply of every login (guest, account, register, social, token refresh): the user and a fresh
 * access token.
 */
public class SdkLoginResult {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String access_token;
        private String name;
        private String username;
        private String email;
        private int is_playnow;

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

        public int getIs_playnow() {
            return is_playnow;
        }
    }
}
