/*
 * Stand-in for the part I account/payment REST server: the server whose base URL the game passes to
 * INDOPlatformService.indofunSDKInitCallBack (package com.example.indofunsdk). A real HTTP server on
 * 127.0.0.1:18322 (com.sun.net.httpserver) that keeps apps, devices, consents, users, tokens, roles,
 * transactions and events in memory and answers every request from that state.
 *
 * Requests (as api/INDOClient sends them): GET/DELETE parameters in the query string, POST/PUT a
 * JSON object body. Every request needs a known app_key and a "sign" made by the rule of
 * SdkTools.generateSign: the top-level scalar entries except "sign" (nested objects and nulls left
 * out) sorted by key, joined "k=v&...", then "&key=" + the app's secret, MD5 in lower-case hex.
 * Replies are HTTP 200 with {"status":1|0,"message":...,"data":...} (status 0 = refused, with the
 * reason); an unknown path is HTTP 404, a wrong method HTTP 405.
 *
 * One app is registered: APP_KEY / SECRET_KEY below. Its in-app events (activate, login_complete,
 * purchase, tutorial_complete, AchieveLevel_40) get random Adjust-style tokens when the server starts;
 * init returns them as in_app_events and "events" answers with the token of the name.
 *
 * Paths (relative to the base URL):
 *  GET  consents                 {id of the consent held for device_id or null, is_eea = setEea(...)}
 *  POST consents                 stores consent_given/consent_version/consent_detail, returns its id
 *  POST devices                  registers or updates the device (init, re-init with mmp_id, fcm_token);
 *                                returns the platform device_id, in_app_events, game.default_login_playnow
 *  POST events                   keeps the event name per device
 *  POST auth/guest-login         the guest user of a platform device_id (made on first use, is_playnow 1)
 *  POST auth/login               name (username or email) + password
 *  POST users                    register name (becomes the username), email, password; logs in
 *  POST auth/social-login        provider ("google"/"facebook") + open_id (+ non-empty access_token);
 *                                a new id makes a new user
 *  POST auth/refresh-token       a valid access_token is exchanged for a new one (the old one ends)
 *  POST users/forgot-password    email of an existing user; the reset mail is kept in the outbox
 *  GET  users/me                 {user: user_id, name, username, email, is_playnow, providers}
 *  POST|PUT users/me (and users/me/password)
 *                                with password/current_password: changes the password (current must
 *                                match); otherwise edits name and email
 *  DELETE users/me               deletes the user, its tokens, social ids, guest link and roles
 *  POST users/me/bind-official   gives the user username + password, is_playnow becomes 0
 *  POST users/me/connect/<provider>  links open_id of google/facebook to the user, is_playnow 0
 *  POST roles, POST roles/<id>   creates / selects (updates) the role of user_id
 *  POST transactions             order for user_id + product_id + game_order_id; feedback by product id:
 *                                contains "web" -> type 1 and URL <base>pay/web/<order_id> (web page);
 *                                contains "select" -> type 2 and that URL (pay selection);
 *                                else type 0 and "" (Google Play)
 *  POST transactions/<game_order_id>  purchase report: status "1" paid, "2" pending (need a purchase_token
 *                                not used by another order), "4" cancelled
 *  GET  pay/web/<order_id>       the web pay page of an order (plain HTML, no sign)
 * Login replies: {user_id, access_token, name, username, email, is_playnow}. Tokens last 30 days.
 */
package com.example.stubserver;

