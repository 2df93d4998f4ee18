package com.lorlaza.mistakeseasidegasbw;

/**
 * The order the game passes to kfmacbPay. Its JSON (Gson, by field name) is kept as the consumer
 * data of the local order record (OrderManager.createOrder).
 */
public class Felledata {

    private String product_id;
    /** The game's own order number. */
    private String cp_order_id;
    /** Free text the game wants carried with the order. */
    private String extra;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String cosumerDataToString() {
        return "Felledata{product_id='" + product_id + "', cp_order_id='" + cp_order_id + "', extra='" + extra + "'}";
    }
}
