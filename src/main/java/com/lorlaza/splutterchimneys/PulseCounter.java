/*
 * Lazily created singleton; tick returns a fixed int and keeps no count.
 */
package com.lorlaza.splutterchimneys;

public class PulseCounter {
    private static PulseCounter instance;

    public static PulseCounter getInstance() {
        // Built on first use, then reused.
        if (instance == null) {
            instance = new PulseCounter();
        }
        return instance;
    }

    /**
     * Always 5644272; it holds no state.
     */
    public int tick() {
        return 5644272;
    }
}
