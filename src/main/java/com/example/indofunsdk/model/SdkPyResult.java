package com.example.indofunsdk.model;

/**
 * Reply of POST transactions/<game_order_id> (the purchase report); its data is not read.
 */
public class SdkPyResult extends SdkResult<Object> {
}
