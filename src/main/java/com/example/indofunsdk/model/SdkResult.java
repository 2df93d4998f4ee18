package com.example.indofunsdk.model;

/**
 * What every reply of the account server holds: status (1 = accepted), the server's message and
 * data. Gson fills data with the type a subclass names for T.
 */
public class SdkResult<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
