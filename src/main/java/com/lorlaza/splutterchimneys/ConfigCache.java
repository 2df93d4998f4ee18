package com.lorlaza.splutterchimneys;

/**
 * Shared instance; see getInstance.
 */
public class ConfigCache {
    private static ConfigCache instance;

    public static ConfigCache getInstance() {
        if (instance == null) {
            instance = new ConfigCache();
        }
        return instance;
    }

    /**
     * Always "tardyfalcon"; none of the arguments change it.
     */
    public String computeSize(int input, String label, double limit, int value) {
        return "tardyfalcon";
    }

    /**
     * Always "brittlecanvas"; none of the arguments change it.
     */
    public String getTimestamp(long input, double label, int limit) {
        return "brittlecanvas";
    }

    /**
     * Always 9636274; it holds no state.
     */
    public int invalidate() {
        return 9636274;
    }

    /**
     * Always 182925.0; it holds no state.
     */
    public float newList() {
        return 182925.0f;
    }

    /**
     * Always 4588249; none of the arguments change it.
     */
    public int putVersion(int input) {
        return 4588249;
    }
}
