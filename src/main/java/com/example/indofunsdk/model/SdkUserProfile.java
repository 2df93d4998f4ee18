/*
 * Gson target for users/me, filled by field name, so the names must match the reply's keys. The
 * user sits one level down, reached as getData().getUser(); either step is null when the reply
 * lacks that object. A missing is_playnow reads as 0.
 */
package com.example.indofunsdk.model;

/**
 * Reply of GET users/me: the logged-in user; is_playnow is 1 for a guest not yet bound.
 */
public class SdkUserProfile extends SdkResult<SdkUserProfile.DataBean> {
    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String user_id;
            private String name;
            private String email;
            private int is_playnow;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getEmail() {
                return email;
            }

            public int getIs_playnow() {
                return is_playnow;
            }
        }
    }
}
