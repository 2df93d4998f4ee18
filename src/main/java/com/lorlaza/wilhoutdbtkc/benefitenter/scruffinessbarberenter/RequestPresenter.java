package com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter;

import java.util.Map;

/**
 * Sends one SDK server request and answers its view.
 */
public interface RequestPresenter<T> {

    /**
     * path names the request (sent as its type); params (may be null) go with the base params.
     */
    void request(String action, String path, Map<String, String> params);
}
