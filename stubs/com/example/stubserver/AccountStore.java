/*
 * Stand-in for the part I account/payment server's data (see AccountServer, which routes the
 * requests here): apps, devices, consents, users, tokens, roles, transactions and events, all in
 * memory. Each method answers one request from this state in the JSON the SDK's models read.
 */
package com.example.stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class AccountStore {

    private static final long TOKEN_LIFETIME_MS = 30L * 24 * 3600 * 1000;
    private static final String TOKEN_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    static class App {
        String secret;
        Map<String, String> eventTokens = new LinkedHashMap<>();
    }

    static class Device {
        String platformId, mmpId, advertiseId, brand, model, osVersion, installReferrer, fcmToken;
    }

    static class Consent {
        String id, given, version, detail;
    }

    static class User {
        String userId, name, username, email, password, guestDevice;
        int isPlaynow;
        Map<String, String> socials = new LinkedHashMap<>();
    }

    static class Token {
        String userId;
        long expiresAt;
    }

    static class Role {
        String userId, roleId, roleName, level, serverId, serverName, additional;
        int selectCount;
    }

    static class Transaction {
        String orderId, gameOrderId, userId, productId, serverId, customerId, customerName, extra;
        int feedbackType;
        String feedbackUrl, status = "created", playOrderId, amount, currency, purchaseToken;
    }

    Map<String, App> apps = new LinkedHashMap<>();
    Map<String, Device> devices = new LinkedHashMap<>();          // by device_id sent at init
    Map<String, Consent> consents = new LinkedHashMap<>();        // by device_id
    Map<String, User> users = new LinkedHashMap<>();              // by user_id
    Map<String, Token> tokens = new LinkedHashMap<>();            // by access token
    Map<String, Role> roles = new LinkedHashMap<>();              // by user_id/role_id
    Map<String, Transaction> transactions = new LinkedHashMap<>(); // by game_order_id
    List<Map<String, String>> events = new ArrayList<>();
    List<String> outbox = new ArrayList<>();
    int counter = 1000;

    AccountStore() {
        App app = new App();
        app.secret = AccountServer.SECRET_KEY;
        // Event tokens are drawn anew for each store, so they change on every server start and
        // after AccountServer.stop, which replaces the store.
        SecureRandom rnd = new SecureRandom();
        for (String name : new String[]{"activate", "login_complete", "purchase", "tutorial_complete", "AchieveLevel_40"}) {
            StringBuilder token = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                token.append(TOKEN_CHARS.charAt(rnd.nextInt(TOKEN_CHARS.length())));
            }
            app.eventTokens.put(name, token.toString());
        }
        apps.put(AccountServer.APP_KEY, app);
    }

    String secretOf(String appKey) {
        App app = appKey == null ? null : apps.get(appKey);
        return app == null ? null : app.secret;
    }

    private static String ok(String message, Object data) {
        return AccountServer.reply(1, message, data);
    }

    private static String no(String message) {
        return AccountServer.reply(0, message, null);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String nextId(String prefix) {
        return prefix + (++counter);
    }

    // ---- consent and device ----

    String consentGet(Map<String, String> p) {
        Consent c = consents.get(String.valueOf(p.get("device_id")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", c == null ? null : c.id);
        data.put("is_eea", AccountServer.eea);
        return ok("ok", data);
    }

    String consentPost(Map<String, String> p, String detail) {
        String given = p.get("consent_given");
        if (!"1".equals(given) && !"0".equals(given)) {
            return no("consent_given must be 1 or 0");
        }
        Consent c = new Consent();
        c.id = nextId("C");
        c.given = given;
        c.version = p.get("consent_version");
        c.detail = detail;
        consents.put(String.valueOf(p.get("device_id")), c);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", c.id);
        data.put("consent_given", given);
        return ok("consent saved", data);
    }

    String device(Map<String, String> p) {
        String deviceId = p.get("device_id");
        if (empty(deviceId)) {
            return no("device_id required");
        }
        Device d = devices.get(deviceId);
        if (d == null) {
            d = new Device();
            d.platformId = nextId("D");
            devices.put(deviceId, d);
        }
        if (p.containsKey("mmp_id")) d.mmpId = p.get("mmp_id");
        if (p.containsKey("advertise_id")) d.advertiseId = p.get("advertise_id");
        if (p.containsKey("device_brand")) d.brand = p.get("device_brand");
        if (p.containsKey("device_model")) d.model = p.get("device_model");
        if (p.containsKey("os_version")) d.osVersion = p.get("os_version");
        if (p.containsKey("install_referrer")) d.installReferrer = p.get("install_referrer");
        if (p.containsKey("fcm_token")) d.fcmToken = p.get("fcm_token");
        List<Map<String, String>> events = new ArrayList<>();
        for (Map.Entry<String, String> e : apps.get(p.get("app_key")).eventTokens.entrySet()) {
            Map<String, String> ev = new LinkedHashMap<>();
            ev.put("name", e.getKey());
            ev.put("token", e.getValue());
            events.add(ev);
        }
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("default_login_playnow", AccountServer.defaultLoginPlaynow);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("device_id", d.platformId);
        data.put("in_app_events", events);
        data.put("game", game);
        return ok("device registered", data);
    }

    String event(Map<String, String> p) {
        if (empty(p.get("name"))) {
            return no("name required");
        }
        Map<String, String> ev = new LinkedHashMap<>();
        ev.put("device_id", p.get("device_id"));
        ev.put("name", p.get("name"));
        ev.put("token", apps.get(p.get("app_key")).eventTokens.get(p.get("name")));
        events.add(ev);
        return ok("event recorded", ev);
    }

    // ---- login ----

    private String login(User u, String message) {
        Token t = new Token();
        t.userId = u.userId;
        t.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        String access = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, t);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", u.userId);
        data.put("access_token", access);
        data.put("name", u.name);
        data.put("username", u.username);
        data.put("email", u.email);
        data.put("is_playnow", u.isPlaynow);
        return ok(message, data);
    }

    private User newUser(String name) {
        User u = new User();
        u.userId = nextId("");
        u.name = name;
        u.username = "";
        u.email = "";
        users.put(u.userId, u);
        return u;
    }

    interface UserAnswer {
        String answer(User u, Map<String, String> p);
    }

    /** Answers for the user of the request's access_token; an unknown or expired token is refused. */
    String asUser(Map<String, String> p, UserAnswer answer) {
        Token t = p.get("access_token") == null ? null : tokens.get(p.get("access_token"));
        User u = t == null || t.expiresAt < System.currentTimeMillis() ? null : users.get(t.userId);
        return u == null ? no("token invalid or expired, please log in") : answer.answer(u, p);
    }

    private User byLogin(String name) {
        for (User u : users.values()) {
            if (!empty(name) && (name.equals(u.username) || name.equalsIgnoreCase(u.email))) {
                return u;
            }
        }
        return null;
    }

    String guestLogin(Map<String, String> p) {
        String platformId = p.get("device_id");
        boolean known = false;
        for (Device d : devices.values()) {
            known |= d.platformId.equals(platformId);
        }
        if (!known) {
            return no("unknown device, init first");
        }
        for (User u : users.values()) {
            if (platformId.equals(u.guestDevice)) {
                return login(u, "guest login");
            }
        }
        User u = newUser("Guest " + (counter + 1));
        u.guestDevice = platformId;
        u.isPlaynow = 1;
        return login(u, "guest login");
    }

    String accountLogin(Map<String, String> p) {
        User u = byLogin(p.get("name"));
        if (u == null || u.password == null || !u.password.equals(p.get("password"))) {
            return no("wrong username or password");
        }
        return login(u, "login");
    }

    String register(Map<String, String> p) {
        String name = p.get("name"), email = p.get("email"), password = p.get("password");
        if (empty(name) || empty(password) || empty(email) || !email.contains("@")) {
            return no("name, a valid email and password are required");
        }
        if (byLogin(name) != null || byLogin(email) != null) {
            return no("name or email already registered");
        }
        User u = newUser(name);
        u.username = name;
        u.email = email;
        u.password = password;
        return login(u, "registered");
    }

    String socialLogin(Map<String, String> p) {
        String provider = p.get("provider"), openId = p.get("open_id");
        if (!"google".equals(provider) && !"facebook".equals(provider)) {
            return no("provider must be google or facebook");
        }
        // The access_token only has to be non-empty and is never checked with Google or Facebook,
        // so any open_id logs in or creates a user.
        if (empty(openId) || empty(p.get("access_token"))) {
            return no("open_id and access_token required");
        }
        for (User u : users.values()) {
            if (openId.equals(u.socials.get(provider))) {
                return login(u, provider + " login");
            }
        }
        User u = newUser(provider + " user");
        u.socials.put(provider, openId);
        return login(u, provider + " login");
    }

    String refresh(User u, Map<String, String> p) {
        tokens.remove(p.get("access_token"));
        return login(u, "token refreshed");
    }

    String forgotPassword(Map<String, String> p) {
        User u = byLogin(p.get("email"));
        if (u == null || empty(u.email)) {
            return no("no account with this email");
        }
        // No mail is sent: the reset note is only appended to outbox, which AccountServer.dump
        // shows, even though the reply says a mail went out.
        outbox.add(u.email + ": password reset for " + u.username);
        return ok("a reset mail was sent to " + u.email, null);
    }

    // ---- the logged-in user ----

    private Map<String, Object> userData(User u) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", u.userId);
        user.put("name", u.name);
        user.put("username", u.username);
        user.put("email", u.email);
        user.put("is_playnow", u.isPlaynow);
        user.put("providers", new ArrayList<>(u.socials.keySet()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user);
        return data;
    }

    String profile(User u, Map<String, String> p) {
        return ok("ok", userData(u));
    }

    String updateUser(User u, Map<String, String> p) {
        if (p.containsKey("password") || p.containsKey("current_password")) {
            if (u.password == null) {
                return no("this account has no password, bind an account first");
            }
            if (!u.password.equals(p.get("current_password"))) {
                return no("current password is wrong");
            }
            if (empty(p.get("password"))) {
                return no("new password required");
            }
            u.password = p.get("password");
            return ok("password changed", userData(u));
        }
        String name = p.get("name"), email = p.get("email");
        if (empty(name)) {
            return no("name required");
        }
        if (!empty(email)) {
            User other = byLogin(email);
            if (!email.contains("@") || (other != null && other != u)) {
                return no("email invalid or already used");
            }
            u.email = email;
        }
        u.name = name;
        return ok("profile updated", userData(u));
    }

    String deleteUser(User u, Map<String, String> p) {
        users.remove(u.userId);
        tokens.values().removeIf(t -> t.userId.equals(u.userId));
        roles.values().removeIf(r -> u.userId.equals(r.userId));
        return ok("account deleted", null);
    }

    String bindOfficial(User u, Map<String, String> p) {
        String username = p.get("username"), password = p.get("password");
        if (empty(username) || empty(password)) {
            return no("username and password required");
        }
        if (u.password != null) {
            return no("this account already has a username");
        }
        if (byLogin(username) != null) {
            return no("username already taken");
        }
        u.username = username;
        u.password = password;
        u.isPlaynow = 0;
        return ok("account bound", userData(u));
    }

    String connect(User u, Map<String, String> p, String provider) {
        String openId = p.get("open_id");
        if (!"google".equals(provider) && !"facebook".equals(provider)) {
            return no("provider must be google or facebook");
        }
        if (empty(openId)) {
            return no("open_id required");
        }
        for (User other : users.values()) {
            if (other != u && openId.equals(other.socials.get(provider))) {
                return no("this " + provider + " account is linked to another user");
            }
        }
        u.socials.put(provider, openId);
        if (empty(u.email) && !empty(p.get("email"))) {
            u.email = p.get("email");
        }
        u.isPlaynow = 0;
        return ok(provider + " linked", userData(u));
    }

    // ---- roles and transactions ----

    String role(Map<String, String> p, String roleId, boolean select) {
        String userId = p.get("user_id");
        if (empty(userId) || !users.containsKey(userId)) {
            return no("unknown user_id");
        }
        if (empty(roleId)) {
            return no("role_id required");
        }
        Role r = roles.get(userId + "/" + roleId);
        if (r == null) {
            r = new Role();
            r.userId = userId;
            r.roleId = roleId;
            roles.put(userId + "/" + roleId, r);
        }
        r.roleName = p.get("role_name");
        r.level = p.get("level");
        r.serverId = p.get("server_id");
        r.serverName = p.get("server_name");
        if (p.containsKey("additional_parameter")) r.additional = p.get("additional_parameter");
        if (select) r.selectCount++;
        return ok(select ? "role selected" : "role saved", r);
    }

    String createTransaction(Map<String, String> p) {
        String userId = p.get("user_id"), productId = p.get("product_id"), gameOrderId = p.get("game_order_id");
        if (empty(userId) || !users.containsKey(userId)) {
            return no("unknown user_id");
        }
        if (empty(productId) || empty(gameOrderId)) {
            return no("product_id and game_order_id required");
        }
        Transaction old = transactions.get(gameOrderId);
        if (old != null && ("paid".equals(old.status) || "pending".equals(old.status))) {
            return no("order " + gameOrderId + " is already " + old.status);
        }
        Transaction t = new Transaction();
        t.orderId = nextId("T");
        t.gameOrderId = gameOrderId;
        t.userId = userId;
        t.productId = productId;
        t.serverId = p.get("server_id");
        t.customerId = p.get("customer_id");
        t.customerName = p.get("customer_name");
        t.extra = p.get("extra_param");
        boolean web = productId.contains("web"), choice = productId.contains("select");
        t.feedbackType = web ? 1 : choice ? 2 : 0;
        t.feedbackUrl = web || choice ? AccountServer.BASE_URL + "pay/web/" + t.orderId : "";
        transactions.put(gameOrderId, t);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", t.orderId);
        data.put("game_order_id", t.gameOrderId);
        data.put("product_id", t.productId);
        data.put("feedback_type", t.feedbackType);
        data.put("feedback_url", t.feedbackUrl);
        return ok("order created", data);
    }

    String reportTransaction(Map<String, String> p, String gameOrderId) {
        Transaction t = transactions.get(gameOrderId);
        if (t == null) {
            return no("unknown order " + gameOrderId);
        }
        String status = p.get("status");
        if ("4".equals(status)) {
            if ("paid".equals(t.status)) {
                return no("order already paid");
            }
            t.status = "cancelled";
            return ok("order cancelled", null);
        }
        if (!"1".equals(status) && !"2".equals(status)) {
            return no("unknown status " + status);
        }
        String token = p.get("purchase_token");
        if (empty(token)) {
            return no("purchase_token required");
        }
        // The token is never checked with Google Play: a report only needs a non-empty
        // purchase_token that no other order holds, so status "1" marks the order paid.
        for (Transaction other : transactions.values()) {
            if (other != t && token.equals(other.purchaseToken)) {
                return no("purchase_token already used by another order");
            }
        }
        if ("paid".equals(t.status)) {
            return token.equals(t.purchaseToken) ? ok("order already paid", null) : no("order already paid");
        }
        t.status = "1".equals(status) ? "paid" : "pending";
        t.playOrderId = p.get("order_id");
        t.amount = p.get("amount");
        t.currency = p.get("currency");
        t.purchaseToken = token;
        return ok("order " + t.status, null);
    }

    /**
     * The page only shows the order and takes no payment; an order leaves "created" only through
     * reportTransaction.
     */
    String payPage(String orderId) {
        for (Transaction t : transactions.values()) {
            if (t.orderId.equals(orderId)) {
                return "<html><body><h2>Order " + t.orderId + "</h2><p>Product: " + t.productId
                        + "</p><p>Game order: " + t.gameOrderId + "</p><p>Status: " + t.status + "</p></body></html>";
            }
        }
        return null;
    }
}
