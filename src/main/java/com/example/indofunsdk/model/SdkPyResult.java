package com.example.indofunsdk.model;

/**
 * Reply of POST transactions/<game_order_id> (the purchase report).
 */
public class SdkPyResult {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
