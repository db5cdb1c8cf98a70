// Stand-in for the app's backend: a small HTTP server on a loopback port that answers the endpoints the app calls.
package com.wh.yuyabo.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;

/**
 * Answers with the envelope {code, msg, data} (success: code 0; pages: {total, pages, list}). Start data
 * (articles, courses, videos, banners, tenants, configs) comes from backend-data.json beside this class; what the
 * requests create or change is kept in memory. Tokens it issues are the only ones it accepts: a request whose
 * Authorization header carries another token gets code 401. Likewise an SMS code counts only where it was sent.
 *
 * Start: {@code java ... com.wh.yuyabo.stub.backend.BackendServer [port]} (or -Dbackend.port), default 18080.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    /** The host backend-data.json's image and media URLs name; answers give this server's base URL in its place. */
    private static final String DATA_BASE_URL = "http://backend.base.url/";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(1000);

    // In-memory state
    private final Map<String, String> accessTokens = new HashMap<>();   // access token -> user id
    private final Map<String, String> refreshTokens = new HashMap<>();  // refresh token -> user id
    private final Map<String, String> smsCodes = new HashMap<>();       // mobile -> the code last sent to it
    private final Map<String, JsonObject> profiles = new HashMap<>();   // user -> own profile (mobile, WeChat binding)
    private final Map<Long, JsonObject> feedback = new LinkedHashMap<>();
    private final JsonArray history = new JsonArray();
    private final JsonArray coinRecords = new JsonArray();
    private final Map<String, JsonObject> cashoutOrders = new LinkedHashMap<>();
    private final Map<Long, JsonObject> liveBooks = new LinkedHashMap<>();
    private final Set<String> claimedChests = new HashSet<>();
    private final Set<String> claimedMeals = new HashSet<>();                    // day:start-end of the meal periods rewarded
    private final Set<String> agreements = new HashSet<>();
    private final Map<String, JsonObject> rewardSessions = new HashMap<>();
    private final JsonArray telemetry = new JsonArray();
    private final Map<Long, JsonObject> deviceBindings = new LinkedHashMap<>();
    private final Set<String> rewardedDevices = new HashSet<>();
    private final JsonArray trackBatches = new JsonArray();
    private final java.util.List<String> monitoringLines = new java.util.ArrayList<>();
    private final Map<String, Integer> browseCounts = new HashMap<>();
    private final Map<String, JsonObject> measurements = new LinkedHashMap<>();  // message id -> measurement
    private final Map<String, Long> uploadTimestamps = new HashMap<>();          // user -> last allowed upload time
    private final Map<String, JsonObject> scaleArchives = new HashMap<>();       // user -> body profile
    private final Map<String, byte[]> packages = new HashMap<>();                // download path -> published app package
    private final Map<String, byte[]> objects = new HashMap<>();                 // /bucket/object key -> uploaded OSS object
    private final Map<String, JsonObject> tenantAuthorizations = new HashMap<>(); // user -> last tenant authorization
    private long coinBalance;
    private LocalDate lastCheckin;
    private int streak;
    private int todayClaims;
    private int todayRewardAds;

    public BackendServer(int port) throws IOException {
        this.data = loadData();
        this.coinBalance = this.data.getAsJsonObject("earn").get("startCoins").getAsLong();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    /** The base URL the app's setting api.base.url takes, e.g. http://127.0.0.1:18080/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
    }

    public void stop() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        BackendServer backend = start(port);
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("backend-data.json");
        if (in == null) {
            in = new java.io.FileInputStream(System.getProperty("backend.data", "stubs/com/wh/yuyabo/stub/backend/backend-data.json"));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("PUT".equals(exchange.getRequestMethod())) {
            // An OSS upload (its path is /bucket/object key): the object is kept, and its address then serves it.
            byte[] object = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                this.objects.put(path, object);
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        byte[] pack;
        byte[] object;
        synchronized (this) {
            pack = this.packages.get(path);
            object = this.objects.get(path);
        }
        if (pack != null || object != null) {
            // A published app package or an uploaded OSS object, served whole.
            exchange.getResponseHeaders().set("Content-Type", pack != null ? "application/vnd.android.package-archive"
                    : String.valueOf(java.net.URLConnection.guessContentTypeFromName(path)));
            byte[] whole = pack != null ? pack : object;
            exchange.sendResponseHeaders(200, whole.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(whole);
            }
            return;
        }
        if (path.startsWith("/pages/")) {
            // A tenant H5 page the app opens on this host: a plain page naming its path.
            byte[] page = ("<html><head><title>" + path + "</title></head><body><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        if (path.startsWith("/img/")) {
            // An image the data names: a plain solid square, its colour taken from its name.
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
            return;
        }
        Object result;
        try {
            synchronized (this) {
                result = route(exchange);
            }
        } catch (RuntimeException e) {
            result = fail(500, "server error: " + e);
        }
        byte[] body = this.gson.toJson(result).replace(DATA_BASE_URL, baseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = parseForm(exchange.getRequestURI().getRawQuery());
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = raw.startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : new JsonObject();
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(raw).forEach(body::addProperty);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String user = null;
        if (authorization != null) {
            user = this.accessTokens.get(authorization.replaceFirst("(?i)^Bearer\\s+", ""));
            if (user == null && !path.endsWith("/refresh-token")) {
                return fail(401, "token invalid or expired");
            }
        }
        String p = path.replaceFirst("^/app-api", "");
        switch (p) {
            // ---- config, banners, ads
            case "/qilin/app/system/appConfig/get":
                return ok(this.data.get("appConfig"));
            case "/qilin/app/system/web/no-token-list":
                return ok(this.data.get("noTokenHosts"));
            case "/qilin/app/system/version/check": {
                // The stored latest version against the version the app reports.
                JsonObject version = this.data.getAsJsonObject("appVersion").deepCopy();
                long current = Long.parseLong(q.getOrDefault("versionCode", "0"));
                version.addProperty("hadNewVersion", version.get("latestVersionCode").getAsLong() > current);
                return ok(version);
            }
            case "/system/config/get": {
                String key = q.getOrDefault("configKey", str(body, "configKey"));
                // With a tenantId it is that tenant's own config (backend-data.json's tenantConfigs).
                String tenantId = q.get("tenantId");
                JsonObject configs = tenantId == null ? this.data.getAsJsonObject("configs") : this.data.getAsJsonObject("tenantConfigs").getAsJsonObject(tenantId);
                if (configs == null || !configs.has(key)) {
                    return fail(404, "config not found: " + key);
                }
                JsonObject config = new JsonObject();
                config.addProperty("configKey", key);
                config.addProperty("configValue", configs.get(key).getAsString());
                config.addProperty("status", 0);
                return ok(config);
            }
            case "/promotion/banner/list-app":
            case "/promotion/banner/list": {
                JsonArray list = new JsonArray();
                for (JsonElement banner : this.data.getAsJsonArray("banners")) {
                    String position = q.get("position");
                    if (position == null || position.equals(banner.getAsJsonObject().get("position").getAsString())) {
                        list.add(banner);
                    }
                }
                return ok(list);
            }
            case "/ad-center/slot/get-config": {
                JsonObject slots = this.data.getAsJsonObject("adSlots");
                String code = q.get("slotCode");
                return code != null && slots.has(code) ? ok(slots.get(code)) : fail(404, "slot not found: " + code);
            }
            case "/product/spu/app/page":
                return ok(page(this.data.getAsJsonArray("products"), q));
            case "/product/supplement/page": {
                // The supplement list as ProductPage reads it: {items, total}.
                JsonObject found = page(this.data.getAsJsonArray("supplementProducts"), q);
                JsonObject result = new JsonObject();
                result.add("items", found.get("list"));
                result.add("total", found.get("total"));
                return ok(result);
            }

            // ---- sign-in and tokens
            case "/qilin/usercenter/center-user/send-sms-code": {
                // A new six-digit code for the number: a user reads it in this log line, a test through smsCode.
                String code = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000));
                this.smsCodes.put(str(body, "mobile"), code);
                System.out.println("Backend stand-in: SMS code " + code + " sent to " + str(body, "mobile"));
                return ok(true);
            }
            case "/qilin/usercenter/center-user/sms-login": {
                // The code sent to the mobile signs in the account that holds the mobile (a new account for a new one).
                String mobile = str(body, "mobile");
                return issued(mobile, str(body, "code")) ? signIn(mobile) : fail(1002030001, "verification code invalid");
            }
            case "/qilin/usercenter/center-user/bind-mobile": {
                // The code sent to the mobile binds it to the caller's account, unless another account holds it: the
                // caller's tokens, carrying the mobile.
                String mobile = str(body, "mobile");
                if (user == null) {
                    return fail(401, "token required");
                }
                if (!issued(mobile, str(body, "code"))) {
                    return fail(1002030001, "verification code invalid");
                }
                String holder = holder(mobile);
                if (holder != null && !user.equals(holder)) {
                    return fail(1002030005, "mobile bound to another account");
                }
                profile(user).addProperty("mobile", mobile);
                return ok(issueTokens(user));
            }
            case "/qilin/usercenter/center-user/wx-login": {
                // The WeChat code (as WXEntryActivity delivers it) buys the center tokens of its user.
                String code = str(body, "code");
                if (code == null || code.isBlank()) {
                    return fail(1002030002, "wechat code invalid");
                }
                // A WeChat user without a mobile (backend-data.json's wechatUsersWithoutMobile) binds one first (wx-bind-mobile).
                JsonObject own = this.profiles.get("wx-" + code);
                boolean bound = own != null && own.has("mobile");
                if (!bound && this.data.getAsJsonArray("wechatUsersWithoutMobile").contains(new JsonPrimitive(code))) {
                    return fail(1002000011, "mobile not bound");
                }
                // Any other WeChat user had a mobile from before: a number of its own, made from its id; but one listed in
                // wechatUsersSignedInWithoutMobile signs in without one (its withdraw has it bind one).
                if (!bound && !this.data.getAsJsonArray("wechatUsersSignedInWithoutMobile").contains(new JsonPrimitive(code))) {
                    profile("wx-" + code).addProperty("mobile", String.format("139%08d", numericId("wx-" + code) % 100_000_000L));
                }
                return ok(issueTokens("wx-" + code));
            }
            case "/qilin/usercenter/center-user/one-click-login": {
                // The one-click page's carrier token stands for the number the carrier verified (the verify SDK
                // stand-in's token carries it: jv-<number>-<id>); it signs in that number's account, as the SMS login does.
                String token = String.valueOf(str(body, "token"));
                return token.matches("jv-\\d{11}-.+") ? signIn(token.substring(3, 14)) : fail(1002030003, "one-click token invalid");
            }
            case "/qilin/usercenter/center-user/wx-bind-mobile": {
                // The pending WeChat user binds the mobile its SMS code was sent to, and gets its tokens.
                String code = str(body, "code");
                String mobile = str(body, "mobile");
                if (code == null || code.isBlank()) {
                    return fail(1002030002, "wechat code invalid");
                }
                if (!issued(mobile, str(body, "smsCode"))) {
                    return fail(1002030001, "verification code invalid");
                }
                profile("wx-" + code).addProperty("mobile", mobile);
                return ok(issueTokens("wx-" + code));
            }
            case "/qilin/usercenter/center-user/one-click-bind": {
                // Binds the carrier token's number to the pending bind session (the WeChat user of wx-login).
                String token = str(body, "token");
                String bindSession = str(body, "bindSessionId");
                if (token == null || token.isBlank() || bindSession == null || bindSession.isBlank()) {
                    return fail(1002030004, "one-click bind invalid");
                }
                return ok(issueTokens("wx-" + bindSession));
            }
            case "/member/auth/refresh-token":
            case "/system/center-user/refresh-token": {
                String refresh = q.getOrDefault("refreshToken", str(body, "refreshToken"));
                // The signed-in user's app auth code in the tenant of the tenant-id header buys its tokens there.
                if (user != null && appAuthCode(user, exchange.getRequestHeaders().getFirst("tenant-id")).equals(refresh)) {
                    return ok(issueTokens(user));
                }
                String owner = this.refreshTokens.remove(refresh);
                return owner == null ? fail(401, "refresh token invalid") : ok(issueTokens(owner));
            }
            case "/qilin/usercenter/tenant-user/get":
            case "/qilin/usercenter/center-user/sync-wx-info": {
                JsonObject profile = (user == null ? this.data.getAsJsonObject("profile") : profile(user)).deepCopy();
                profile.addProperty("id", user == null ? 0L : numericId(user));
                return ok(profile);
            }
            case "/qilin/usercenter/center-user/mobile-bind-wx":
                // The user binds the WeChat account of the code; its profile reads the binding back as its union id.
                if (user == null) {
                    return fail(401, "token required");
                }
                profile(user).addProperty("brivelixUnionid", "union-" + str(body, "code"));
                return ok(true);
            case "/qilin/usercenter/center-user/deactivate-v2": {
                // With checkSmsCode the code must be the one sent to the mobile; the account's tokens end with it.
                if (body.has("checkSmsCode") && body.get("checkSmsCode").getAsBoolean()
                        && !issued(str(body, "mobile"), str(body, "code"))) {
                    return fail(1002030001, "verification code invalid");
                }
                this.accessTokens.values().removeIf(java.util.function.Predicate.isEqual(user));
                return ok(true);
            }
            case "/qilin/usercenter/store/page": {
                // The stores whose name holds the keyword.
                String keyword = str(body, "keyword") == null ? "" : str(body, "keyword").trim();
                JsonArray stores = new JsonArray();
                for (JsonElement store : this.data.getAsJsonArray("stores")) {
                    if (String.valueOf(str(store.getAsJsonObject(), "name")).contains(keyword)) {
                        stores.add(store);
                    }
                }
                return ok(page(stores, jsonToMap(body)));
            }
            case "/qilin/usercenter/store/bind": {
                // A user binds one of the stores the search lists; the user's profile then names it.
                if (user == null) {
                    return fail(401, "token required");
                }
                for (JsonElement store : this.data.getAsJsonArray("stores")) {
                    if (String.valueOf(str(store.getAsJsonObject(), "id")).equals(str(body, "storeId"))) {
                        profile(user).add("storeId", store.getAsJsonObject().get("id"));
                        profile(user).add("storeAddress", store.getAsJsonObject().get("name"));
                        return ok(true);
                    }
                }
                return fail(1002050001, "store not found");
            }
            case "/qilin/usercenter/store/get": {
                // The store of the id as the search lists it, with its address and phone (storeDetails).
                String id = String.valueOf(q.get("id"));
                JsonObject details = this.data.getAsJsonObject("storeDetails").getAsJsonObject(id);
                for (JsonElement store : this.data.getAsJsonArray("stores")) {
                    if (details != null && str(store.getAsJsonObject(), "id").equals(id)) {
                        JsonObject found = store.getAsJsonObject().deepCopy();
                        details.entrySet().forEach(e -> found.add(e.getKey(), e.getValue()));
                        return ok(found);
                    }
                }
                return fail(1002050001, "store not found");
            }
            case "/qilin/usercenter/store/order-count":
            case "/qilin/usercenter/store/coupon-count": {
                // The caller's bound store's orders counted by status (<status>Count), or its coupons counted.
                if (user == null) {
                    return fail(401, "token required");
                }
                boolean orders = p.endsWith("/order-count");
                String storeId = str(profile(user), "storeId");
                JsonObject counts = new JsonObject();
                int count = 0;
                // A coupon has no status: only the count is answered for coupons.
                for (JsonElement item : this.data.getAsJsonArray(orders ? "storeOrders" : "storeCoupons")) {
                    JsonObject o = item.getAsJsonObject();
                    if (str(o, "storeId").equals(storeId)) {
                        String key = str(o, "status") + "Count";
                        counts.addProperty(key, counts.has(key) ? counts.get(key).getAsInt() + 1 : 1);
                        count++;
                    }
                }
                return orders ? ok(counts) : ok(count);
            }
            case "/qilin/usercenter/center-user/get-deactivate-asset":
                return ok(this.data.get("deactivateAssets"));
            case "/qilin/usercenter/center-user/tenant-list": {
                // Each tenant carries the signed-in user's credential in it (credentialInfo).
                JsonArray tenants = this.data.getAsJsonArray("tenants").deepCopy();
                for (JsonElement tenant : tenants) {
                    JsonObject credential = new JsonObject();
                    credential.addProperty("appAuthCode", user == null ? null : appAuthCode(user, str(tenant.getAsJsonObject(), "tenantId")));
                    tenant.getAsJsonObject().add("credentialInfo", credential);
                }
                return ok(tenants);
            }
            case "/qilin/usercenter/center-user/tenant-search": {
                // A tenant matches when its tenantId or id equals the keyword, or its name contains it.
                String keyword = q.getOrDefault("keyword", "").trim();
                JsonArray list = new JsonArray();
                for (JsonElement tenant : this.data.getAsJsonArray("tenants")) {
                    JsonObject t = tenant.getAsJsonObject();
                    if (!keyword.isEmpty() && (keyword.equals(str(t, "tenantId")) || keyword.equals(str(t, "id"))
                            || String.valueOf(str(t, "name")).contains(keyword))) {
                        list.add(t);
                    }
                }
                return ok(list);
            }
            case "/qilin/usercenter/center-user/tenant-auth": {
                // The user authorizes in one of the tenants; the last authorization of each user is kept.
                String tenantId = str(body, "tenantId");
                for (JsonElement tenant : this.data.getAsJsonArray("tenants")) {
                    if (String.valueOf(tenantId).equals(str(tenant.getAsJsonObject(), "tenantId"))) {
                        this.tenantAuthorizations.put(user, body);
                        return ok(true);
                    }
                }
                return fail(404, "tenant not found: " + tenantId);
            }
            case "/brivelixApp/common/getOssToken": {
                JsonObject token = new JsonObject();
                token.addProperty("accessKeyId", "stand-in");
                token.addProperty("accessKeySecret", "stand-in");
                token.addProperty("securityToken", UUID.randomUUID().toString());
                token.addProperty("expiration", String.valueOf(System.currentTimeMillis() + 3_600_000L));
                token.addProperty("bucket", "stand-in");
                token.addProperty("endpoint", baseUrl());
                return ok(token);
            }

            // ---- feedback
            case "/member/feedback/create": {
                long id = this.ids.incrementAndGet();
                JsonObject record = body.deepCopy();
                record.addProperty("id", id);
                record.addProperty("createTime", System.currentTimeMillis());
                // Not yet processed (the app reads status as a flag).
                record.addProperty("status", false);
                record.addProperty("allowEvaluation", true);
                this.feedback.put(id, record);
                return ok(id);
            }
            case "/member/feedback/page":
                return ok(page(values(this.feedback), q));
            case "/member/feedback/get": {
                JsonObject record = this.feedback.get(Long.parseLong(q.get("id")));
                return record == null ? fail(404, "feedback not found") : ok(record);
            }
            case "/member/feedback/evaluate": {
                JsonObject record = this.feedback.get(body.get("id").getAsLong());
                if (record == null) {
                    return fail(404, "feedback not found");
                }
                record.add("satisfactionEvaluation", body.get("satisfactionEvaluation"));
                record.addProperty("allowEvaluation", false);
                return ok(true);
            }

            // ---- content
            case "/qilin/promotion/article/get":
                return byId("articles", q.get("id"));
            case "/qilin/promotion/video/get":
                return byId("videos", q.get("id"));
            case "/qilin/promotion/course/get":
                return byId("courses", q.get("id"));
            case "/qilin/promotion/article/recommend-page": {
                // The other articles.
                JsonArray others = new JsonArray();
                for (JsonElement article : this.data.getAsJsonArray("articles")) {
                    if (!article.getAsJsonObject().get("id").getAsString().equals(q.get("articleId"))) {
                        others.add(article);
                    }
                }
                return ok(page(others, q));
            }
            case "/qilin/promotion/article/collection-page": {
                // The articles of the collection named, or of the article's collection.
                String collection = q.get("collectionId");
                if (collection == null) {
                    Object found = byId("articles", q.get("articleId"));
                    JsonElement article = ((JsonObject) found).get("data");
                    collection = article != null && article.getAsJsonObject().has("collectionId")
                            ? article.getAsJsonObject().get("collectionId").getAsString() : "";
                }
                JsonArray members = new JsonArray();
                for (JsonElement article : this.data.getAsJsonArray("articles")) {
                    JsonElement id = article.getAsJsonObject().get("collectionId");
                    if (id != null && id.getAsString().equals(collection)) {
                        members.add(article);
                    }
                }
                return ok(page(members, q));
            }
            case "/qilin/promotion/video/collection-page": {
                // The videos of the collection named.
                JsonArray members = new JsonArray();
                for (JsonElement video : this.data.getAsJsonArray("videos")) {
                    JsonElement id = video.getAsJsonObject().get("collectionId");
                    if (id != null && id.getAsString().equals(q.get("collectionId"))) {
                        members.add(video);
                    }
                }
                return ok(page(members, q));
            }
            case "/qilin/promotion/course/recommend-page":
                return ok(page(this.data.getAsJsonArray("courses"), q));
            case "/qilin/promotion/article/add-browse-count":
            case "/qilin/promotion/video/add-browse-count":
            case "/qilin/promotion/course/count": {
                String key = p + ":" + q.getOrDefault("id", q.get("courseId"));
                this.browseCounts.merge(key, 1, Integer::sum);
                return ok(this.browseCounts.get(key));
            }
            case "/qilin/promotion/video-his/progress":
                // The position (seconds) comes back in the video's progress field.
                saveProgress(this.data.getAsJsonArray("videos"), str(body, "videoId"), body.get("progress"));
                return ok(true);
            case "/qilin/promotion/course-video-his/progress":
                // The lesson's id comes as courseId; its position (seconds) comes back in the lesson's progress field.
                for (JsonElement course : this.data.getAsJsonArray("courses")) {
                    saveProgress(course.getAsJsonObject().getAsJsonArray("courseVideos"), str(body, "courseId"), body.get("progressPositionSecond"));
                }
                return ok(true);
            case "/qilin/promotion/browsing-history/create": {
                JsonObject entry = body.deepCopy();
                entry.addProperty("id", this.ids.incrementAndGet());
                entry.addProperty("createTime", System.currentTimeMillis());
                this.history.add(entry);
                return ok(true);
            }
            case "/qilin/promotion/browsing-history/all-page-v2": {
                // The entries with their content, typed as the list reads them (1 course, 2 article, 3 video);
                // they are recorded as 1 article, 2 video, 3 course.
                String[] kinds = {"articles", "videos", "courses"};
                String[] keys = {"article", "video", "course"};
                int[] listTypes = {2, 3, 1};
                JsonArray entries = new JsonArray();
                for (JsonElement element : this.history) {
                    JsonObject entry = element.getAsJsonObject();
                    int type = entry.has("type") ? entry.get("type").getAsInt() : 0;
                    for (JsonElement item : type < 1 || type > 3 ? new JsonArray() : this.data.getAsJsonArray(kinds[type - 1])) {
                        if (item.getAsJsonObject().get("id").getAsString().equals(str(entry, "contentId"))) {
                            JsonObject row = new JsonObject();
                            row.addProperty("type", listTypes[type - 1]);
                            row.add("contentId", item.getAsJsonObject().get("id"));
                            row.add(keys[type - 1], item);
                            entries.add(row);
                        }
                    }
                }
                return ok(page(entries, q));
            }
            case "/qilin/promotion/browsing-history/article-page":
                return ok(page(historyOf("1", "articles"), q));
            case "/qilin/promotion/browsing-history/video-page":
                return ok(page(historyOf("2", "videos"), q));
            case "/qilin/promotion/browsing-history/course-page":
                return ok(page(historyOf("3", "courses"), q));
            case "/qilin/promotion/content-favorite/article-page":
                return ok(page(favorites("articles"), q));
            case "/qilin/promotion/content-favorite/video-page":
                return ok(page(favorites("videos"), q));
            case "/qilin/promotion/content-favorite/course-page":
                return ok(page(favorites("courses"), q));
            case "/qilin/promotion/home/live-page":
                return ok(page(this.data.getAsJsonArray("homeLive"), jsonToMap(body)));
            case "/qilin/promotion/home/feed-tab-contents":
                // Every tab shows the start feed; an empty page ends the paging.
                return ok(page(this.data.getAsJsonArray("homeFeed"), q));
            case "/qilin/promotion/home/operation-config":
                return ok(this.data.get("homeOperation"));
            case "/qilin/promotion/life-page/search-keywords":
                return ok(this.data.get("searchKeywords"));
            case "/qilin/promotion/life-page/feed-search": {
                String keyword = q.getOrDefault("keyword", "");
                JsonArray found = new JsonArray();
                for (JsonElement item : this.data.getAsJsonArray("lifeFeed")) {
                    if (item.getAsJsonObject().get("contentName").getAsString().contains(keyword)) {
                        found.add(item);
                    }
                }
                return ok(page(found, q));
            }

            // ---- live booking
            case "/qilin/usercenter/center-user-live-book/create": {
                long id = this.ids.incrementAndGet();
                JsonObject book = body.deepCopy();
                book.addProperty("id", id);
                book.addProperty("status", 1);
                book.add("liveName", this.data.getAsJsonObject("live").get("liveName"));
                // The live starts tomorrow at 19:30 (epoch milliseconds, as the app reads it); the reservation list
                // shows it as the booking's time line.
                java.time.LocalDateTime start = LocalDate.now().plusDays(1).atTime(19, 30);
                book.addProperty("liveStartTime", start.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                book.addProperty("subtitle", "开播时间 " + start.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                this.liveBooks.put(id, book);
                return ok(book);
            }
            case "/qilin/usercenter/center-user-live-book/status": {
                JsonObject book = body.has("userLiveBookId") ? this.liveBooks.get(body.get("userLiveBookId").getAsLong()) : null;
                // Without a booking id (the live page's cancel) it is the user's open booking in the tenant.
                if (!body.has("userLiveBookId")) {
                    for (JsonObject open : this.liveBooks.values()) {
                        if (open.get("status").getAsInt() == 1 && java.util.Objects.equals(open.get("userId"), body.get("userId")) && java.util.Objects.equals(open.get("tenantId"), body.get("tenantId"))) {
                            book = open;
                        }
                    }
                }
                if (book == null) {
                    return ok(false);
                }
                if (body.has("status")) {
                    book.add("status", body.get("status"));
                }
                return ok(true);
            }
            case "/qilin/usercenter/center-user-live-book/page": {
                // Each tab of the reservations page asks for its status (1 to be aired, 2 aired, 3 cancelled).
                JsonArray books = new JsonArray();
                for (JsonObject book : this.liveBooks.values()) {
                    if (!body.has("status") || book.get("status").getAsInt() == body.get("status").getAsInt()) {
                        books.add(book);
                    }
                }
                return ok(page(books, jsonToMap(body)));
            }

            // ---- earn
            case "/qilin/earn/coin/wallet": {
                JsonObject wallet = new JsonObject();
                wallet.addProperty("coinBalance", this.coinBalance);
                wallet.addProperty("incomeBalanceCent", this.coinBalance / 100);
                wallet.addProperty("todayCoin", todayCoins());
                wallet.addProperty("canWithdraw", this.coinBalance >= 100);
                return ok(wallet);
            }
            case "/qilin/earn/coin/records":
                return ok(page(this.coinRecords, q));
            case "/qilin/earn/cashout/records":
            case "/qilin/earn/cashout/order/list":
                return ok(page(values(this.cashoutOrders), q));
            case "/qilin/earn/play/configv2": {
                // The earn tab is offered to a signed-in caller only.
                JsonObject config = this.data.getAsJsonObject("earn").getAsJsonObject("configv2").deepCopy();
                config.getAsJsonObject("bottomTab").addProperty("enabled", user != null);
                return ok(config);
            }
            case "/qilin/earn/play/tab/status":
            case "/qilin/earn/cashout/order/intercept-config":
                return ok(this.data.getAsJsonObject("earn").get(p.substring(p.lastIndexOf('/') + 1)));
            case "/qilin/earn/play/feature-config": {
                // The chest's remaining base claims follow today's claims.
                JsonObject features = this.data.getAsJsonObject("earn").getAsJsonObject("feature-config").deepCopy();
                int limit = this.data.getAsJsonObject("earn").get("treasureDailyLimit").getAsInt();
                features.getAsJsonObject("chestTask").addProperty("baseRewardTodayClaimCount", this.todayClaims);
                features.getAsJsonObject("chestTask").addProperty("baseRewardRemainingCount", limit - this.todayClaims);
                // A withdraw tier is available once the sign streak reaches its days.
                for (JsonElement tier : features.getAsJsonObject("welfareTask").getAsJsonArray("qualificationTiers")) {
                    int days = tier.getAsJsonObject().get("continuousSignDays").getAsInt();
                    tier.getAsJsonObject().addProperty("currentContinuousSignDays", this.streak);
                    tier.getAsJsonObject().addProperty("remainingSignDays", Math.max(0, days - this.streak));
                    tier.getAsJsonObject().addProperty("status", this.streak >= days ? "AVAILABLE" : "LOCKED");
                }
                // A meal period is completed once its reward video was rewarded today.
                for (JsonElement period : features.getAsJsonObject("mealTask").getAsJsonArray("participationPeriods")) {
                    JsonObject meal = period.getAsJsonObject();
                    meal.addProperty("completed", this.claimedMeals.contains(LocalDate.now() + ":" + str(meal, "startTime") + "-" + str(meal, "endTime")));
                }
                return ok(features);
            }
            case "/qilin/earn/play/user/info": {
                // The sign calendar of the current streak (days done, today's day not yet or done) and the
                // day's reward video count.
                JsonObject info = this.data.getAsJsonObject("earn").getAsJsonObject("userInfo").deepCopy();
                LocalDate today = LocalDate.now();
                boolean signedToday = today.equals(this.lastCheckin);
                int streakNow = signedToday || today.minusDays(1).equals(this.lastCheckin) ? this.streak : 0;
                JsonArray coins = this.data.getAsJsonObject("earn").getAsJsonArray("signCoins");
                // Days done in this cycle of the calendar; a full cycle not signed today starts again.
                int done = streakNow == 0 ? 0 : (streakNow - 1) % coins.size() + 1;
                if (!signedToday && done == coins.size()) {
                    done = 0;
                }
                JsonArray calendar = new JsonArray();
                for (int day = 1; day <= coins.size(); day++) {
                    JsonObject d = new JsonObject();
                    d.addProperty("day", day);
                    d.addProperty("totalCoin", coins.get(day - 1).getAsInt());
                    d.addProperty("status", day <= done ? "DONE" : "NOT_YET");
                    calendar.add(d);
                }
                JsonObject sign = new JsonObject();
                sign.addProperty("signedToday", signedToday);
                sign.addProperty("currentStreak", streakNow);
                sign.addProperty("cycleDays", coins.size());
                sign.addProperty("todayDay", signedToday ? done : done + 1);
                sign.add("calendar", calendar);
                info.add("signConfig", sign);
                JsonObject stats = new JsonObject();
                stats.addProperty("tobidRewardedAdTodayCount", this.todayRewardAds);
                stats.addProperty("tobidRewardedAdDailyLimit", this.data.getAsJsonObject("earn").get("rewardAdDailyLimit").getAsLong());
                info.add("dailyStats", stats);
                return ok(info);
            }
            case "/qilin/earn/play/sign/checkin": {
                LocalDate today = LocalDate.now();
                if (today.equals(this.lastCheckin)) {
                    return fail(1001, "already signed in today");
                }
                this.streak = today.minusDays(1).equals(this.lastCheckin) ? this.streak + 1 : 1;
                this.lastCheckin = today;
                JsonArray signCoins = this.data.getAsJsonObject("earn").getAsJsonArray("signCoins");
                long coins = signCoins.get((this.streak - 1) % signCoins.size()).getAsLong();
                addCoins(coins, "SIGN_IN", "sign-in");
                JsonObject resp = new JsonObject();
                resp.addProperty("signDate", today.toString());
                resp.addProperty("streakDay", this.streak);
                resp.addProperty("totalCoin", coins);
                return ok(resp);
            }
            case "/qilin/earn/play/treasure-chest/base-reward/claim": {
                String chest = LocalDate.now() + ":" + body.toString();
                int limit = this.data.getAsJsonObject("earn").get("treasureDailyLimit").getAsInt();
                if (!this.claimedChests.add(chest) || this.todayClaims >= limit) {
                    return fail(1002, "treasure already claimed");
                }
                this.todayClaims++;
                long coins = this.data.getAsJsonObject("earn").get("treasureCoins").getAsLong();
                addCoins(coins, "TREASURE", "treasure chest");
                JsonObject resp = new JsonObject();
                resp.addProperty("rewardCoinAmount", coins);
                resp.addProperty("todayClaimCount", this.todayClaims);
                resp.addProperty("remainingCount", limit - this.todayClaims);
                return ok(resp);
            }
            case "/qilin/earn/cashout/order/create-v2": {
                long cents = body.has("amountCent") ? body.get("amountCent").getAsLong() : 0L;
                if (cents <= 0 || cents * 100 > this.coinBalance) {
                    return fail(1003, "insufficient balance");
                }
                addCoins(-cents * 100, "CASHOUT", "withdraw");
                JsonObject order = new JsonObject();
                order.addProperty("withdrawalNo", "W" + this.ids.incrementAndGet());
                order.addProperty("amountCent", cents);
                order.add("channel", body.get("payChannelType"));
                order.addProperty("createTime", System.currentTimeMillis());
                order.addProperty("status", "PROCESSING");
                order.add("userId", body.get("userId"));
                this.cashoutOrders.put(order.get("withdrawalNo").getAsString(), order);
                return ok(order);
            }
            case "/qilin/earn/cashout/order/get": {
                JsonObject order = this.cashoutOrders.get(q.get("withdrawalNo"));
                return order == null ? fail(404, "order not found") : ok(order);
            }
            case "/qilin/earn/payment/app/mp-auth":
                return ok(this.data.getAsJsonObject("earn").get("mpAuth"));
            case "/qilin/earn/payment/wechat-transfer/authorization/status":
            case "/qilin/earn/payment/dajing/authorization/status": {
                JsonObject status = new JsonObject();
                status.addProperty("authorized", false);
                return ok(status);
            }
            case "/qilin/earn/play/ad/reward/tobid/reward/v2/start": {
                // The session is keyed by the client's adId when it sends one (echoed as sessionId).
                JsonObject session = new JsonObject();
                String adId = str(body, "adId");
                session.addProperty("sessionId", adId != null ? adId : UUID.randomUUID().toString());
                session.addProperty("adId", adId);
                session.addProperty("status", "PENDING");
                if (body.has("periodStartTime")) {
                    session.addProperty("meal", str(body, "periodStartTime") + "-" + str(body, "periodEndTime"));
                }
                this.rewardSessions.put(session.get("sessionId").getAsString(), session);
                return ok(session);
            }
            case "/qilin/earn/play/ad/reward/tobid/reward/v2/status": {
                String id = str(body, "adId") != null ? str(body, "adId") : str(body, "sessionId");
                JsonObject session = id == null ? null : this.rewardSessions.get(id);
                JsonObject status = new JsonObject();
                status.addProperty("adId", id);
                // An unknown session has failed; a claimed one is COMPLETED with its coins.
                String state = session == null ? "FAILED" : session.get("status").getAsString();
                status.addProperty("status", state);
                status.addProperty("rewardCoin", "COMPLETED".equals(state)
                        ? this.data.getAsJsonObject("earn").get("rewardAdCoins").getAsLong() : 0);
                return ok(status);
            }
            case "/ad-center/reward-ad-play/client-reward": {
                String id = str(body, "adId") != null ? str(body, "adId") : str(body, "sessionId");
                JsonObject session = id == null ? null : this.rewardSessions.get(id);
                if (session == null || !"PENDING".equals(session.get("status").getAsString())) {
                    return ok(false);
                }
                session.addProperty("status", "COMPLETED");
                this.todayRewardAds++;
                if (session.has("meal")) {
                    this.claimedMeals.add(LocalDate.now() + ":" + session.get("meal").getAsString());
                }
                addCoins(this.data.getAsJsonObject("earn").get("rewardAdCoins").getAsLong(), "AD_REWARD", "reward video");
                return ok(true);
            }
            case "/qilin/earn/play/agreement/status": {
                // Accepted once confirmed in this version; the terms page is the agreement's https address.
                JsonObject status = new JsonObject();
                status.addProperty("accepted", this.agreements.contains(q.get("agreementType") + ":" + q.get("agreementVersion")));
                status.addProperty("updated", false);
                status.addProperty("version", q.get("agreementVersion"));
                status.addProperty("url", "https://agreement.example/" + q.get("agreementType"));
                return ok(status);
            }
            case "/qilin/earn/play/agreement/confirm":
                this.agreements.add(q.get("agreementType") + ":" + q.get("agreementVersion"));
                return ok(true);

            // ---- life data, in the Juhe envelope {error_code, reason, result}
            case "/qilin/life/juhe/recipes": {
                // Recipes whose name or ingredients hold the asked ingredient; all without one.
                String menu = q.get("menu");
                JsonArray list = new JsonArray();
                for (JsonElement recipe : this.data.getAsJsonObject("juhe").getAsJsonArray("recipes")) {
                    JsonObject r = recipe.getAsJsonObject();
                    if (menu == null || menu.isBlank() || String.valueOf(str(r, "cp_name")).contains(menu) || String.valueOf(str(r, "yuanliao")).contains(menu)) {
                        list.add(r);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("list", list);
                result.addProperty("total", list.size());
                return juhe(result);
            }
            case "/qilin/life/juhe/oil-prices":
                return juhe(this.data.getAsJsonObject("juhe").get("oilPrices"));
            case "/qilin/life/juhe/history-today": {
                // Events of the asked month/day; an event without a day answers every day.
                String date = q.getOrDefault("date", "");
                JsonArray list = new JsonArray();
                for (JsonElement event : this.data.getAsJsonObject("juhe").getAsJsonArray("historyToday")) {
                    String day = str(event.getAsJsonObject(), "day");
                    if (day == null || date.equals(day)) {
                        list.add(event);
                    }
                }
                return juhe(list);
            }

            // ---- IoT and tracking hosts
            case "/api/v1/iot/device/verify": {
                // Bindable while nobody else holds the device, or when its product allows several users.
                String device = str(body, "sn") != null ? str(body, "sn") : str(body, "mac");
                Set<String> holders = deviceHolders(device);
                JsonObject product = iotProductOfDevice(device);
                boolean multi = product != null && product.get("allowMultiUser").getAsBoolean();
                JsonObject result = new JsonObject();
                boolean own = holders.contains(String.valueOf(user));
                boolean allow = !own && (holders.isEmpty() || multi);
                result.addProperty("allowBind", allow);
                result.addProperty("allowMultiUser", multi);
                result.addProperty("boundUserCount", holders.size());
                result.addProperty("reasonCode", allow ? null : own ? "ALREADY_BOUND" : "BOUND_BY_OTHER");
                result.addProperty("reasonText", allow ? null : own ? "device already bound" : "device bound by another user");
                return ok(result);
            }
            case "/api/v1/iot/device/bind": {
                String mac = str(body, "mac");
                String productId = str(body, "productId");
                if (mac == null || productId == null) {
                    return fail(400, "mac and productId required");
                }
                String deviceId = mac.replace(":", "").toUpperCase(java.util.Locale.ROOT);
                JsonObject product = iotProduct(productId);
                boolean multi = product != null && product.get("allowMultiUser").getAsBoolean();
                Set<String> holders = deviceHolders(deviceId);
                if (holders.contains(String.valueOf(user)) || (!holders.isEmpty() && !multi)) {
                    return fail(409, "device already bound");
                }
                long bindingId = this.ids.incrementAndGet();
                JsonObject binding = new JsonObject();
                binding.addProperty("id", bindingId);
                binding.addProperty("bindingId", bindingId);
                binding.addProperty("deviceId", deviceId);
                binding.addProperty("mac", mac);
                binding.addProperty("productId", productId);
                binding.addProperty("productName", str(body, "productName"));
                binding.addProperty("deviceType", product == null ? null : str(product, "deviceType"));
                binding.addProperty("nickname", str(body, "nickname"));
                binding.addProperty("unit", str(body, "unit"));
                binding.addProperty("status", 1);
                binding.addProperty("bindTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                binding.addProperty("productIcon", product == null ? null : str(product, "iconUrl"));
                binding.addProperty("owner", String.valueOf(user));
                this.deviceBindings.put(bindingId, binding);
                // The first binding of a device earns the product's bind reward once per user.
                int reward = 0;
                if (product != null && this.rewardedDevices.add(user + "/" + deviceId)) {
                    reward = product.get("bindRewardCoins").getAsInt();
                    if (reward > 0) {
                        addCoins(reward, "DEVICE_BIND", "绑定设备");
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("id", bindingId);
                result.addProperty("deviceId", deviceId);
                result.addProperty("rewardCoins", reward);
                return ok(result);
            }
            case "/api/v1/iot/device/multi-user": {
                JsonObject product = iotProductOfDevice(q.get("deviceId"));
                JsonObject result = new JsonObject();
                result.addProperty("allowMultiUser", product != null && product.get("allowMultiUser").getAsBoolean());
                result.addProperty("productId", product == null ? null : str(product, "productId"));
                return ok(result);
            }
            case "/api/v1/iot/device/types": {
                JsonArray list = new JsonArray();
                for (JsonObject binding : this.deviceBindings.values()) {
                    if (String.valueOf(user).equals(str(binding, "owner"))) {
                        list.add(binding);
                    }
                }
                return ok(list);
            }
            case "/api/v1/iot/device/floors": {
                JsonObject floor = new JsonObject();
                floor.addProperty("success", true);
                floor.addProperty("message", "");
                floor.add("devices", this.data.getAsJsonArray("iotProducts"));
                return ok(floor);
            }
            case "/api/v1/iot/device/unbind": {
                JsonObject binding = this.deviceBindings.get(Long.parseLong(q.getOrDefault("bindingId", "0")));
                boolean own = binding != null && String.valueOf(user).equals(str(binding, "owner"));
                if (own) {
                    this.deviceBindings.remove(binding.get("bindingId").getAsLong());
                }
                return ok(own);
            }
            case "/api/v1/iot/device/settings": {
                // The binding is named by its id or its device id.
                String key = q.get("bindingId");
                for (JsonObject binding : this.deviceBindings.values()) {
                    if (String.valueOf(user).equals(str(binding, "owner")) && (binding.get("bindingId").getAsString().equals(key) || binding.get("deviceId").getAsString().equals(key))) {
                        binding.addProperty("nickname", str(body, "deviceName"));
                        binding.addProperty("photoUrl", str(body, "photoUrl"));
                        return ok(true);
                    }
                }
                return ok(false);
            }
            case "/api/v1/iot/scale/thresholds": {
                // The report's threshold ranges of the asked type; none stored gives an empty list.
                JsonElement ranges = this.data.getAsJsonObject("scaleThresholds").get(q.getOrDefault("type", ""));
                return ok(ranges == null ? new JsonArray() : ranges);
            }
            case "/api/v1/iot/measurement/upload-allowed": {
                // An upload time is allowed once per user and only after the last allowed one.
                long timestamp = Long.parseLong(q.getOrDefault("timestamp", "0"));
                Long last = this.uploadTimestamps.get(String.valueOf(user));
                boolean allowed = last == null || timestamp > last;
                if (allowed) {
                    this.uploadTimestamps.put(String.valueOf(user), timestamp);
                }
                return ok(allowed);
            }
            case "/api/v1/iot/measurement/create": {
                String messageId = str(body, "messageId");
                if (messageId == null || str(body, "deviceId") == null) {
                    return fail(400, "messageId and deviceId required");
                }
                // The message id names the measurement: sending it again returns the stored one.
                JsonObject item = this.measurements.get(messageId);
                if (item == null) {
                    item = new JsonObject();
                    item.addProperty("id", this.ids.incrementAndGet());
                    item.addProperty("messageId", messageId);
                    item.addProperty("deviceId", str(body, "deviceId"));
                    for (JsonObject binding : this.deviceBindings.values()) {
                        if (str(body, "deviceId").equals(str(binding, "deviceId"))) {
                            item.addProperty("mac", str(binding, "mac"));
                            item.addProperty("productId", str(binding, "productId"));
                            item.addProperty("deviceName", str(binding, "nickname") != null ? str(binding, "nickname") : str(binding, "productName"));
                        }
                    }
                    item.addProperty("measureTime", str(body, "time"));
                    item.add("indicators", body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject());
                    item.addProperty("owner", String.valueOf(user));
                    this.measurements.put(messageId, item);
                }
                JsonObject result = new JsonObject();
                result.add("measurementId", item.get("id"));
                result.add("messageId", item.get("messageId"));
                result.add("measureTime", item.get("measureTime"));
                result.add("indicators", item.get("indicators"));
                return ok(result);
            }
            case "/api/v1/iot/measurement/detail": {
                JsonObject item = this.measurements.get(q.get("messageId"));
                if (item == null || !String.valueOf(user).equals(str(item, "owner"))) {
                    return fail(404, "measurement not found");
                }
                return ok(item);
            }
            case "/api/v1/iot/measurement/page": {
                // The user's measurements, newest first.
                JsonArray list = new JsonArray();
                for (JsonObject item : this.measurements.values()) {
                    if (String.valueOf(user).equals(str(item, "owner"))) {
                        list.add(item);
                    }
                }
                JsonArray newestFirst = new JsonArray();
                for (int i = list.size() - 1; i >= 0; i--) {
                    newestFirst.add(list.get(i));
                }
                return ok(page(newestFirst, q));
            }
            case "/api/v1/iot/scale/archive":
                // No saved profile yet: data is null.
                return ok(this.scaleArchives.get(String.valueOf(user)));
            case "/api/v1/iot/scale/archive/save":
                this.scaleArchives.put(String.valueOf(user), body);
                return ok(body);
            case "/api/v1/iot/telemetry/report":
                this.telemetry.add(body);
                return ok(true);
            case "/api/v1/track/batch-sign":
                this.trackBatches.add(raw.startsWith("{") || raw.startsWith("[") ? JsonParser.parseString(raw) : new JsonObject());
                return ok(true);
            case "/v1/write/rum":
            case "/v1/write/logging":
                // Monitoring SDK uploads: line protocol, one data point a line.
                for (String line : raw.split("\n")) {
                    if (!line.isBlank()) {
                        this.monitoringLines.add(line);
                    }
                }
                return ok(true);
            default:
                return fail(404, "no such endpoint: " + path);
        }
    }

    // ---------------------------------------------------------------------------------------------

    private static JsonObject juhe(JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("error_code", 0);
        envelope.addProperty("reason", "success");
        envelope.add("result", result);
        return envelope;
    }

    /** Whether [code] is the code last sent to [mobile]. */
    private boolean issued(String mobile, String code) {
        return code != null && code.equals(this.smsCodes.get(mobile));
    }

    /**
     * [userId]'s own profile, made at its first sign-in from the data's profile: a WeChat account brings its WeChat
     * nickname, an account made by SMS or one-click has none yet (the app shows its masked mobile). It keeps the time
     * the account was made (createTime).
     */
    private JsonObject profile(String userId) {
        return this.profiles.computeIfAbsent(userId, id -> {
            JsonObject profile = this.data.getAsJsonObject("profile").deepCopy();
            if (!id.startsWith("wx-")) {
                profile.remove("nickname");
            }
            profile.addProperty("createTime", System.currentTimeMillis());
            return profile;
        });
    }

    /** The account holding [mobile], null when none does. */
    private String holder(String mobile) {
        for (Map.Entry<String, JsonObject> own : this.profiles.entrySet()) {
            if (mobile.equals(str(own.getValue(), "mobile"))) {
                return own.getKey();
            }
        }
        return null;
    }

    /** Signs in the account holding [mobile] (a new account for a new number): its tokens. */
    private JsonObject signIn(String mobile) {
        String holder = holder(mobile);
        String account = holder != null ? holder : "u-" + mobile;
        profile(account).addProperty("mobile", mobile);
        return ok(issueTokens(account));
    }

    private JsonObject issueTokens(String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        this.accessTokens.put(access, userId);
        this.refreshTokens.put(refresh, userId);
        JsonObject token = new JsonObject();
        // The app reads userId as a number: each user keeps the same positive number.
        token.addProperty("userId", numericId(userId));
        token.addProperty("accessToken", access);
        token.addProperty("refreshToken", refresh);
        token.addProperty("expiresTime", System.currentTimeMillis() + 7 * 86_400_000L);
        token.addProperty("mobile", str(profile(userId), "mobile"));
        return token;
    }

    /** A user's app auth code in a tenant (what its token endpoint exchanges for the user's tokens there). */
    private static String appAuthCode(String userId, String tenantId) {
        return "auth-" + tenantId + "-" + numericId(userId);
    }

    private static long numericId(String userId) {
        return (userId.hashCode() & 0x7fffffffL) + 1;
    }

    /** The users holding a binding of [device] (its device id or MAC). */
    private Set<String> deviceHolders(String device) {
        Set<String> holders = new HashSet<>();
        for (JsonObject binding : this.deviceBindings.values()) {
            if (binding.get("deviceId").getAsString().equals(device) || binding.get("mac").getAsString().equals(device)) {
                holders.add(str(binding, "owner"));
            }
        }
        return holders;
    }

    private JsonObject iotProduct(String productId) {
        for (JsonElement product : this.data.getAsJsonArray("iotProducts")) {
            if (product.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject iotProductOfDevice(String device) {
        for (JsonObject binding : this.deviceBindings.values()) {
            if (binding.get("deviceId").getAsString().equals(device) || binding.get("mac").getAsString().equals(device)) {
                return iotProduct(str(binding, "productId"));
            }
        }
        return null;
    }

    /**
     * Publishes a release (as the backend does when one goes out): the version check offers it to older
     * versions, and its package [apk] is served at the download URL the check names.
     */
    public synchronized void publishVersion(long versionCode, String versionName, byte[] apk) {
        JsonObject version = this.data.getAsJsonObject("appVersion");
        String path = "/app/download/yuyabo-" + versionName + ".apk";
        version.addProperty("latestVersionCode", versionCode);
        version.addProperty("latestVersionName", versionName);
        version.addProperty("newVersionUrl", baseUrl() + path.substring(1));
        version.addProperty("packageSize", String.valueOf(apk.length));
        this.packages.put(path, apk);
    }

    /** The SMS code last sent to [mobile] (the one its log line shows). */
    public synchronized String smsCode(String mobile) {
        return this.smsCodes.get(mobile);
    }

    /** The monitoring SDK's lines received so far (its RUM and logging writes). */
    public synchronized java.util.List<String> monitoringLines() {
        return new java.util.ArrayList<>(this.monitoringLines);
    }

    /** Answers every open feedback record (as the service staff does): processed, with the reply [remark]. */
    public synchronized void answerFeedback(String remark) {
        for (JsonObject record : this.feedback.values()) {
            if (!record.get("status").getAsBoolean()) {
                record.addProperty("status", true);
                record.addProperty("remark", remark);
            }
        }
    }

    /** Turns the cashout intercept on (as the backend does while withdrawals are paused), with the notice's [title]. */
    public synchronized void interceptCashout(String title) {
        JsonObject config = this.data.getAsJsonObject("earn").getAsJsonObject("intercept-config");
        config.addProperty("enabled", true);
        config.addProperty("title", title);
    }

    /** The live bookings made so far (create's body with its id and status: 1 to be aired, 3 cancelled). */
    public synchronized java.util.List<JsonObject> liveBooks() {
        return new java.util.ArrayList<>(this.liveBooks.values());
    }

    /** The last tenant authorization (tenant-auth's body) of each user. */
    public synchronized Map<String, JsonObject> tenantAuthorizations() {
        return new HashMap<>(this.tenantAuthorizations);
    }

    /** Ends every access token (as the backend does when they expire); refresh tokens stay valid. */
    public synchronized void expireAccessTokens() {
        this.accessTokens.clear();
    }

    private void addCoins(long coins, String type, String description) {
        this.coinBalance += coins;
        JsonObject record = new JsonObject();
        record.addProperty("recordNo", "R" + this.ids.incrementAndGet());
        record.addProperty("changeType", type);
        record.addProperty("changeCoin", coins);
        record.addProperty("description", description);
        record.addProperty("createdAt", System.currentTimeMillis());
        this.coinRecords.add(record);
    }

    private long todayCoins() {
        long start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long sum = 0;
        for (JsonElement record : this.coinRecords) {
            JsonObject r = record.getAsJsonObject();
            if (r.get("createdAt").getAsLong() >= start && r.get("changeCoin").getAsLong() > 0) {
                sum += r.get("changeCoin").getAsLong();
            }
        }
        return sum;
    }

    private Object byId(String kind, String id) {
        for (JsonElement item : this.data.getAsJsonArray(kind)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return ok(item);
            }
        }
        return fail(404, kind + " not found: " + id);
    }

    private JsonArray historyOf(String type, String kind) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : this.history) {
            JsonObject e = entry.getAsJsonObject();
            if (type.equals(str(e, "type"))) {
                for (JsonElement item : this.data.getAsJsonArray(kind)) {
                    if (item.getAsJsonObject().get("id").getAsString().equals(str(e, "contentId"))) {
                        found.add(item);
                    }
                }
            }
        }
        return found;
    }

    private static void saveProgress(JsonArray items, String id, JsonElement seconds) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                item.getAsJsonObject().add("progress", seconds);
            }
        }
    }

    private JsonArray favorites(String kind) {
        JsonArray found = new JsonArray();
        for (JsonElement item : this.data.getAsJsonArray(kind)) {
            JsonElement favorited = item.getAsJsonObject().get("isFavorited");
            if (favorited != null && favorited.getAsBoolean()) {
                found.add(item);
            }
        }
        return found;
    }

    /** A page of the list: pageNo/page (from 1) and pageSize/size from the query. */
    private static JsonObject page(JsonArray all, Map<String, String> q) {
        int pageNo = Integer.parseInt(q.getOrDefault("pageNo", q.getOrDefault("page", "1")));
        int pageSize = Integer.parseInt(q.getOrDefault("pageSize", q.getOrDefault("size", "10")));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        page.add("list", list);
        return page;
    }

    private static JsonArray values(Map<?, JsonObject> map) {
        JsonArray array = new JsonArray();
        map.values().forEach(array::add);
        return array;
    }

    private static Map<String, String> jsonToMap(JsonObject body) {
        Map<String, String> map = new HashMap<>();
        body.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        return map;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "");
        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return envelope;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        return envelope;
    }
}
