package com.example.indofunsdk.callback;

/**
 * Reports the init outcome: success once the server accepted the device, failure otherwise.
 */
public interface InitcallBack {
     void onSuccess(Boolean isSuccess);
     void onFailure(Boolean isFailure);
}
