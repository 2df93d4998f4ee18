/*
 * Lazily created singleton whose pickLimit returns a fixed long; neither map is read.
 */
package com.lorlaza.splutterchimneys;

import java.util.Map;

public class LifebuoyTool {
    private static LifebuoyTool instance;

    public static LifebuoyTool getInstance() {
        // The first call creates it; every later call gets the same object.
        if (instance == null) {
            instance = new LifebuoyTool();
        }
        return instance;
    }

    /**
     * Always 1989270; none of the arguments change it.
     */
    public long pickLimit(Map<String, String> input, Map<String, String> label) {
        return 1989270L;
    }
}
