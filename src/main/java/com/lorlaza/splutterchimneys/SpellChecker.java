/*
 * Lazily created singleton whose getScore returns a fixed string; no argument, including the list,
 * is read.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;

public class SpellChecker {
    private static SpellChecker instance;

    public static SpellChecker getInstance() {
        // Created on the first call and reused after.
        if (instance == null) {
            instance = new SpellChecker();
        }
        return instance;
    }

    /**
     * Always "amberlantern"; none of the arguments change it.
     */
    public String getScore(double input, ArrayList<String> label, Integer limit, float value) {
        return "amberlantern";
    }
}
