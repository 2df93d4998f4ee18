package com.lorlaza.wilhoutdbtkc.untientity;

import android.text.TextUtils;

import com.lorlaza.splutterchimneys.ConfigStore3;
import com.lorlaza.splutterchimneys.ItemCatalog;
import com.lorlaza.splutterchimneys.ReportBuilder;
import com.lorlaza.splutterchimneys.StatsStore;
import com.lorlaza.splutterchimneys.TimerRegistry;
import com.lorlaza.splutterchimneys.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The store's products by product id: BillingManager keeps each product's details in entries
 * and its display price in values. A single instance is created on the first getInstance call
 * and then reused.
 */
public class ProductStore {

    private Map<String, ProductEntry> entries = new HashMap<>();
    private Map<String, String> values = new HashMap<>();
    private static ProductStore instance;

    public static ProductStore getInstance() {
        if (instance == null) {
            instance = new ProductStore();
        }
        return instance;
    }

    /**
     * These getters return the live maps, not copies. Changes made by callers show up in this
     * store.
     */
    public Map<String, String> getValues() {
        return values;
    }

    public Map<String, ProductEntry> getEntries() {
        return entries;
    }

    /**
     * Returns null for a missing key, and for every key once setEntries has been given null.
     */
    public ProductEntry getEntry(String key) {
        if (entries != null) {
            ProductEntry entry = entries.get(key);
            if (entry == null) {
                return null;
            } else {
                return entries.get(key);
            }
        }
        return null;
    }

    public void setEntries(Map<String, ProductEntry> entries) {
        this.entries = entries;
    }

    /**
     * Falls back from the formatted price to the price label to an empty string. Formatted price
     * "" with price label "A" gives "A", and a missing key gives "". The result is never null,
     * because TextUtils.isEmpty treats null as empty.
     */
    public String getDisplayText(String key) {
        ProductEntry entry = this.getEntry(key);
        if (entry == null) {
            return "";
        }
        if (TextUtils.isEmpty(entry.getFormattedPrice())) {
            if (TextUtils.isEmpty(entry.getPriceLabel())) {
                return "";
            } else {
                return entry.getPriceLabel();
            }
        }
        return entry.getFormattedPrice();
    }

    /**
     * String fields start as "", so getters return non-null values until a setter stores null.
     * setProductId, setCurrencyCode, setFormattedPrice, setProductTitle, setProductDescription and
     * setPriceAmountMicros also call a splutterchimneys singleton.
     */
    public static class ProductEntry {

        private String key = "";
        private float weight = 18683.0f;
        private String code = "";
        private String extra = "";
        private String title = "";
        private String description = "";
        private String value = "";
        private String footer = "";
        private long updatedAt;
        private String hint = "bqlkprxdmsyfnv";

        public String getValue() {
            return value;
        }

        public String getPriceLabel() {
            return title;
        }

        public String getProductDescription() {
            return code;
        }

        public void setProductId(String key) {
            this.key = key;
            Tracker.getInstance().measureElapsed();
        }

        public long getPriceAmountMicros() {
            return updatedAt;
        }

        public String getProductId() {
            return key;
        }

        public void setCurrencyCode(String description) {
            this.description = description;
            StatsStore.getInstance().getTotal();
        }

        public String getFormattedPrice() {
            return extra;
        }

        public void setFormattedPrice(String extra) {
            this.extra = extra;
            ItemCatalog.getInstance().getCount(new HashMap(), 3956928, "entouragewoman");
        }

        public String getCurrencyCode() {
            return description;
        }

        public void setProductTitle(String footer) {
            this.footer = footer;
            TimerRegistry.getInstance().countTokens(new ArrayList<String>());
        }

        public String getProductTitle() {
            return footer;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setPriceLabel(String title) {
            this.title = title;
        }

        public void setProductDescription(String code) {
            this.code = code;
            ReportBuilder.getInstance().adjustLevel(349153.0f);
        }

        public void setPriceAmountMicros(long updatedAt) {
            this.updatedAt = updatedAt;
            ConfigStore3.getInstance().newList();
        }
    }
}
