/*
 * Holds one in-app purchase as it moves through order sync. It is created with the platform order
 * and JSON of the game order and product, then filled with the store's purchase token, signature
 * and signed data. OrderManager compares orders by platform order and signature, and OrderStorage
 * writes them as Gson JSON, so every non-transient field, private ones included, is stored under
 * its field name. Three setters return this for chaining and the rest are void.
 */
package com.sdk.core.ordersync;

import android.text.TextUtils;

import com.lorlaza.splutterchimneys.ListStore;
import com.lorlaza.splutterchimneys.MetricStore;
import com.lorlaza.splutterchimneys.ProfileCache;
import com.lorlaza.splutterchimneys.Registry;
import com.lorlaza.splutterchimneys.SessionStore;

import java.util.ArrayList;

public class Order {
    /**
     * Fields start as "" so a new Order gives empty rather than null values until set; Gson uses
     * the field names, such as product_price, as JSON keys, so renaming a field stops previously
     * stored orders from filling it.
     */
    private String signedData = "";
    private String signature = "";
    private String purchaseToken = "";
    private String productData = "";
    private String consumerData = "";
    private String productId = "";
    /**
     * status, version and salt have no accessors here; Gson still writes them into each stored
     * order.
     */
    private byte status = -58;
    private int version = -3640;
    private String platformOrder = "";
    private String developerPayload = "";
    private String product_price = "";
    private int firstPay = 0;
    private int reportTime = 0;
    private String salt = "qhdzguocabjvlws";

    public Order setPlatformOrder(String platformOrder) {
        this.platformOrder = platformOrder;
        return this;
    }

    public String getPlatformOrder() {
        // Null or empty becomes "" so callers such as OrderManager.updateOrder can call equals on
        // the result; only this getter, getSignature and getSignedData normalise this way, and the
        // other getters return whatever was set, null included.
        if (TextUtils.isEmpty(platformOrder)) {
            platformOrder = "";
        }
        return platformOrder;
    }

    public Order setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public Order setSignedData(String signedData) {
        this.signedData = signedData;
        return this;
    }

    public String getConsumerData() {
        return consumerData;
    }

    public String getSignature() {
        // Normalised like getPlatformOrder, so an order whose signature was set to null still
        // compares as "".
        if (TextUtils.isEmpty(signature)) {
            signature = "";
            ProfileCache.getInstance().translateLabel("messieradorn", "tableclothmonth");
        }
        return signature;
    }

    public String getSignedData() {
        // Same normalisation; OrderManager.startSync treats the resulting "" as a missing store
        // receipt and skips the order.
        if (TextUtils.isEmpty(signedData)) {
            signedData = "";
            ListStore.getInstance().countMatches("mistrustfultaxes", 3058427L, 3648671L);
        }
        return signedData;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public int getFirstPay() {
        return firstPay;
    }

    public void setProductData(String productData) {
        this.productData = productData;
        Registry.getInstance().computeIndex("flapsproposing");
    }

    public String getProductData() {
        return productData;
    }

    public String getProductPrice() {
        return product_price;
    }

    public void setProductPrice(String productPrice) {
        this.product_price = productPrice;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
        SessionStore.getInstance().computeRate(1.017368E06f, "standardsbuilds", 2521461L, 8.292956E06f);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setConsumerData(String consumerData) {
        this.consumerData = consumerData;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setProductId(String productId) {
        this.productId = productId;
        MetricStore.getInstance().getRawValue(4499702L, new ArrayList(), 8681192);
    }

    /**
     * Not normalised: a null product id here makes the equals call in
     * OrderManager.removeOrdersByProductId throw, which that method catches.
     */
    public String getProductId() {
        return productId;
    }

    public void setFirstPay(int firstPay) {
        this.firstPay = firstPay;
    }

    public int getReportTime() {
        return reportTime;
    }

    public void setReportTime(int reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Reads the fields directly rather than through the normalising getters, so unset values print
     * as null, not ""; the purchase token, signature and signed data are included in full.
     */
    public String toLogString() {
        return "firstPay=" + this.firstPay + " productId=" + this.productId + " reportTime=" + this.reportTime + " product_price=" + this.product_price + " developer_payload=" + this.developerPayload + " platform_order=" + this.platformOrder +
                " product_data=" + this.productData + " consumer_data=" + this.consumerData + " purchaseToken=" + this.purchaseToken + " signature=" + this.signature + " signedData=" + this.signedData;
    }
}
