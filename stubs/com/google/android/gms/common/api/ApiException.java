// Stand-in for the Google Play services ApiException (com.google.android.gms.common.api): a failed
// call with its status code (12501 = sign-in cancelled).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
