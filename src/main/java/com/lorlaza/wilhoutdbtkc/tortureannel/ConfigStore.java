/*
 * Keeps a process-wide production type in a static field that starts equal to PRODUCTION_TYPE;
 * setProductionType replaces it for every caller.
 */
package com.lorlaza.wilhoutdbtkc.tortureannel;

public class ConfigStore {

    public static String productionType = "SPETypeProduction";

    public static final String PRODUCTION_TYPE = "SPETypeProduction";

    private float ratio = 96023.0f;

    public static String getProductionType() {
        return productionType;
    }

    public static void setProductionType(String productionType) {
        ConfigStore.productionType = productionType;
    }
}
