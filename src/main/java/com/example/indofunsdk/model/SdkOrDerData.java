package com.example.indofunsdk.model;

/**
 * Reply of POST transactions: the order and how it is paid (feedback_url "" means Google Play;
 * otherwise feedback_type 1 is the web page, any other type the pay selection).
 */
public class SdkOrDerData extends SdkResult<SdkOrDerData.DataBean> {
    public static class DataBean {
        private String game_order_id;
        private String feedback_url;
        private int feedback_type;

        public String getGame_order_id() {
            return game_order_id;
        }

        public String getFeedback_url() {
            return feedback_url;
        }

        public int getFeedback_type() {
            return feedback_type;
        }
    }
}
