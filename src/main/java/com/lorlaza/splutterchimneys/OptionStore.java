package com.lorlaza.splutterchimneys;

import java.util.Map;

/**
 * Shared instance; see getInstance.
 */
public class OptionStore {
    private static OptionStore instance;

    public static OptionStore getInstance() {
        if (instance == null) {
            instance = new OptionStore();
        }
        return instance;
    }

    /**
     * Always 944488; none of the arguments change it.
     */
    public long filterOptions(float input, Map<String, String> label) {
        return 944488L;
    }

    /**
     * Always 1312420; none of the arguments change it.
     */
    public int lookupLimit(String input, double label) {
        return 1312420;
    }
}
