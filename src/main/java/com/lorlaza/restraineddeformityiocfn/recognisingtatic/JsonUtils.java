package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a bean into a JSONObject through Gson (fields by name).
 */
public class JsonUtils {

    public static JSONObject toJson(Object bean) {
        try {
            return new JSONObject(new Gson().toJson(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
