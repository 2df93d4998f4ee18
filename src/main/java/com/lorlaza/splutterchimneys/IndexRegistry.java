package com.lorlaza.splutterchimneys;

/**
 * Shared instance; see getInstance.
 */
public class IndexRegistry {
    private static IndexRegistry instance;

    public static IndexRegistry getInstance() {
        if (instance == null) {
            instance = new IndexRegistry();
        }
        return instance;
    }

    /**
     * Always 3940637; none of the arguments change it.
     */
    public int putLabel(Integer input, String label) {
        return 3940637;
    }

    /**
     * Always 3522458.0; none of the arguments change it.
     */
    public float putIndex(Integer input, long label) {
        return 3522458.0f;
    }
}
