package com.example.indofunsdk.callback;

/**
 * Reports the pay outcome: true once the server accepted the purchase, false otherwise.
 */
public interface PaycallBack {
     void onSuccess(Boolean isSuccess);
}
