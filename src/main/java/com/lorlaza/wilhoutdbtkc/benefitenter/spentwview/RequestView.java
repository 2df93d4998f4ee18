package com.lorlaza.wilhoutdbtkc.benefitenter.spentwview;

import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;

/**
 * Receives the answer of a RequestPresenter request on the main thread. action is the value the
 * caller passed to request.
 */
public interface RequestView<T> {

    void onDataLoaded(String action, T data);

    void onLoadError(String action, ApiResponse error);
}
