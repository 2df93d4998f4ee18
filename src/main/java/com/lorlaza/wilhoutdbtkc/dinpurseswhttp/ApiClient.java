package com.lorlaza.wilhoutdbtkc.dinpurseswhttp;

import com.google.gson.Gson;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.wilhoutdbtkc.untientity.SessionState;

/**
 * Reads the server's login reply (and the copy saved under "stybaLoginResKey") into a SessionState;
 * the JSON keys are the field names of SessionState and its AccountDetails.
 */
public class ApiClient {

    public static SessionState parseLoginResponse(String json) {
        try {
            return new Gson().fromJson(json, SessionState.class);
        } catch (Throwable e) {
            Logger.d("xwpxoomdmparseLoginResponse e=" + e);
            return null;
        }
    }

    public static SessionState parseLoginResult(String json) {
        return parseLoginResponse(json);
    }
}