import com.example.indofunsdk.config.SdkTools;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountServer {

    public static final String APP_KEY = "indo_demo_app";
    public static final String SECRET_KEY = "indo_demo_secret";
    public static final int PORT = 18322;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    private static HttpServer server;
    /** Read by AccountStore (under the AccountServer lock). */
    static boolean eea = false;
    static int defaultLoginPlaynow = 1;
    private static AccountStore store = new AccountStore();

    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (IOException e) {
                throw new IllegalStateException("AccountServer cannot listen on " + PORT, e);
            }
            server.createContext("/", AccountServer::handle);
            server.start();
        }
        return BASE_URL;
    }

    /** Stops the server and forgets its state. */
    public static void stop() {
        HttpServer running;
        // stop waits for the handler thread, and a handler may be waiting for this class's lock
        synchronized (AccountServer.class) {
            running = server;
            server = null;
            store = new AccountStore();
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** Whether this device counts as EEA (GET consents answers is_eea). */
    public static synchronized void setEea(boolean value) {
        eea = value;
    }

    /** The game's default_login_playnow sent with init (1: first login is a guest login). */
    public static synchronized void setDefaultLoginPlaynow(int value) {
        defaultLoginPlaynow = value;
    }

    /** Everything the server holds, as JSON (for runs and tests reading the server state back). */
    public static synchronized String dump() {
        return new Gson().toJson(store);
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String method = ex.getRequestMethod();
            if (path.startsWith("pay/web/") && method.equals("GET")) {
                synchronized (AccountServer.class) {
                    body = store.payPage(path.substring("pay/web/".length()));
                }
                code = body == null ? 404 : 200;
                type = "text/html; charset=utf-8";
                if (body == null) {
                    body = "no such order";
                }
            } else {
                Map<String, String> params = new HashMap<>();
                Map<String, String> nested = new HashMap<>();
                if (method.equals("GET") || method.equals("DELETE")) {
                    parseQuery(ex.getRequestURI().getRawQuery(), params);
                } else {
                    parseJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params, nested);
                }
                Object[] answer;
                synchronized (AccountServer.class) {
                    answer = route(method, path, params, nested);
                }
                code = (Integer) answer[0];
                body = (String) answer[1];
                if (code != 200) {
                    type = "text/plain; charset=utf-8";
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            type = "text/plain; charset=utf-8";
            body = "server error: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Returns {http code, body}. */
    private static Object[] route(String method, String path, Map<String, String> p, Map<String, String> nested) {
        String[] seg = path.split("/");
        boolean get = method.equals("GET"), post = method.equals("POST"), del = method.equals("DELETE");
        boolean put = method.equals("PUT");
        Route r;
        if (path.equals("consents") && (get || post)) {
            r = get ? store::consentGet : q -> store.consentPost(q, nested.get("consent_detail"));
        } else if (path.equals("devices") && post) {
            r = store::device;
        } else if (path.equals("events") && post) {
            r = store::event;
        } else if (path.equals("auth/guest-login") && post) {
            r = store::guestLogin;
        } else if (path.equals("auth/login") && post) {
            r = store::accountLogin;
        } else if (path.equals("users") && post) {
            r = store::register;
        } else if (path.equals("auth/social-login") && post) {
            r = store::socialLogin;
        } else if (path.equals("auth/refresh-token") && post) {
            r = q -> store.asUser(q, store::refresh);
        } else if (path.equals("users/forgot-password") && post) {
            r = store::forgotPassword;
        } else if (path.equals("users/me") && (get || post || put || del)) {
            r = q -> store.asUser(q, get ? store::profile : del ? store::deleteUser : store::updateUser);
        } else if (path.equals("users/me/password") && (post || put)) {
            r = q -> store.asUser(q, store::updateUser);
        } else if (path.equals("users/me/bind-official") && post) {
            r = q -> store.asUser(q, store::bindOfficial);
        } else if (seg.length == 4 && path.startsWith("users/me/connect/") && post) {
            r = q -> store.asUser(q, (u, x) -> store.connect(u, x, seg[3]));
        } else if (path.equals("roles") && post) {
            r = q -> store.role(q, q.get("role_id"), false);
        } else if (seg.length == 2 && seg[0].equals("roles") && post) {
            r = q -> store.role(q, seg[1], true);
        } else if (path.equals("transactions") && post) {
            r = store::createTransaction;
        } else if (seg.length == 2 && seg[0].equals("transactions") && post) {
            r = q -> store.reportTransaction(q, seg[1]);
        } else if (isKnownPath(path)) {
            return new Object[]{405, "method not allowed"};
        } else {
            return new Object[]{404, "not found"};
        }
        String secret = store.secretOf(p.get("app_key"));
        if (secret == null) {
            return new Object[]{200, reply(0, "unknown app_key", null)};
        }
        if (!SdkTools.generateSign(new HashMap<String, Object>(p), secret).equals(p.get("sign"))) {
            return new Object[]{200, reply(0, "invalid sign", null)};
        }
        return new Object[]{200, r.answer(p)};
    }

    private static boolean isKnownPath(String path) {
        return path.matches("consents|devices|events|auth/.+|users(/.*)?|roles(/[^/]+)?|transactions(/[^/]+)?");
    }

    interface Route {
        String answer(Map<String, String> params);
    }

    static String reply(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        if (data != null) {
            m.put("data", data);
        } else if (status != 1) {
            // A refusal carries an empty data object: the SDK reads data before it checks status.
            m.put("data", new LinkedHashMap<>());
        }
        return new Gson().toJson(m);
    }

    private static void parseQuery(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseJson(String text, Map<String, String> scalars, Map<String, String> nested) {
        if (text.trim().isEmpty()) {
            return;
        }
        JsonElement root = JsonParser.parseString(text);
        if (!root.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                scalars.put(e.getKey(), e.getValue().getAsString());
            } else if (!e.getValue().isJsonNull()) {
                nested.put(e.getKey(), e.getValue().toString());
            }
        }
    }
}
