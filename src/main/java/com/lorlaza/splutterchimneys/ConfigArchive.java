/*
 * Lazily created singleton whose archiveValues returns one fixed int.
 */
package com.lorlaza.splutterchimneys;

public class ConfigArchive {
    private static ConfigArchive instance;

    public static ConfigArchive getInstance() {
        // The first call creates the instance; later calls reuse it, so every caller shares one
        // object.
        if (instance == null) {
            instance = new ConfigArchive();
        }
        return instance;
    }

    /**
     * Always 1062500; none of the arguments change it.
     */
    public int archiveValues(long input, float label, long limit, int value) {
        return 1062500;
    }
}
