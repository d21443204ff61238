package com.valrenor.freefit.stub.server;

// Stands in for the app's backend (RobotService at RetrofitFactory.API_ROBOT_BASE) and the outside
// hosts RobotImpl calls by URL: a small HTTP server on 127.0.0.1 that keeps accounts, codes, tokens,
// profiles, passwords and uploads in memory. Its lists (faces, white-noise tracks, suras and their
// translations, stocks, stickers, watch-face orders, built-in and custom-face backgrounds) start empty and hold what
// a run publishes; the weather is worked out from the place asked about.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendServer {

    /** One account, keyed by the phone number or e-mail address it signed in with. */
    static class Account {
        int id;
        String param;
        String passwordMd5;
        String thirdId;
        final JsonObject profile = new JsonObject();
        final Map<String, JsonArray> uploads = new HashMap<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> aiBindings = new HashMap<>();
    private final JsonArray feedback = new JsonArray();
    private final JsonArray dials = new JsonArray();
    private final JsonArray tracks = new JsonArray();
    private final Set<Integer> collected = new HashSet<>();
    private final JsonArray suras = new JsonArray();
    private final Map<Integer, JsonArray> verses = new HashMap<>();
    private final JsonArray translations = new JsonArray();
    private final Map<String, String[]> translated = new HashMap<>();
    private final JsonArray stocks = new JsonArray();
    private final Map<String, Set<String>> favourites = new HashMap<>();
    private final JsonArray stickers = new JsonArray();
    private final JsonArray orders = new JsonArray();
    private final JsonArray builtIn = new JsonArray();
    private final Map<String, String> aiDevices = new HashMap<>();
    private int nextId = 1;
    private volatile HttpServer server;

    private static BackendServer local;

    /** The one server of this process (a free port), started on first use; tests and the start command share it. */
    public static synchronized BackendServer local() throws IOException {
        if (local == null) {
            local = new BackendServer().start(0);
        }
        return local;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in at " + s.url());
    }

    /** Listens on 127.0.0.1 only; port 0 takes a free port. */
    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    // Not synchronized: stopping waits for a request being answered, which takes this lock.
    public void stop() {
        if (server != null) server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's settings (Hawk) at this server: the API base and the outside hosts. */
    public void useForApp() {
        Hawk.put("api_base_url", url());
        Hawk.put("weather_url_v0", url() + "ext/weather");
        Hawk.put("weather_url", url() + "ext/weather");
        Hawk.put("wx_token_url", url() + "ext/wx/token");
        Hawk.put("amap_track_url", url() + "ext/amap/track");
        Hawk.put("web_base_url", url() + "web/");
        // The app builds its backend client once, from the base URL it reads first; a client that
        // an earlier run in this process built is dropped, so the next call reads this setting.
        try {
            Field factory = Class.forName("com.valrenor.freefit.net.RetrofitFactory").getDeclaredField("instance");
            factory.setAccessible(true);
            factory.set(null, null);
            Field robot = Class.forName("com.valrenor.freefit.net.DataRepository").getDeclaredField("sRobotImplement");
            robot.setAccessible(true);
            robot.set(null, Class.forName("com.valrenor.freefit.net.api.impl.RobotImpl").getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code last issued to a phone number or e-mail address (what the SMS or mail would carry). */
    public synchronized String issuedCode(String param) {
        return codes.get(param);
    }

    /** Puts a watch face in the store under a type; the type list, face list and download serve it. */
    public synchronized int publishDial(int typeId, String typeName, String name, byte[] face) {
        String file = UUID.randomUUID() + ".bin";
        files.put(file, face);
        JsonObject d = new JsonObject();
        d.addProperty("backgroundId", dials.size() + 1);
        d.addProperty("url", url() + "files/" + file);
        d.addProperty("backgroundName", name);
        d.addProperty("type", typeId);
        d.addProperty("typeName", typeName);
        dials.add(d);
        return dials.size();
    }

    /** Puts a price on a published face (e.g. "0.99") and its Play product id; nobody has bought it. */
    public synchronized void chargeFor(int backgroundId, String price, String googlePayId) {
        JsonObject d = dials.get(backgroundId - 1).getAsJsonObject();
        d.addProperty("charge", true);
        d.addProperty("buyFlag", false);
        d.addProperty("price", price);
        d.addProperty("googlePayId", googlePayId);
    }

    /** Puts a white-noise track under a type (1 sleep, 2 nature, 3 ASMR); its stream is served. */
    public synchronized int publishTrack(int typeId, String name, byte[] audio) {
        JsonObject t = new JsonObject();
        t.addProperty("id", tracks.size() + 1);
        t.addProperty("sort", tracks.size() + 1);
        t.addProperty("status", 1);
        t.addProperty("musicName", name);
        t.addProperty("musicUrl", serve(audio, ".mp3"));
        t.addProperty("musicCover", "");
        t.addProperty("musicType", String.valueOf(typeId));
        tracks.add(t);
        return tracks.size();
    }

    /** Puts a sura in the Quran list; each verse is one text, and its recitation is served. */
    public synchronized int publishSura(String nameArabic, String nameLatin, byte[] recitation, String... texts) {
        int id = suras.size() + 1;
        JsonObject s = new JsonObject();
        s.addProperty("nameArabic", nameArabic);
        s.addProperty("nameZh", nameLatin);
        s.addProperty("nameTransliteration", nameLatin);
        s.addProperty("id", id);
        s.addProperty("revelationPlace", 1);
        s.addProperty("verses", texts.length);
        suras.add(s);
        JsonArray list = new JsonArray();
        String audio = serve(recitation, ".mp3");
        for (int i = 0; i < texts.length; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("id", i + 1);
            v.addProperty("url", audio);
            v.addProperty("duration", "0");
            v.addProperty("content", texts[i]);
            v.addProperty("verseNumber", id + ":" + (i + 1));
            list.add(v);
        }
        verses.put(id, list);
        return id;
    }

    /** Lists a translation of a published sura (one text a verse); a translation named again gets that sura added. */
    public synchronized int publishTranslation(String languageName, String authorName, String translationName, int sura, String... texts) {
        int id = 0;
        for (JsonElement e : translations) {
            if (str(e.getAsJsonObject(), "translationName").equals(translationName)) id = num(e.getAsJsonObject(), "translationId");
        }
        if (id == 0) {
            id = translations.size() + 1;
            JsonObject t = new JsonObject();
            t.addProperty("languageName", languageName);
            t.addProperty("authorName", authorName);
            t.addProperty("translationName", translationName);
            t.addProperty("id", id);
            t.addProperty("translationId", id);
            translations.add(t);
        }
        translated.put(id + ":" + sura, texts);
        return id;
    }

    /** Lists a stock for the search; the change is worked out from the price and the last close. */
    public synchronized void publishStock(String code, String name, double price, double close) {
        JsonObject s = new JsonObject();
        s.addProperty("id", stocks.size() + 1);
        s.addProperty("accountId", 0);
        s.addProperty("stockCode", code);
        s.addProperty("stockName", name);
        s.addProperty("createTime", "");
        s.addProperty("updateTime", "");
        s.addProperty("currentPrice", String.format(Locale.US, "%.2f", price));
        s.addProperty("closingPrice", String.format(Locale.US, "%.2f", close));
        s.addProperty("openingPrice", String.format(Locale.US, "%.2f", close));
        s.addProperty("maximumPrice", String.format(Locale.US, "%.2f", Math.max(price, close)));
        s.addProperty("bottomPrice", String.format(Locale.US, "%.2f", Math.min(price, close)));
        s.addProperty("chg", String.format(Locale.US, "%+.2f%%", (price - close) / close * 100));
        stocks.add(s);
    }

    /** Puts a sticker for a watch (its project code) in the list; the picture is served. */
    public synchronized int publishSticker(String projectCode, String name, byte[] gif) {
        JsonObject s = new JsonObject();
        s.addProperty("id", stickers.size() + 1);
        s.addProperty("signId", stickers.size() + 1);
        s.addProperty("gifUrl", serve(gif, ".gif"));
        s.addProperty("gifName", name);
        s.addProperty("projectCode", projectCode);
        s.addProperty("isSelected", false);
        stickers.add(s);
        return stickers.size();
    }

    /** Records a watch-face order (tradeState 1 paid) for the order list. */
    public synchronized int publishOrder(int commodityId, String name, String price, int tradeState) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orders.size() + 1);
        o.addProperty("commodityName", name);
        o.addProperty("currency", "USD");
        o.addProperty("commodityAmount", price);
        o.addProperty("price", price);
        o.addProperty("tradeState", tradeState);
        o.addProperty("payType", 1);
        o.addProperty("outTradeNo", UUID.randomUUID().toString());
        o.addProperty("commodityId", commodityId);
        orders.add(o);
        return orders.size();
    }

    /** Describes a face that watches of a screen size carry built in, named as the watch names it. */
    public synchronized void publishBuiltInBackground(String sizeType, String name, byte[] image) {
        JsonObject b = new JsonObject();
        b.addProperty("backgroundName", name);
        b.addProperty("backgroundUrl", serve(image, ".png"));
        b.addProperty("backgroundSizeId", sizeType);
        b.addProperty("backgroundColor", "");
        builtIn.add(b);
    }

    private String serve(byte[] data, String ext) {
        String file = UUID.randomUUID() + ext;
        files.put(file, data);
        return url() + "files/" + file;
    }

    /** Custom-face backgrounds, each under the size type (device mode-dial type, e.g. "6-2") it fits. */
    private final JsonArray customBackgrounds = new JsonArray();

    /** Publishes a custom-face background picture for a size type; the custom list serves it. */
    public synchronized void publishCustomBackground(String sizeType, String name, byte[] picture) {
        JsonObject b = new JsonObject();
        b.addProperty("sizeType", sizeType);
        b.addProperty("backgroundId", customBackgrounds.size() + 1);
        b.addProperty("backgroundName", name);
        b.addProperty("status", true);
        b.addProperty("url", serve(picture, ".png"));
        customBackgrounds.add(b);
    }

    /** Firmware published for a device key (plate-firmware-branch, the app's bluetoothName), as publishDial publishes faces. */
    private final Map<String, JsonObject> firmwares = new HashMap<>();

    /** Publishes a firmware number and file for a device key; the update check offers it and the file is served. */
    public synchronized void publishFirmware(String bluetoothName, String firmwareNo, byte[] file) {
        String name = UUID.randomUUID() + ".bin";
        files.put(name, file);
        JsonObject f = new JsonObject();
        f.addProperty("bluetoothName", bluetoothName);
        f.addProperty("firmwareDesc", "");
        f.addProperty("firmwareFileSize", String.valueOf(file.length));
        f.addProperty("firmwareFileUrl", url() + "files/" + name);
        f.addProperty("firmwareId", firmwares.size() + 1);
        f.addProperty("firmwareName", name);
        f.addProperty("firmwareNo", firmwareNo);
        f.addProperty("forceUpdateStatus", "0");
        f.add("updateTime", new JsonArray());
        firmwares.put(bluetoothName, f);
    }

    /** The firmware published for the device key, when its number is not the one the device runs. */
    private String firmwareUpdate(String firmwareNo, String bluetoothName) {
        JsonObject f = firmwares.get(bluetoothName);
        if (f == null || f.get("firmwareNo").getAsString().equals(firmwareNo)) return fail("300104", "No newer firmware");
        return ok(f);
    }

    /** The faces a watch named by id (comma-separated): its screen size's built-in ones, then store faces. */
    private String installedFaces(String sizeType, String ids) {
        JsonArray mine = new JsonArray();
        for (String id : ids.split(",")) {
            for (JsonElement e : builtIn) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "backgroundName").equals(id) && str(b, "backgroundSizeId").equals(sizeType)) mine.add(b);
            }
            for (JsonElement e : dials) {
                JsonObject d = e.getAsJsonObject();
                if (!str(d, "backgroundName").equals(id)) continue;
                JsonObject f = new JsonObject();
                f.addProperty("backgroundName", id);
                f.addProperty("backgroundUrl", str(d, "url"));
                f.addProperty("backgroundSizeId", sizeType);
                f.addProperty("backgroundColor", "");
                mine.add(f);
            }
        }
        return ok(mine);
    }

    /** What an account uploaded under a kind (e.g. "steps", "profile" for the profile). */
    public synchronized JsonElement stored(String param, String kind) {
        Account a = accounts.get(param);
        if (a == null) return JsonNull.INSTANCE;
        return "profile".equals(kind) ? a.profile : a.uploads.getOrDefault(kind, new JsonArray());
    }

    private void handle(HttpExchange ex) throws IOException {
        String reply;
        try {
            synchronized (this) {
                reply = route(ex);
            }
        } catch (Exception e) {
            reply = fail("500", String.valueOf(e));
        }
        if (reply == null) return;
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        Account me = accountOf(ex.getRequestHeaders().getFirst("accessToken"));

        if (path.startsWith("files/")) {
            byte[] f = files.get(path.substring(6));
            ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
            if (f != null) try (OutputStream os = ex.getResponseBody()) { os.write(f); }
            ex.close();
            return null;
        }
        if (path.startsWith("web/")) {
            // The phone-case web pages (recommendations, introduction): a plain page naming itself.
            String page = path.substring(4);
            byte[] html = ("<html><head><title>" + page + "</title></head><body><h1>" + page + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            ex.sendResponseHeaders(200, html.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(html); }
            return null;
        }
        if (path.startsWith("ext/")) {
            // The outside services (weather, WeChat token, AMap track) have no data here.
            return "{}";
        }
        switch (path) {
            case "app/v1/account/validateCode": {
                String param = q.get("validateParam");
                if (param == null || param.isEmpty()) return fail("10001", "validateParam is required");
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(param, code);
                System.out.println("[backend] validation code for " + param + ": " + code);
                return ok("");
            }
            case "app/v1/account/login/common": {
                JsonObject b = json(raw);
                String param = str(b, "validateParam");
                String method2 = str(b, "loginMethod");
                String secret = str(b, "loginParam");
                Account a = accounts.get(param);
                boolean isNew = false;
                if ("PASSWORD".equals(method2)) {
                    if (a == null || a.passwordMd5 == null || !a.passwordMd5.equalsIgnoreCase(secret)) {
                        return fail("10003", "Wrong account or password");
                    }
                } else {
                    if (!checkCode(param, secret)) return fail("10002", "Invalid verification code");
                    if (a == null) {
                        a = newAccount(param);
                        isNew = true;
                    }
                }
                return ok(login(a, isNew));
            }
            case "app/v1/account/login/thirdLogin": {
                JsonObject b = json(raw);
                String thirdId = str(b, "thirdId");
                for (Account a : accounts.values()) {
                    if (thirdId != null && thirdId.equals(a.thirdId)) return ok(login(a, false));
                }
                return fail("200101", "Account not bound");
            }
            case "app/v1/account/login/thirdBinding": {
                JsonObject b = json(raw);
                String param = str(b, "validateParam");
                if (!checkCode(param, str(b, "validateCode"))) return fail("10002", "Invalid verification code");
                Account a = accounts.get(param);
                boolean isNew = a == null;
                if (isNew) a = newAccount(param);
                a.thirdId = str(b, "thirdId");
                return ok(login(a, isNew));
            }
            case "app/v1/account/password/forgot": {
                JsonObject b = json(raw);
                String param = str(b, "validateParam");
                Account a = accounts.get(param);
                if (a == null) return fail("10004", "Account does not exist");
                if (!checkCode(param, str(b, "validateCode"))) return fail("10002", "Invalid verification code");
                a.passwordMd5 = str(b, "newPassword");
                return ok(new JsonObject());
            }
            default:
                break;
        }
        if (path.startsWith("app/v1/account/") || path.startsWith("app/v1/uploading/")) {
            if (me == null) return fail("401", "Please log in first");
        }
        switch (path) {
            case "app/v1/account/info":
                if ("POST".equals(method)) {
                    JsonObject b = json(raw);
                    for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                        if (!e.getValue().isJsonNull()) me.profile.add(e.getKey(), e.getValue());
                    }
                }
                return ok(userInfo(me));
            case "app/v1/account/password/setting":
                me.passwordMd5 = str(json(raw), "newPassword");
                return ok(new JsonObject());
            case "app/v1/account/password": {
                JsonObject b = json(raw);
                if (me.passwordMd5 == null || !me.passwordMd5.equalsIgnoreCase(str(b, "oldPassword"))) {
                    return fail("10005", "Old password is wrong");
                }
                me.passwordMd5 = str(b, "newPassword");
                return ok(new JsonObject());
            }
            case "app/v1/account/logoff":
                accounts.remove(me.param);
                tokens.values().removeIf(me.param::equals);
                return ok(null);
            case "app/v1/account/uploading": {
                String id = UUID.randomUUID().toString();
                files.put(id, raw);
                String url = url() + "files/" + id;
                me.profile.addProperty("avatar", url);
                return ok(url);
            }
            case "app/v1/account/mac/info":
            case "app/v1/account/facility":
                keep(me, path.substring(path.lastIndexOf('/') + 1), json(raw));
                return ok("");
            default:
                break;
        }
        if (path.startsWith("app/v1/uploading/")) {
            JsonObject b = json(raw);
            JsonElement list = b.get("list");
            String kind = path.substring("app/v1/uploading/".length());
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) keep(me, kind, e);
            } else {
                keep(me, kind, b);
            }
            return ok("");
        }
        switch (path) {
            case "app/v1/feedback/saveFeedback":
                feedback.add(json(raw));
                return ok("");
            case "app/v1/removeAd/getAdConfig": {
                // No ad or product configuration is held here: every switch answers off.
                JsonObject ad = new JsonObject();
                ad.addProperty("deviceName", q.getOrDefault("deviceName", ""));
                for (String k : new String[]{"adShow", "showMotion", "showHelp", "openAiStatus", "aiCodeStatus",
                        "showFindAd", "showShortPlay", "freeTalk", "simultaneousInterpreting", "interpreterMode",
                        "phoneHeadsetMode", "binauralMode", "newProductRecommend", "productIntro"}) {
                    ad.addProperty(k, false);
                }
                ad.addProperty("aiType", 0);
                return ok(ad);
            }
            case "app/v1/appCustom/getAppCustom": {
                JsonObject o = new JsonObject();
                o.add("appCustom", JsonNull.INSTANCE);
                return ok(o);
            }
            case "app/v1/ai/bindMac": {
                JsonObject b = json(raw);
                JsonObject info = new JsonObject();
                info.addProperty("aiCode", str(b, "aiCode"));
                info.addProperty("aiType", 0);
                info.addProperty("aiExplore", false);
                info.addProperty("aiTranslation", false);
                info.addProperty("aiToImage", false);
                info.addProperty("sendTranslation", false);
                info.addProperty("projectCode", str(b, "projectCode"));
                aiBindings.put(str(b, "mac"), info);
                return ok(info);
            }
            case "app/v1/ai/getAiCodeByMac": {
                JsonObject info = aiBindings.get(q.get("macCode"));
                return info == null ? fail("23003", "No AI code bound to this device") : ok(info);
            }
            case "app/v1/weather/info":
                return ok(weather(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")),
                        q.getOrDefault("city", ""), Integer.parseInt(q.getOrDefault("day", "1"))));
            case "app/v1/ai/addAiDevice": {
                // One bind code per device name, issued on its first request.
                String name = str(json(raw), "deviceName");
                JsonObject o = new JsonObject();
                o.addProperty("bindDeviceCode", aiDevices.computeIfAbsent(name, k -> UUID.randomUUID().toString().replace("-", "")));
                return ok(o);
            }
            case "app/v1/strava/deauthorize":
                return ok("");
            // Stocks: the search finds published ones by code or name; favourites are kept per account.
            case "app/v1/external/searchStock":
            case "app/v1/stock/getSelectedList": {
                Set<String> mine = favourites.getOrDefault(me == null ? "" : me.param, new HashSet<>());
                String search = q.getOrDefault("searchCode", "").toLowerCase(Locale.ROOT);
                JsonObject o = list("stockList");
                for (JsonElement e : stocks) {
                    JsonObject st = e.getAsJsonObject().deepCopy();
                    boolean selected = mine.contains(str(st, "stockCode"));
                    st.addProperty("selected", selected);
                    boolean found = path.endsWith("searchStock")
                            ? str(st, "stockCode").toLowerCase(Locale.ROOT).contains(search) || str(st, "stockName").toLowerCase(Locale.ROOT).contains(search)
                            : selected;
                    if (found) o.getAsJsonArray("stockList").add(st);
                }
                o.addProperty("num", o.getAsJsonArray("stockList").size());
                return ok(o);
            }
            case "app/v1/stock/changeSelected": {
                Set<String> mine = favourites.computeIfAbsent(me == null ? "" : me.param, k -> new HashSet<>());
                if (Boolean.parseBoolean(q.get("selected")) || "1".equals(q.get("selected"))) mine.add(q.get("stockCode"));
                else mine.remove(q.get("stockCode"));
                return ok("");
            }
            case "app/v2/background/getTypeList": {
                // The types of the faces published with publishDial, each once.
                JsonObject o = list("backgroundTypeList");
                for (JsonElement e : dials) {
                    JsonObject type = new JsonObject();
                    type.add("id", e.getAsJsonObject().get("type"));
                    type.add("name", e.getAsJsonObject().get("typeName"));
                    if (!o.getAsJsonArray("backgroundTypeList").contains(type)) o.getAsJsonArray("backgroundTypeList").add(type);
                }
                o.addProperty("num", o.getAsJsonArray("backgroundTypeList").size());
                return ok(o);
            }
            case "app/v2/background/list": {
                JsonObject o = list("backgroundList");
                for (JsonElement e : dials) {
                    if (e.getAsJsonObject().get("type").getAsString().equals(q.get("typeId"))) o.getAsJsonArray("backgroundList").add(e);
                }
                o.addProperty("num", o.getAsJsonArray("backgroundList").size());
                return ok(o);
            }
            case "app/v2/background/download": {
                int id = num(json(raw), "backgroundId");
                if (id < 1 || id > dials.size()) return fail("404", "No such watch face");
                String url = str(dials.get(id - 1).getAsJsonObject(), "url");
                JsonObject o = new JsonObject();
                o.addProperty("data", Base64.getEncoder().encodeToString(files.get(url.substring(url.lastIndexOf('/') + 1))));
                return ok(o);
            }
            case "app/v2/order/createOrder": {
                // An order for a priced face, to be paid through the store product it names.
                int id = num(json(raw), "commodityId");
                if (id < 1 || id > dials.size() || !dials.get(id - 1).getAsJsonObject().has("googlePayId")) return fail("404", "No such paid watch face");
                JsonObject order = new JsonObject();
                order.addProperty("orderId", nextId++);
                order.addProperty("applePayId", "");
                order.addProperty("googlePayId", str(dials.get(id - 1).getAsJsonObject(), "googlePayId"));
                order.addProperty("signId", "");
                return ok(order);
            }
            case "app/v2/background/recommend":
                return ok(list("backgroundList"));
            case "app/v2/background/customBackground":
                return ok(list("backgroundList"));
            case "app/v1/background/list":
                return ok(list("backgroudList"));
            case "app/v1/music/list":
            case "app/v2/music/collectList": {
                // The published tracks of the asked type (or all of them), or those collected.
                boolean collect = path.endsWith("collectList");
                JsonArray all = new JsonArray();
                for (JsonElement e : tracks) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    boolean isCollected = collected.contains(num(t, "id"));
                    t.addProperty("collectStatus", isCollected);
                    if (collect ? isCollected : !q.containsKey("typeId") || str(t, "musicType").equals(q.get("typeId"))) all.add(t);
                }
                return ok(page(all, collect ? "collectList" : "musicList", q));
            }
            case "app/v2/music/collect": {
                JsonObject b = json(raw);
                if (b.has("collectStatus") && b.get("collectStatus").getAsBoolean()) collected.add(num(b, "id"));
                else collected.remove(num(b, "id"));
                return ok("");
            }
            case "app/v2/order/getOrderList": {
                JsonArray mine = new JsonArray();
                for (JsonElement e : orders) {
                    if ("0".equals(q.get("tradeState")) || String.valueOf(num(e.getAsJsonObject(), "tradeState")).equals(q.get("tradeState"))) mine.add(e);
                }
                return ok(page(mine, "orderList", q));
            }
            case "app/v1/quran/getSuraList":
                return ok(suras);
            case "app/v1/quran/suraAudio": {
                String sura = q.getOrDefault("sura", "0");
                JsonArray list = verses.getOrDefault(Integer.parseInt(sura), new JsonArray()).deepCopy();
                // Each verse carries its text in the translation asked for, where one is published.
                String[] texts = translated.get(q.get("translationId") + ":" + sura);
                JsonObject by = texts == null ? null : translations.get(Integer.parseInt(q.get("translationId")) - 1).getAsJsonObject();
                for (int i = 0; texts != null && i < Math.min(texts.length, list.size()); i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", i + 1);
                    t.addProperty("translationId", num(by, "translationId"));
                    t.addProperty("translationContent", texts[i]);
                    t.addProperty("authorName", str(by, "authorName"));
                    list.get(i).getAsJsonObject().add("translation", t);
                }
                return ok(page(list, "verses", q));
            }
            case "app/v1/gif": {
                JsonArray mine = new JsonArray();
                for (JsonElement e : stickers) {
                    if (str(e.getAsJsonObject(), "projectCode").equals(q.get("projectCode"))) mine.add(e);
                }
                return ok(mine);
            }
            case "app/v2/background/getBuiltInBackground":
                return installedFaces(q.get("sizeType"), q.getOrDefault("backgroundNames", ""));
            case "app/v1/wircass/getMusicGifList":
            case "app/v2/music/getMusicGifList":
                return ok(new JsonArray());
            case "app/v1/quran/getTranslations":
                return ok(translations);
            case "app/v1/versions/update":
                return fail("30001", "No newer version");
            case "app/v1/firmware/update":
                return firmwareUpdate(q.get("firmwareNo"), q.get("bluetoothName"));
            case "robot/device/imgInstalledList":
                return installedFaces(q.get("sizeType"), q.getOrDefault("ids", ""));
            default:
                break;
        }
        if (path.startsWith("app/v1/background/size/list/")) {
            // The custom-face backgrounds published for the size type the path ends in.
            JsonArray mine = new JsonArray();
            for (JsonElement e : customBackgrounds) {
                if (str(e.getAsJsonObject(), "sizeType").equals(path.substring(path.lastIndexOf('/') + 1))) mine.add(e);
            }
            JsonObject o = page(mine, "backGroundList", q);
            o.addProperty("totalNum", mine.size());
            return ok(o);
        }
        return fail("404", "Not found: " + path);
    }

    /**
     * The weather at a place, worked out from its latitude, longitude and the time of year and day:
     * now, by the hour, and for days days from today (month: each day's warmest and coolest).
     */
    private static JsonObject weather(double lat, double lon, String city, int days) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        double mean = meanTemperature(lat, utc.get(Calendar.DAY_OF_YEAR));
        int humidity = (int) Math.round(Math.max(20, Math.min(95, 80 - Math.abs(Math.abs(lat) - 25) + 10 * Math.cos(Math.toRadians(lon)))));
        JsonArray hours = new JsonArray();
        for (int h = 0; h < 24; h++) {
            // Local solar time from the longitude; warmest at 15:00, coolest at 03:00.
            double solar = (utc.get(Calendar.HOUR_OF_DAY) + h + lon / 15.0 + 48) % 24;
            int tem = (int) Math.round(mean + 5 * Math.sin(2 * Math.PI * (solar - 9) / 24));
            JsonObject hour = new JsonObject();
            hour.addProperty("time", String.format(Locale.US, "%02d:00", (int) solar));
            String sky = sky(tem, humidity);
            hour.addProperty("wea", sky);
            hour.addProperty("wea_img", sky);
            hour.addProperty("tem", String.valueOf(tem));
            hour.addProperty("wind", lat >= 0 ? "N" : "S");
            hour.addProperty("windSpeed", String.valueOf(Math.round(Math.abs(lat) / 10)));
            hours.add(hour);
        }
        JsonObject day = new JsonObject();
        day.addProperty("temperature", hours.get(0).getAsJsonObject().get("tem").getAsString());
        day.addProperty("icon", hours.get(0).getAsJsonObject().get("wea_img").getAsString());
        day.addProperty("humidity", humidity + "%");
        day.addProperty("windDirDegrees", lat >= 0 ? "0" : "180");
        // The sun's height at noon (its declination by the day of the year) gives the UV index.
        double declination = 23.44 * Math.sin(2 * Math.PI * (utc.get(Calendar.DAY_OF_YEAR) - 81) / 365.0);
        double noon = Math.toRadians(Math.max(0, 90 - Math.abs(lat - declination)));
        day.addProperty("uvIndex", String.valueOf(Math.round(12 * Math.pow(Math.sin(noon), 2))));
        day.add("hours", hours);
        JsonArray month = new JsonArray();
        for (int d = 0; d < days; d++) {
            double dayMean = meanTemperature(lat, utc.get(Calendar.DAY_OF_YEAR) + d);
            JsonObject date = new JsonObject();
            date.add("day", dayPart((int) Math.round(dayMean + 5), humidity));
            date.add("night", dayPart((int) Math.round(dayMean - 5), humidity));
            month.add(date);
        }
        JsonObject w = new JsonObject();
        w.addProperty("city", city);
        w.addProperty("latitude", String.valueOf(lat));
        w.addProperty("longitude", String.valueOf(lon));
        w.addProperty("updateTime", String.valueOf(utc.getTimeInMillis()));
        w.add("day", day);
        w.add("month", month);
        return w;
    }

    /** Warmer near the equator; the hemisphere's summer peaks in July (north) or January (south). */
    private static double meanTemperature(double lat, int dayOfYear) {
        double season = -Math.cos(2 * Math.PI * (dayOfYear - 15) / 365.0) * Math.signum(lat);
        return 28 - 0.45 * Math.abs(lat) + season * Math.abs(lat) / 4;
    }

    private static String sky(int tem, int humidity) {
        return tem <= 0 ? "xue" : humidity >= 80 ? "yu" : humidity >= 65 ? "yun" : "qing";
    }

    /** A day's or night's forecast: its temperature and sky. */
    private static JsonObject dayPart(int tem, int humidity) {
        JsonObject part = new JsonObject();
        part.addProperty("temperature", String.valueOf(tem));
        part.addProperty("phrase", sky(tem, humidity));
        part.addProperty("phrase_img", sky(tem, humidity));
        return part;
    }

    /** One page (pageNo, pageSize) of a list under its field, with the whole list's size as num. */
    private static JsonObject page(JsonArray all, String field, Map<String, String> q) {
        int size = Integer.parseInt(q.getOrDefault("pageSize", String.valueOf(Math.max(1, all.size()))));
        int from = (Integer.parseInt(q.getOrDefault("pageNo", "1")) - 1) * size;
        JsonObject o = list(field);
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) o.getAsJsonArray(field).add(all.get(i));
        o.addProperty("num", all.size());
        return o;
    }

    private Account newAccount(String param) {
        Account a = new Account();
        a.id = nextId++;
        a.param = param;
        accounts.put(param, a);
        return a;
    }

    private boolean checkCode(String param, String code) {
        String issued = codes.get(param);
        if (issued == null || !issued.equals(code)) return false;
        codes.remove(param);
        return true;
    }

    private JsonObject login(Account a, boolean isNew) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, a.param);
        JsonObject r = new JsonObject();
        r.addProperty("accessToken", token);
        r.addProperty("avatar", str(a.profile, "avatar", ""));
        r.addProperty("email", a.param.contains("@") ? a.param : "");
        r.addProperty("gender", str(a.profile, "gender", ""));
        r.addProperty("newUser", isNew);
        r.addProperty("nickname", str(a.profile, "nickname", ""));
        r.addProperty("phoneNumber", a.param.contains("@") ? "" : a.param);
        r.addProperty("thirdId", a.thirdId == null ? "" : a.thirdId);
        r.addProperty("unionId", "");
        return r;
    }

    private JsonObject userInfo(Account a) {
        JsonObject p = a.profile;
        JsonObject r = new JsonObject();
        String birth = str(p, "dateBirth", "");
        r.addProperty("accountId", a.id);
        r.addProperty("dateBirth", birth);
        r.addProperty("gender", str(p, "gender", ""));
        r.addProperty("height", num(p, "height"));
        r.addProperty("nickname", str(p, "nickname", ""));
        r.addProperty("skinColor", str(p, "skinColor"));
        r.addProperty("sleepAims", num(p, "sleepAims"));
        r.addProperty("stepAims", num(p, "stepAims"));
        r.addProperty("weight", p.has("weight") ? p.get("weight").getAsDouble() : 0.0);
        r.addProperty("weightAims", p.has("weightAims") ? p.get("weightAims").getAsDouble() : 0.0);
        r.addProperty("avatar", str(p, "avatar", ""));
        r.addProperty("signature", str(p, "signature", ""));
        r.addProperty("strideWidth", num(p, "strideWidth"));
        int age = 0;
        if (birth.length() >= 4 && birth.substring(0, 4).matches("\\d{4}")) {
            age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
        }
        r.addProperty("age", age);
        return r;
    }

    private void keep(Account a, String kind, JsonElement e) {
        a.uploads.computeIfAbsent(kind, k -> new JsonArray()).add(e);
    }

    private Account accountOf(String token) {
        String param = token == null ? null : tokens.get(token);
        return param == null ? null : accounts.get(param);
    }

    private String ok(Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("resultStatus", true);
        r.addProperty("errorCode", "");
        r.addProperty("errorMessage", "");
        r.add("resultData", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return gson.toJson(r);
    }

    private String fail(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("resultStatus", false);
        r.addProperty("errorCode", code);
        r.addProperty("errorMessage", message);
        r.add("resultData", JsonNull.INSTANCE);
        return gson.toJson(r);
    }

    private static JsonObject list(String field) {
        JsonObject o = new JsonObject();
        o.add(field, new JsonArray());
        return o;
    }

    private static JsonObject json(byte[] raw) {
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String k) {
        return str(o, k, null);
    }

    private static String str(JsonObject o, String k, String def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
