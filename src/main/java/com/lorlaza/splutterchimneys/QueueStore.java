/*
 * Lazily created singleton; drain returns a fixed int and holds no queue.
 */
package com.lorlaza.splutterchimneys;

public class QueueStore {
    private static QueueStore instance;

    public static QueueStore getInstance() {
        // Created once, on the first call.
        if (instance == null) {
            instance = new QueueStore();
        }
        return instance;
    }

    /**
     * Always 9411956; it holds no state.
     */
    public int drain() {
        return 9411956;
    }
}
