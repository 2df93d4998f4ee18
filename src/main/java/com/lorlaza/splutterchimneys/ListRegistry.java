/*
 * Lazily created singleton; register returns a fixed int and keeps nothing from the list.
 */
package com.lorlaza.splutterchimneys;

import java.util.ArrayList;

public class ListRegistry {
    private static ListRegistry instance;

    public static ListRegistry getInstance() {
        // Created on the first call and reused after.
        if (instance == null) {
            instance = new ListRegistry();
        }
        return instance;
    }

    /**
     * Always 6160854; none of the arguments change it.
     */
    public int register(Integer input, ArrayList<String> label) {
        return 6160854;
    }
}
