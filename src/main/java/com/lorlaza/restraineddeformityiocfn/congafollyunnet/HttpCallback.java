package com.lorlaza.restraineddeformityiocfn.congafollyunnet;

/**
 * Result of an HttpManager request, delivered on the main thread.
 */
public interface HttpCallback {
    void onSuccess(String result);

    /**
     * errCode is the HTTP status, or -2 when no answer came (connection or I/O failure).
     */
    void onFailure(String respStr, int errCode);
}
