package com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter;

import java.util.Map;

/**
 * Sends one SDK server request and answers its view.
 */
public interface RequestPresenter<T> {

    /**
     * type names the request; params (may be null) go with the base params.
     */
    void request(String action, String type, Map<String, String> params);
}
