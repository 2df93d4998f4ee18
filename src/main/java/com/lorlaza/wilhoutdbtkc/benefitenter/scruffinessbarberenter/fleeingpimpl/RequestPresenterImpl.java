/*
 * Adapts the RequestPresenter contract to AdManager.post: each request call makes one post, and
 * the callback reports to the one view given at construction. The view gets the caller's action
 * back unchanged, so a single view can tell several requests apart.
 */
package com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.fleeingpimpl;

import android.content.Context;

import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.RequestPresenter;
import com.lorlaza.wilhoutdbtkc.benefitenter.spentwview.RequestView;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.ResponseCallback;
import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;

import java.util.Map;

/**
 * Posts through AdManager.post (whose answers arrive on the main thread) and hands the decrypted
 * reply string, or the error, to the view.
 */
public class RequestPresenterImpl implements RequestPresenter<String> {

    private final RequestView<String> view;

    /**
     * The context is accepted but not kept; only the view is stored.
     */
    public RequestPresenterImpl(Context context, RequestView<String> view) {
        this.view = view;
    }

    @Override
    public void request(final String action, String type, Map<String, String> params) {
        // type and params go to AdManager.post unchanged; action is captured only so it can be
        // passed back to the view.
        AdManager.post(type, params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                view.onDataLoaded(action, response);
            }

            @Override
            public void onError(String response, int errCode) {
                // The error text and code are wrapped in an ApiResponse in the order (errCode,
                // response).
                view.onLoadError(action, new ApiResponse(errCode, response));
            }
        });
    }
}
