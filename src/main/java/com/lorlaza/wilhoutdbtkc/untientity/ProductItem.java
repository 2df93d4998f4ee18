/*
 * Serializable record of one product: id, title, display price, price amount and currency code,
 * all strings that stay null until set. setId and setPrice_amount call a splutterchimneys
 * singleton after storing the value; the other setters only assign.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.Registry2;
import com.lorlaza.splutterchimneys.ResultHolder;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization covers the whole object.
 */
public class ProductItem implements Serializable {

    private String id;
    private String price_amount;
    private String title;
    private String price;
    private String price_currency_code;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_amount() {
        return price_amount;
    }

    public String getPrice_currency_code() {
        return price_currency_code;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
        Registry2.getInstance().adjustLevel(7166464, 2.707497E6f);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_amount(String price_amount) {
        this.price_amount = price_amount;
        ResultHolder.getInstance().buildConfigMap(7078308, 6633502L);
    }

    public void setPrice_currency_code(String price_currency_code) {
        this.price_currency_code = price_currency_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Pieces are joined with no separators, null fields print as "null", and price and
        // price_amount share the same label, price first.
        return "商品ID: " + id +
                "商品名: " + title +
                "商品价格: " + price +
                "商品价格: " + price_amount +
                "货币单位: " + price_currency_code;
    }
}
