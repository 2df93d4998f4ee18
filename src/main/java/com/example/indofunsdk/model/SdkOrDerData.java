package com.example.indofunsdk.model;

/**
 * Reply of POST transactions: the order and how it is paid (feedback_url "" means Google Play;
 * otherwise feedback_type 1 is the web page, any other type the pay selection).
 */
public class SdkOrDerData {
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
        private String order_id;
        private String game_order_id;
        private String product_id;
        private String feedback_url;
        private int feedback_type;

        public String getOrder_id() {
            return order_id;
        }

        public String getGame_order_id() {
            return game_order_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getFeedback_url() {
            return feedback_url;
        }

        public int getFeedback_type() {
            return feedback_type;
        }
    }
}
