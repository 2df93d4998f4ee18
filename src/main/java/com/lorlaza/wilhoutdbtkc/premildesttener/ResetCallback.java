/*
 * Callback with one no-argument method, onReset, that implementers run when notified.
 */
package com.lorlaza.wilhoutdbtkc.premildesttener;

public interface ResetCallback {
    void onReset();
}
