/*
 * Builds HTTP requests against SdkConstants.BASE_URL and runs them on a shared background pool. A
 * caller makes an instance with requestConfig(path, params), then calls getRequest, postRequest or
 * deleteRequest. Each one turns the same parameter map into a query string (query) or a JSON body
 * and hands off to send. send opens the connection, writes any body, reads the answer through read
 * and calls the callback on the pool thread. A callback that touches views must therefore switch
 * to the main thread itself.
 */
package com.example.indofunsdk.api;

import android.util.Log;

import com.example.indofunsdk.config.SdkConstants;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request to SdkConstants.BASE_URL + path. GET and DELETE carry the parameters in the query
 * string, POST as a JSON body. The request runs on a worker thread and the callback is called
 * there: the body of a 2xx answer as the result, anything else as an exception.
 */
public class INDOClient {

    public interface ResponseCallback {
        void onSuccess(String result);

        void onFailure(Exception e);
    }

    /**
     * Cached pool: idle threads are reused and new ones are made when all are busy, so one slow
     * request does not hold up another. Daemon threads do not keep the JVM alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "INDOClient");
        t.setDaemon(true);
        return t;
    });

    private final String url;
    private final Map<String, Object> params;

    private INDOClient(String url, Map<String, Object> params) {
        this.url = url;
        this.params = params;
    }

    public static INDOClient requestConfig(String path, Map<String, Object> params) {
        return new INDOClient(SdkConstants.BASE_URL + path, params);
    }

    public void getRequest(ResponseCallback callback) {
        send("GET", url + "?" + query(), null, callback);
    }

    public void postRequest(ResponseCallback callback) {
        // Gson drops null-valued entries by default, so {a: 1, b: null} is sent as {"a":1}.
        send("POST", url, new Gson().toJson(params), callback);
    }

    public void deleteRequest(ResponseCallback callback) {
        send("DELETE", url + "?" + query(), null, callback);
    }

    /**
     * Joins the non-null entries as key=value with '&', both URL-encoded as UTF-8, in the map's
     * iteration order. Example: {q: "a b", n: null, p: 2} gives q=a+b&p=2, because URLEncoder
     * writes a space as '+' and the null entry is skipped.
     */
    private String query() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static void send(String method, String url, String body, ResponseCallback callback) {
        EXECUTOR.execute(() -> {
            // Only the part before '?' is logged, so parameter values stay out of the log.
            String where = url.split("\\?")[0];
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod(method);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(15000);
                conn.setRequestProperty("Accept", "application/json");
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = conn.getResponseCode();
                // getInputStream throws for status 400 and up, so the error stream is read
                // instead. That stream can be null, which read turns into an empty string. A 3xx
                // still reads the input stream but then goes to onFailure.
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                String text = read(in);
                Log.d("INDOClient", method + " " + where + " -> " + code);
                // Example: 204 reaches onSuccess with an empty body, and 404 reaches onFailure as
                // IOException("HTTP 404: " + body).
                if (code >= 200 && code < 300) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailure(new IOException("HTTP " + code + ": " + text));
                }
            } catch (IOException e) {
                Log.d("INDOClient", method + " " + where + " failed: " + e);
                callback.onFailure(e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = stream.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Bytes are decoded only after all are read, so a multi-byte UTF-8 character split
            // across two 4096-byte chunks still decodes whole.
            return out.toString("UTF-8");
        }
    }
}
