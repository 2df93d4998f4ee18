package com.lorlaza.mistakeseasidegasbw;

import com.sdk.model.LoginInfo;

/**
 * Login results the game receives; given to kfmacbInit.
 */
public interface Earthenack {

    void onLoginSuccess(LoginInfo loginInfo);

    /**
     * A login through the account-switch dialog.
     */
    void onSwitchAccountResult(LoginInfo loginInfo);
}
