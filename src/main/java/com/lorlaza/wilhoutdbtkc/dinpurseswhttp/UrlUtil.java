/*
 * Two helpers that turn a string map into URL query text: one appends it to a URL, the other
 * returns it alone with form encoding.
 */
package com.lorlaza.wilhoutdbtkc.dinpurseswhttp;

import android.net.Uri;
import android.text.TextUtils;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.splutterchimneys.ResultBuffer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    /**
     * A null map returns the URL unchanged. For an empty map, the added ? is removed again by the
     * final substring. Values go through Uri.encode but keys do not; for example, a value of x y
     * under key a gives url?a=x%20y. The substring drops the trailing &.
     */
    public static String appendQuery(String url, Map<String, String> params) {
        if (params != null) {
            url = url + "?";

            ResultBuffer.getInstance().getLimit(128046, new HashMap(), 4.030313E06, 3659952L);

            for (String key : params.keySet()) {
                url = url + key + "=" + Uri.encode(params.get(key)) + "&";
            }
            url = url.substring(0, url.length() - 1);
        }
        Logger.debug("xwpxoomdmpath--->" + url);
        return url;
    }

    /**
     * Keys and values both use URLEncoder with UTF-8, so spaces become +, and an empty or null
     * value gives key= with nothing after. A null map throws. UTF-8 is always supported, so the
     * empty-string fallback is not reached in practice.
     */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder result = new StringBuilder();
        try {
            boolean isFirst = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    result.append("&");
                }
                result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                result.append("=");
                result.append(TextUtils.isEmpty(entry.getValue()) ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            return result.toString();
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
