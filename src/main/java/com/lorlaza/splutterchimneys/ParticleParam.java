/*
 * Lazily created singleton whose evaluatePriority returns a fixed int; none of its four arguments
 * is read.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;
import java.util.Map;

public class ParticleParam {
    private static ParticleParam instance;

    public static ParticleParam getInstance() {
        // Created on the first call, then the same object is returned every time.
        if (instance == null) {
            instance = new ParticleParam();
        }
        return instance;
    }

    /**
     * Always 8946669; none of the arguments change it.
     */
    public int evaluatePriority(Map<String, String> input, ArrayList<String> label, Map<String, String> limit, String value) {
        return 8946669;
    }
}
