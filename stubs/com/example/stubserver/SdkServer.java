/*
 * Stands in for the part L SDK server (the one at string config_formal_dn). A real loopback HTTP
 * server (com.sun.net.httpserver, 127.0.0.1:18321, any path): it decrypts the x-request type and
 * the body with CryptoUtil's rule, keeps devices, accounts, tokens, roles, orders and codes in
 * memory, answers every type from that state and encrypts the reply with the Jks-Wq key and the
 * body-iv. Also takes the plain event reports of DataSubmitter (form field data = Base64 JSON, path
 * .../pointBase) and serves a plain solid-colour PNG for each image URL it hands out (/img/NAME.png).
 */
package com.example.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class SdkServer {

    public static final int PORT = 18321;

    private static HttpServer server;
    private static final Gson gson = new Gson();
    private static final Random random = new Random();

    static class Account {
        String userId, account, password = "", title = "", email = "", phone = "", google = "", facebook = "", device = "";
        boolean guest;
    }

    static class Order {
        String platformOrder, userId, productId, cpOrderId, status = "created", signature = "", purchaseToken = "";
        long time;
    }

    static final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    static final Map<String, Account> accounts = new LinkedHashMap<>();
    /** token -> {user id, expiry in seconds} */
    static final Map<String, String[]> tokens = new HashMap<>();
    static final Map<String, Map<String, String>> roles = new LinkedHashMap<>();
    static final Map<String, Order> orders = new LinkedHashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final List<Map<String, String>> events = new ArrayList<>();
    static final List<Map<String, String>> errors = new ArrayList<>();
    /** DataSubmitter's reports: {table, tag, field} as posted. */
    static final List<JsonObject> reports = new ArrayList<>();
    /** The image each /img/NAME.png URL shows: one solid colour. */
    static final Map<String, Integer> IMAGES = Map.of("comment_bg", 0x4A90D9, "star_high", 0xF5B800,
            "star_low", 0x8D6E63, "notice", 0x43A047);
    static final String IMG = "http://127.0.0.1:" + PORT + "/img/";
    /** The login reply's rank: 1 shows the app guide after login. */
    static int loginRank = 0;
    /** The game's configuration that sdk_init and product_list hand out; a run may change it. */
    static final JsonObject config = defaultConfig();
    static final long TOKEN_LIFETIME_SECONDS = 7 * 24 * 3600;
    static int nextUser = 10000001;
    static int nextOrder = 1;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", SdkServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void stop() {
        HttpServer running;
        // stop waits for the handler thread, and a handler may be waiting for this class's lock
        synchronized (SdkServer.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** The last code sent by phone_code_send / email_code_send to this phone or email (also printed). */
    public static synchronized String lastCode(String target) {
        return codes.get(target);
    }

    public static synchronized JsonObject getConfig() {
        return config;
    }

    /**
     * Sets one answer for the rest of the run, as an operator configures the server: "rank" (the
     * login reply's guide flag) or a dotted path into the configuration that sdk_init hands out,
     * e.g. user_info.update.show or comment.details.region.
     */
    public static synchronized void set(String key, String value) {
        if ("rank".equals(key)) {
            loginRank = Integer.parseInt(value);
            return;
        }
        String[] path = key.split("\\.");
        JsonObject o = config;
        for (int i = 0; i < path.length - 1; i++) {
            o = o.getAsJsonObject(path[i]);
        }
        String last = path[path.length - 1];
        if (o.has(last) && o.get(last).isJsonPrimitive() && o.getAsJsonPrimitive(last).isNumber()) {
            o.addProperty(last, Double.valueOf(value).intValue());
        } else {
            o.addProperty(last, value);
        }
    }

    public static synchronized String state() {
        JsonObject s = new JsonObject();
        s.add("devices", gson.toJsonTree(devices));
        s.add("accounts", gson.toJsonTree(accounts));
        s.add("roles", gson.toJsonTree(roles));
        s.add("orders", gson.toJsonTree(orders));
        s.add("events", gson.toJsonTree(events));
        s.add("errors", gson.toJsonTree(errors));
        s.add("reports", gson.toJsonTree(reports));
        return s.toString();
    }

    private static JsonObject defaultConfig() {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("title", "http://127.0.0.1:" + PORT + "/service?");
        userInfo.addProperty("name", "http://127.0.0.1:" + PORT + "/privacy");
        userInfo.addProperty("note", "http://127.0.0.1:" + PORT + "/terms");
        JsonObject tags = new JsonObject();
        tags.addProperty("login", "adj_login");
        tags.addProperty("purchase", "adj_purchase");
        tags.addProperty("tutorial_complete", "adj_tutorial");
        userInfo.add("tags", tags);
        JsonObject extras = new JsonObject();
        extras.addProperty("login", "fb_login");
        extras.addProperty("purchase", "fb_purchase");
        userInfo.add("extras", extras);
        userInfo.add("items", gson.toJsonTree(new String[]{"1", "5", "10"}));
        userInfo.add("history", gson.toJsonTree(new String[]{"10", "50", "100"}));
        userInfo.add("entries", gson.toJsonTree(new String[]{"reward_unit_1"}));
        JsonObject update = new JsonObject();
        update.addProperty("show", 0);
        update.addProperty("force", 0);
        update.addProperty("note", IMG + "notice.png");
        update.addProperty("url", "http://127.0.0.1:" + PORT + "/app");
        userInfo.add("update", update);

        JsonObject details = new JsonObject();
        details.addProperty("category", "1");
        details.addProperty("team", "3");
        details.addProperty("assignee", "0");
        details.addProperty("total", 8);
        details.addProperty("region", "1");
        details.addProperty("rank", 0);
        details.addProperty("score", 1);
        details.addProperty("url", IMG + "star_high.png");
        details.addProperty("link", IMG + "comment_bg.png");
        details.addProperty("summary", "HIGHSTAR");
        details.addProperty("ref", IMG + "star_low.png");
        details.addProperty("memo", "LOWSTAR");
        details.addProperty("note", "Rate us");
        details.addProperty("title", "http://127.0.0.1:" + PORT + "/share");
        JsonObject comment = new JsonObject();
        comment.addProperty("priority", 1);
        comment.addProperty("status", "1");
        comment.add("details", details);

        JsonArray items = new JsonArray();
        // a third entry "web" marks a product paid on the server's charge page instead of Play
        String[][] products = {{"gem_100", "0.99", ""}, {"gem_500", "4.99", ""}, {"gem_web", "9.99", "web"}};
        for (String[] p : products) {
            JsonObject item = new JsonObject();
            item.addProperty("key", p[0]);
            item.addProperty("label", p[1]);
            item.addProperty("icon", "");
            item.addProperty("value", p[1]);
            item.addProperty("pay", p[2]);
            items.add(item);
        }
        JsonObject productList = new JsonObject();
        productList.add("items", items);

        JsonObject cfg = new JsonObject();
        cfg.add("user_info", userInfo);
        cfg.add("comment", comment);
        cfg.add("products", productList);
        cfg.add("activity", new JsonObject());
        return cfg;
    }

    // ---- transport ----

    private static void handle(HttpExchange ex) {
        try {
            if ("GET".equals(ex.getRequestMethod()) && ex.getRequestURI().getPath().startsWith("/pay/")) {
                // the charge page of a web-paid order; its button calls the page's payClose bridge
                send(ex, 200, "<html><body><p>Order " + ex.getRequestURI().getPath().substring(5)
                        + "</p><button onclick=\"local_obj.payClose()\">Close</button></body></html>");
                return;
            }
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/img/")) {
                Integer colour = IMAGES.get(path.substring(5).replace(".png", ""));
                if (colour == null) {
                    send(ex, 404, "no image");
                    return;
                }
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                for (int i = 0; i < 64 * 64; i++) {
                    img.setRGB(i % 64, i / 64, colour);
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                ex.sendResponseHeaders(200, png.size());
                try (OutputStream os = ex.getResponseBody()) {
                    png.writeTo(os);
                }
                return;
            }
            if (path.endsWith("/pointBase")) {
                // DataSubmitter: "data=" + URL-encoded Base64 of the JSON report, not encrypted
                String form = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                String base64 = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
                JsonObject report = gson.fromJson(new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8), JsonObject.class);
                synchronized (SdkServer.class) {
                    reports.add(report);
                }
                send(ex, 200, reply(1, "ok").toString());
                return;
            }
            String reqDes = ex.getRequestHeaders().getFirst("req-des");
            String bodyIv = ex.getRequestHeaders().getFirst("body-iv");
            String jksWq = ex.getRequestHeaders().getFirst("Jks-Wq");
            String type = CryptoUtil.decrypt(ex.getRequestHeaders().getFirst("request-req-des"),
                    ex.getRequestHeaders().getFirst("request-iv"), ex.getRequestHeaders().getFirst("x-request"));
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> data = gson.fromJson(body, new TypeToken<Map<String, String>>() { }.getType());
            String plain = data == null ? null : CryptoUtil.decrypt(reqDes, bodyIv, data.get("data"));
            if (type == null || plain == null) {
                send(ex, 400, "bad request");
                return;
            }
            Map<String, String> params = gson.fromJson(plain, new TypeToken<Map<String, String>>() { }.getType());
            String reply;
            synchronized (SdkServer.class) {
                reply = answer(type, params == null ? new HashMap<>() : params).toString();
            }
            send(ex, 200, CryptoUtil.encrypt(jksWq, bodyIv, reply));
        } catch (Throwable e) {
            try {
                send(ex, 500, String.valueOf(e));
            } catch (Exception ignored) {
            }
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- replies ----

    private static JsonObject reply(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject ok(String msg, Object data) {
        JsonObject r = reply(1, msg);
        if (data != null) {
            r.add("data", data instanceof JsonObject || data instanceof JsonArray ? (com.google.gson.JsonElement) data : gson.toJsonTree(data));
        }
        return r;
    }

    /** A login reply in the shape of SessionState: sessionId, token, details (AccountDetails' field names). */
    private static JsonObject login(Account a, boolean isNew, int channel, String device) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long expiry = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS;
        tokens.put(token, new String[]{a.userId, String.valueOf(expiry)});
        if (device != null && !device.isEmpty()) {
            devices.computeIfAbsent(device, k -> new LinkedHashMap<>()).put("last_user", a.userId);
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", channel);
        d.addProperty("name", a.userId);
        d.addProperty("code", a.account);
        d.addProperty("title", a.title);
        d.addProperty("tag", token);
        d.addProperty("timestamp", expiry);
        d.addProperty("flags", isNew ? 1 : 0);
        d.addProperty("label", a.email);
        d.addProperty("level", a.guest ? 0 : 1);
        d.addProperty("summary", a.google);
        d.addProperty("note", a.facebook);
        d.addProperty("author", a.phone);
        d.addProperty("rank", loginRank);
        d.addProperty("index", 0);
        JsonObject r = reply(1, isNew ? "registered" : "logged in");
        r.addProperty("sessionId", 1);
        r.addProperty("token", token);
        r.add("details", d);
        return r;
    }

    private static JsonObject refuse(int code, String msg) {
        JsonObject r = reply(code, msg);
        r.addProperty("sessionId", code);
        return r;
    }

    private static Account newAccount(String account, String password, String device, boolean guest) {
        Account a = new Account();
        a.userId = String.valueOf(nextUser++);
        a.account = account == null || account.isEmpty() ? "guest" + a.userId : account;
        a.title = a.account;
        a.password = password == null ? "" : password;
        a.device = device == null ? "" : device;
        a.guest = guest;
        accounts.put(a.userId, a);
        return a;
    }

    /** The account a name stands for: its login name, user id or code. */
    private static Account find(String name) {
        for (Account a : accounts.values()) {
            if (a.account.equals(name) || a.userId.equals(name)) {
                return a;
            }
        }
        return null;
    }

    /** The account of a valid (unexpired) token. */
    private static Account user(Map<String, String> p) {
        String[] t = tokens.get(p.getOrDefault("token", ""));
        if (t == null || Long.parseLong(t[1]) < System.currentTimeMillis() / 1000) {
            return null;
        }
        return accounts.get(t[0]);
    }

    /** Keeps a new code for this phone or email (printed, and told by lastCode). */
    private static JsonObject sendCode(String target) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(target, code);
        System.out.println("[SdkServer] code for " + target + ": " + code);
        return ok("code sent", null);
    }

    /** Whether code is the one kept for target; a matching code is used up. */
    private static boolean takeCode(String target, String code) {
        if (target.isEmpty() || !code.equals(codes.get(target))) {
            return false;
        }
        codes.remove(target);
        return true;
    }

    private static JsonObject answer(String type, Map<String, String> p) {
        String device = p.getOrDefault("device_id", "");
        String pwd = p.getOrDefault("password", "");
        Account me = user(p);
        switch (type) {
            case "sdk_init": {
                JsonObject data = config.deepCopy();
                data.remove("activity");
                return ok("ok", data);
            }
            case "device_activate": {
                boolean first = !devices.containsKey(device) || !devices.get(device).containsKey("activated");
                Map<String, String> d = devices.computeIfAbsent(device, k -> new LinkedHashMap<>());
                d.put("activated", String.valueOf(System.currentTimeMillis() / 1000));
                d.put("adid", p.getOrDefault("adid", ""));
                d.put("google_adid", p.getOrDefault("google_adid", ""));
                JsonObject data = new JsonObject();
                data.addProperty("device_id", device);
                data.addProperty("first", first ? 1 : 0);
                return ok("activated", data);
            }
            case "device_login": {
                Map<String, String> d = devices.get(device);
                Account a = d == null ? null : accounts.get(d.get("last_user"));
                return a == null ? refuse(0, "no account on this device") : login(a, false, 0, device);
            }
            case "guest_login": {
                for (Account a : accounts.values()) {
                    if (a.guest && a.device.equals(device)) {
                        return login(a, false, 0, device);
                    }
                }
                return login(newAccount(null, "", device, true), true, 0, device);
            }
            case "token_login": {
                if (me == null || !me.userId.equals(p.get("user_id"))) {
                    return refuse(0, "session expired");
                }
                return login(me, false, 0, device);
            }
            case "account_login":
            case "code_login": {
                String name = "code_login".equals(type) ? p.getOrDefault("code", "") : p.getOrDefault("account", "");
                Account a = find(name);
                if (a == null) {
                    return refuse(2, "account not found");
                }
                if (a.password.isEmpty() || !a.password.equals(pwd)) {
                    return refuse(3, "wrong password");
                }
                return login(a, false, 0, device);
            }
            case "account_register": {
                String name = p.getOrDefault("account", "");
                if (name.isEmpty() || pwd.isEmpty()) {
                    return refuse(3, "account and password are required");
                }
                if (find(name) != null) {
                    return refuse(2, "account already exists");
                }
                return login(newAccount(name, pwd, device, false), true, 0, device);
            }
            case "phone_code_send": {
                String phone = p.getOrDefault("phone", "");
                if (phone.isEmpty()) {
                    return reply(3, "phone is required");
                }
                return sendCode(phone);
            }
            case "phone_login": {
                String phone = p.getOrDefault("phone", "");
                if (!takeCode(phone, p.getOrDefault("code", ""))) {
                    return refuse(3, "wrong code");
                }
                for (Account a : accounts.values()) {
                    if (a.phone.equals(phone)) {
                        return login(a, false, 0, device);
                    }
                }
                Account a = newAccount(phone, "", device, false);
                a.phone = phone;
                return login(a, true, 0, device);
            }
            case "google_login":
            case "facebook_login": {
                boolean google = "google_login".equals(type);
                String id = p.getOrDefault(google ? "google_id" : "fb_id", "");
                if (id.isEmpty()) {
                    return refuse(3, "no account id");
                }
                for (Account a : accounts.values()) {
                    if (id.equals(google ? a.google : a.facebook)) {
                        return login(a, false, google ? 1 : 2, device);
                    }
                }
                Account a = newAccount(null, google ? "" : pwd, device, false);
                a.title = p.getOrDefault(google ? "user_name" : "fb_name", a.title);
                if (google) {
                    a.google = id;
                    a.email = p.getOrDefault("email", "");
                } else {
                    a.facebook = id;
                }
                return login(a, true, google ? 1 : 2, device);
            }
            default:
                break;
        }
        // everything below needs a logged-in user (except reports)
        switch (type) {
            case "event_report":
                events.add(p);
                return ok("ok", null);
            case "error_report":
                errors.add(p);
                return ok("ok", null);
            case "push_token":
                devices.computeIfAbsent(device, k -> new LinkedHashMap<>()).put("push_token", p.getOrDefault("push_token", ""));
                return ok("ok", null);
            default:
                break;
        }
        if (me == null) {
            return reply(401, "not logged in");
        }
        switch (type) {
            case "bind_google":
            case "bind_facebook": {
                boolean google = "bind_google".equals(type);
                String id = p.getOrDefault(google ? "google_id" : "fb_id", "");
                for (Account a : accounts.values()) {
                    if (a != me && id.equals(google ? a.google : a.facebook)) {
                        return reply(2, "already bound to another account");
                    }
                }
                if (id.isEmpty()) {
                    return reply(3, "no account id");
                }
                if (google) {
                    me.google = id;
                } else {
                    me.facebook = id;
                }
                me.guest = false;
                return ok("bound", null);
            }
            case "check_bind": {
                JsonObject data = new JsonObject();
                data.addProperty("google", me.google.isEmpty() ? 0 : 1);
                data.addProperty("facebook", me.facebook.isEmpty() ? 0 : 1);
                return ok(me.google.isEmpty() && me.facebook.isEmpty() ? "not bound" : "bound", data);
            }
            case "change_password": {
                String newPwd = p.getOrDefault("new_password", "");
                if (newPwd.isEmpty()) {
                    return reply(3, "new password is required");
                }
                if (!me.password.equals(p.getOrDefault("old_password", ""))) {
                    return reply(2, "old password does not match");
                }
                me.password = newPwd;
                me.guest = false;
                return ok("password changed", null);
            }
            case "email_code_send": {
                String email = p.getOrDefault("email", "");
                if (!email.contains("@")) {
                    return reply(3, "invalid email");
                }
                return sendCode(email);
            }
            case "email_bind": {
                String email = p.getOrDefault("email", "");
                if (!takeCode(email, p.getOrDefault("code", ""))) {
                    return reply(2, "wrong code");
                }
                me.email = email;
                return ok("email bound", null);
            }
            case "refund_info": {
                JsonArray list = new JsonArray();
                for (Order o : orders.values()) {
                    if (o.userId.equals(me.userId) && "refunded".equals(o.status)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("order_id", o.platformOrder);
                        item.addProperty("product_id", o.productId);
                        item.addProperty("amount", productPrice(o.productId));
                        item.addProperty("time", o.time);
                        list.add(item);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("content", list.size() == 0 ? "No refunded orders." : list.size() + " refunded order(s).");
                data.add("list", list);
                return ok("ok", data);
            }
            case "activity_info": {
                JsonObject scene = config.getAsJsonObject("activity").getAsJsonObject(p.getOrDefault("scene", "0"));
                JsonObject data = new JsonObject();
                data.addProperty("show", scene == null ? 0 : 1);
                data.addProperty("url", scene == null ? "" : scene.get("url").getAsString());
                return ok("ok", data);
            }
            case "product_list":
                return ok("ok", config.getAsJsonObject("products"));
            case "role_login":
            case "role_level": {
                String roleId = p.getOrDefault("role_id", "");
                Map<String, String> role = roles.computeIfAbsent(me.userId + ":" + roleId, k -> new LinkedHashMap<>());
                role.putAll(p);
                role.put(type + "_time", String.valueOf(System.currentTimeMillis() / 1000));
                return ok("ok", null);
            }
            case "order_create": {
                String productId = p.getOrDefault("product_id", "");
                if (productPrice(productId) == null) {
                    return reply(2, "unknown product " + productId);
                }
                Order o = new Order();
                o.platformOrder = "P" + System.currentTimeMillis() + (nextOrder++);
                o.userId = me.userId;
                o.productId = productId;
                o.cpOrderId = p.getOrDefault("cp_order_id", "");
                o.time = System.currentTimeMillis() / 1000;
                orders.put(o.platformOrder, o);
                JsonObject data = new JsonObject();
                data.addProperty("platform_order", o.platformOrder);
                data.addProperty("product_id", productId);
                if ("web".equals(product(productId).get("pay").getAsString())) {
                    data.addProperty("pay_url", "http://127.0.0.1:" + PORT + "/pay/" + o.platformOrder);
                }
                return ok("order created", data);
            }
            case "order_verify":
            case "order_sync": {
                Order o = orders.get(p.getOrDefault("platform_order", ""));
                if (o == null) {
                    return reply(2, "unknown order");
                }
                String token = p.getOrDefault("purchase_token", "");
                if (token.isEmpty() || p.getOrDefault("signature", "").isEmpty()) {
                    return reply(3, "no purchase");
                }
                if ("paid".equals(o.status) && !token.equals(o.purchaseToken)) {
                    return reply(4, "order already paid with another purchase");
                }
                o.status = "paid";
                o.purchaseToken = token;
                o.signature = p.get("signature");
                JsonObject data = new JsonObject();
                data.addProperty("platform_order", o.platformOrder);
                data.addProperty("status", o.status);
                return ok("paid", data);
            }
            case "ad_start": {
                Map<String, String> e = new LinkedHashMap<>(p);
                e.put("event_name", "ad_start");
                events.add(e);
                return ok("ok", null);
            }
            default:
                return reply(404, "unknown type " + type);
        }
    }

    private static String productPrice(String productId) {
        JsonObject item = product(productId);
        return item == null ? null : item.get("label").getAsString();
    }

    private static JsonObject product(String productId) {
        for (com.google.gson.JsonElement e : config.getAsJsonObject("products").getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
