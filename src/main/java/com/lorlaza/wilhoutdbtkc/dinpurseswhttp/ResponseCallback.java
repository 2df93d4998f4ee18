/*
 * Callback contract for ServerConfig.postRequest: onResponse receives the decrypted body, and
 * onError receives the raw failure text and code.
 */
package com.lorlaza.wilhoutdbtkc.dinpurseswhttp;

public interface ResponseCallback {
    void onResponse(String response);

    void onError(String response, int errCode);
}
