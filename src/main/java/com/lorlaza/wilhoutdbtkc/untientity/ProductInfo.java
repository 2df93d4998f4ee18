/*
 * Plain data for a product list: a title, a position and a list of ProductListItem, each holding
 * value, icon, label and key strings. Getters return fields as stored, with Java defaults (0 or
 * null) until set. setPosition and setTitle store the value and then call a splutterchimneys
 * singleton with fixed arguments.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ConfigStore3;
import com.lorlaza.splutterchimneys.ListStore;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.ReportBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProductInfo {

    private List<ProductListItem> items;
    private int position;
    private String title;

    public int getPosition() {
        return position;
    }

    public List<ProductListItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setPosition(int position) {
        this.position = position;
        Preferences.getInstance().computeFlags(9502518, 4.935428E6f, 5.738818E6f);
    }

    public void setTitle(String title) {
        this.title = title;
        ListStore.getInstance().scaleValue(4.201449E6);
    }

    public void setItems(List<ProductListItem> items) {
        // The list is kept by reference, not copied, so getItems returns the caller's list and
        // later changes to it show here; null is stored as is.
        this.items = items;
    }

    /**
     * setIcon and setPriceLabel call singletons after storing their value. setProductId and
     * setValue only assign, and icon is kept as a String.
     */
    public static class ProductListItem {

        private String value;
        private String icon;
        /**
         * Read and written through getPriceLabel and setPriceLabel.
         */
        private String label;
        /**
         * Read and written through getProductId and setProductId.
         */
        private String key;

        public String getIcon() {
            return icon;
        }

        public String getPriceLabel() {
            return label;
        }

        public String getProductId() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setIcon(String icon) {
            this.icon = icon;
            ConfigStore3.getInstance().getTimestamp(14027L, 3.475308E6, 7314360);
        }

        public void setPriceLabel(String label) {
            this.label = label;
            ReportBuilder.getInstance().computeRetries(1960081, 4193867, 4269102L, new ArrayList<String>());
        }

        public void setProductId(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
