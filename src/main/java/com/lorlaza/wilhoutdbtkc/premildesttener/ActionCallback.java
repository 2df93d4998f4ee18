/*
 * Callback with one no-argument method that implementers run when notified.
 */
package com.lorlaza.wilhoutdbtkc.premildesttener;

public interface ActionCallback {
    void onAction();
}
