package com.example.indofunsdk.model;

/**
 * Reply of GET consents: whether the device counts as EEA and the id of the consent the server
 * already holds for it (null when none).
 */
public class SdkConsent extends SdkResult<SdkConsent.DataBean> {
    public static class DataBean {
        private String id;
        private boolean is_eea;

        public String getId() {
            return id;
        }

        public boolean isIs_eea() {
            return is_eea;
        }
    }
}
