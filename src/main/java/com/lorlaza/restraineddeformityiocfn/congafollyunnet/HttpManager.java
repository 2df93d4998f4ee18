/*
 * Sends HTTP POST requests off the main thread: post queues each request on a cached pool of
 * daemon threads, where it opens one HttpURLConnection, writes the UTF-8 body, reads the status
 * and the matching body stream, and disconnects in finally. Each outcome (success, HTTP error or
 * exception) is wrapped in a Runnable and posted through a main-looper Handler, so the
 * HttpCallback runs on the main thread. One shared instance comes from getInstance, and requests
 * keep no state between them.
 */
package com.lorlaza.restraineddeformityiocfn.congafollyunnet;

import android.os.Handler;
import android.os.Looper;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * HTTP POST on a background executor; the callback runs on the main thread.
 */
public class HttpManager {

    /**
     * Only the exception path uses it; HTTP statuses are positive, so it never overlaps with one.
     */
    public static final int ERROR_REQUEST = -2;

    /**
     * Used as both the connect and the read timeout; the read limit bounds each wait for data, not
     * the whole response.
     */
    private static final int TIMEOUT_MS = 15000;

    private static HttpManager instance;

    // Daemon threads, so a pending request never keeps the process alive.
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "sdk-http");
            t.setDaemon(true);
            return t;
        }
    });
    /**
     * Bound to the main looper, so deliver runs callbacks on the main thread whichever pool thread
     * finished the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpManager getInstance() {
        // Created lazily on first call; the synchronized re-check stops two threads that both saw
        // null from each making an instance.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sends body with the given headers (Content-Type defaults to JSON unless a header sets it).
     * A 2xx answer goes to onSuccess with the response body; another status to onFailure with the
     * error body and the status; a failure to connect or read to onFailure with -2.
     */
    public void post(final String url, final String body, final Map<String, String> headers, final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setDoOutput(true);
                    // Set before the caller's headers, since setRequestProperty replaces a value
                    // and a caller's Content-Type must win.
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            conn.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    // A null body is sent as zero bytes, still as a POST.
                    byte[] out = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
                    OutputStream os = conn.getOutputStream();
                    os.write(out);
                    os.close();
                    // Example: 200 reads the input stream and calls onSuccess; 404 reads the error
                    // stream and calls onFailure(body, 404).
                    final int status = conn.getResponseCode();
                    if (status >= 200 && status < 300) {
                        final String result = read(conn.getInputStream());
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    } else {
                        // getErrorStream can be null when the server sent no body; read then gives
                        // "".
                        final String error = read(conn.getErrorStream());
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(error, status);
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Any exception lands here, including one while reading a 2xx body, so such a
                    // request reports -2 rather than success.
                    Logger.log("HttpManager post " + url + " " + e);
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null".
                            callback.onFailure(String.valueOf(e.getMessage()), ERROR_REQUEST);
                        }
                    });
                } finally {
                    // conn stays null only if building the URL or opening the connection threw.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private void deliver(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * Reads in 4096-byte chunks until end of stream, closes it, and decodes all bytes as UTF-8 at
     * once, so a multi-byte character split across chunks still decodes whole.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        in.close();
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
