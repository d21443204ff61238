// Stands in for the Dana AI platform (gateway of com.meltelor.platform: device login, languages, chat stream, translation, TTS, speech recognition WebSocket) on 127.0.0.1.
package server.dana;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import server.Speech;
import server.WebSocketFrames;

public final class DanaStandIn {

    private final PrivateKey privateKey;
    private final Gson gson = new Gson();
    /** Issued access token -> tenant id of the device that logged in with it. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Every request path it got, in order. */
    public final List<String> paths = new ArrayList<>();
    /** The text of the last speech it was asked to synthesize. */
    public volatile String spoken;
    /** The last speech request as sent (text, speaker_id, length_scale, ...). */
    public volatile JsonObject speech;
    /** The voices it offers; none unless added. */
    private final List<JsonObject> speakers = new ArrayList<>();
    /** The languages it offers: iso code -> English name; none unless added. */
    private final Map<String, String> languages = new LinkedHashMap<>();
    private HttpServer server;
    /** The port clients reach: WebSocket upgrades are answered here, everything else goes on to the HTTP server. */
    private ServerSocket front;

    /** privateKey: the key whose public half the client encrypts the open_id with. */
    public DanaStandIn(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public DanaStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!front.isClosed()) {
                try {
                    Socket s = front.accept();
                    daemon(() -> route(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return this;
    }

    /** The base URL (with the ending slash) the client's setting dana_base_url takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    public DanaStandIn addLanguage(String isoCode, String english) {
        languages.put(isoCode, english);
        return this;
    }

    /** Offers a voice; its sample URLs name the id and the four speeds. */
    public DanaStandIn addSpeaker(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("sex", speakers.size() % 2);
        o.addProperty("iconUrl", id + ".png");
        com.google.gson.JsonArray urls = new com.google.gson.JsonArray();
        for (String speed : new String[]{"1.1", "1.0", "0.9", "0.8"}) urls.add("/audioFile/" + id + "_" + speed + ".mp3");
        o.add("audioUrl", urls);
        o.addProperty("version", "EN");
        o.addProperty("sort", speakers.size() + 1);
        speakers.add(o);
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        try {
            if (front != null) front.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "dana-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** A connection whose first request is client/asr is the recognition socket; any other is piped to the HTTP server. */
    private void route(Socket socket) {
        try (Socket c = socket) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            for (String line; !(line = WebSocketFrames.readLine(in)).isEmpty(); ) head.append(line).append("\r\n");
            if (head.toString().startsWith("GET /client/asr")) {
                recognize(c, head.toString());
                return;
            }
            try (Socket http = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
                http.getOutputStream().write((head + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                daemon(() -> {
                    try {
                        in.transferTo(http.getOutputStream());
                        http.shutdownOutput();
                    } catch (IOException ignored) {
                        // either side went away
                    }
                });
                http.getInputStream().transferTo(c.getOutputStream());
            }
        } catch (Exception ignored) {
            // the client went away
        }
    }

    /**
     * The recognition socket: a JSON opening (mode, is_speaking true), binary PCM, a JSON closing
     * (is_speaking false). Speech (a sample at Speech.LEVEL or louder) followed by a silent frame
     * ends a sentence: an offline result ("2pass-offline" in 2pass mode) whose text names the audio
     * bytes since the last sentence, with that sentence in stamp_sents (start and end in ms). In
     * 2pass mode the start of speech is answered first by an online result naming the bytes so far.
     * The closing ends the sentence under way (or, with none ended yet, one for the bytes heard) as
     * the final result (is_final true); with nothing left, the final result has no text.
     */
    private void recognize(Socket c, String head) throws Exception {
        String key = null;
        String token = null;
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            if (lower.startsWith("x-access-token:")) token = line.substring(15).trim();
        }
        OutputStream out = c.getOutputStream();
        synchronized (this) {
            paths.add("client/asr");
            if (token == null || !tokens.containsKey(token)) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
        }
        WebSocketFrames.accept(out, key);
        DataInputStream in = new DataInputStream(c.getInputStream());
        String mode = null;
        String wavName = null;
        long audioBytes = 0;
        long heardBytes = 0;
        boolean speaking = false;
        boolean ended = false;
        while (true) {
            WebSocketFrames.Frame frame = WebSocketFrames.read(in);
            int opcode = frame.opcode;
            byte[] payload = frame.payload;
            if (opcode == 8) {
                WebSocketFrames.write(out, 8, payload);
                return;
            } else if (opcode == 9) {
                WebSocketFrames.write(out, 10, payload);
            } else if (opcode == 2) {
                audioBytes += payload.length;
                heardBytes += payload.length;
                if (Speech.loud(payload)) {
                    if (!speaking && mode.equals("2pass")) result(out, "2pass-online", wavName, audioBytes + " bytes", false, null);
                    speaking = true;
                } else if (speaking) {
                    speaking = false;
                    ended = true;
                    sentence(out, mode, wavName, audioBytes, heardBytes, false);
                    audioBytes = 0;
                }
            } else if (opcode == 1) {
                JsonObject m = gson.fromJson(new String(payload, StandardCharsets.UTF_8), JsonObject.class);
                if (mode == null) {
                    mode = m.get("mode").getAsString();
                    wavName = m.get("wav_name").getAsString();
                }
                if (!m.get("is_speaking").getAsBoolean()) {
                    if (speaking || !ended) {
                        sentence(out, mode, wavName, audioBytes, heardBytes, true);
                    } else {
                        result(out, mode.equals("2pass") ? "2pass-offline" : mode, wavName, "", true, null);
                    }
                    speaking = false;
                    ended = true;
                    audioBytes = 0;
                }
            }
        }
    }

    /** The offline result of a sentence of the last bytes of heardBytes, with the sentence in stamp_sents. */
    private void sentence(OutputStream out, String mode, String wavName, long bytes, long heardBytes, boolean isFinal) throws IOException {
        JsonObject sent = new JsonObject();
        sent.addProperty("text_seg", bytes + " bytes");
        sent.addProperty("punc", "");
        sent.addProperty("start", (heardBytes - bytes) / 32);
        sent.addProperty("end", heardBytes / 32);
        com.google.gson.JsonArray stampSents = new com.google.gson.JsonArray();
        stampSents.add(sent);
        result(out, mode.equals("2pass") ? "2pass-offline" : mode, wavName, bytes + " bytes", isFinal, stampSents);
    }

    private void result(OutputStream out, String mode, String wavName, String text, boolean isFinal, com.google.gson.JsonArray stampSents) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("mode", mode);
        result.addProperty("wav_name", wavName);
        result.addProperty("text", text);
        result.addProperty("is_final", isFinal);
        if (stampSents != null) result.add("stamp_sents", stampSents);
        WebSocketFrames.write(out, 1, gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    /** Forgets every issued token, as the platform does when its sessions expire. */
    public synchronized void expireSessions() {
        tokens.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String token = ex.getRequestHeaders().getFirst("X-Access-Token");
        try {
            synchronized (this) {
                paths.add(path);
            }
            switch (path) {
                case "auth/sys/business/queryByAppIdTenantId": {
                    JsonObject info = new JsonObject();
                    info.addProperty("appId", q.get("appId"));
                    info.addProperty("businessId", q.get("tenantId"));
                    info.addProperty("deviceType", "APP");
                    info.addProperty("status", "1");
                    json(ex, 200, ok(info));
                    return;
                }
                case "auth/open-id/form": {
                    JsonObject id = gson.fromJson(decrypt(q.get("open_id")), JsonObject.class);
                    String issued = UUID.randomUUID().toString();
                    synchronized (this) {
                        tokens.put(issued, id.get("tenantId").getAsString());
                    }
                    JsonObject userInfo = new JsonObject();
                    String loginId = id.get("loginId").getAsString();
                    userInfo.addProperty("loginAccount", loginId.isEmpty() ? id.get("deviceId").getAsString() : loginId);
                    userInfo.addProperty("id", id.get("deviceId").getAsString());
                    userInfo.addProperty("userName", id.get("userId").getAsString());
                    userInfo.addProperty("tenantId", id.get("tenantId").getAsString());
                    JsonObject refresh = new JsonObject();
                    refresh.addProperty("expiration", id.get("timestamp").getAsLong() + 86_400_000L);
                    refresh.addProperty("value", UUID.randomUUID().toString());
                    JsonObject user = new JsonObject();
                    user.add("userInfo", userInfo);
                    user.addProperty("expiresAt", id.get("timestamp").getAsLong() + 3_600_000L);
                    user.addProperty("token", issued);
                    user.add("refreshToken", refresh);
                    json(ex, 200, ok(user));
                    return;
                }
                default:
            }
            synchronized (this) {
                if (token == null || !tokens.containsKey(token)) {
                    json(ex, 401, fail(401, "token invalid"));
                    return;
                }
            }
            JsonObject req = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (path.equals("edu-api/multiLanguage/userList")) {
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<String, String> l : languages.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(list.size() + 1));
                    o.addProperty("isoCode", l.getKey());
                    o.addProperty("english", l.getValue());
                    o.addProperty("chinese", l.getValue());
                    o.addProperty("icon", "");
                    o.addProperty("isProfessional", false);
                    o.addProperty("sort", list.size() + 1);
                    o.addProperty("version", "");
                    o.addProperty("version_dictText", "");
                    list.add(o);
                }
                json(ex, 200, ok(list));
            } else if (path.equals("ai-api/speechModel/getModelList")) {
                json(ex, 200, ok(speakers));
            } else if (path.equals("ai-api/chat_message/send")) {
                chat(ex, req);
            } else if (path.equals("edu-api/chat_message/aiTranslate")) {
                // No translator here: the target text is the original marked with the target language.
                String original = req.get("originalText").getAsString();
                JsonObject t = new JsonObject();
                t.addProperty("originalText", original);
                t.addProperty("targetText", req.get("targetCode").getAsString() + ": " + original);
                t.add("targetTextAudio", new com.google.gson.JsonArray());
                json(ex, 200, ok(t));
            } else if (path.equals("client/tts/synthesize")) {
                speech = req;
                spoken = req.get("text").getAsString();
                byte[] wav = wav(spoken);
                ex.getResponseHeaders().set("Content-Type", "audio/wav");
                ex.sendResponseHeaders(200, wav.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(wav);
                }
            } else {
                json(ex, 404, fail(404, "Not found: " + path));
            }
        } catch (Exception e) {
            json(ex, 500, fail(500, String.valueOf(e)));
        }
    }

    /** Streams the answer as JSON lines, each with the text so far; the answer repeats the prompt word by word. */
    private void chat(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject options = req.has("options") ? req.getAsJsonObject("options") : new JsonObject();
        String conversationId = options.has("conversationId") ? options.get("conversationId").getAsString() : UUID.randomUUID().toString();
        String parent = options.has("parentMessageId") ? options.get("parentMessageId").getAsString() : null;
        String prompt = req.has("prompt") ? req.get("prompt").getAsString() : "";
        String messageId = UUID.randomUUID().toString();
        ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=UTF-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            StringBuilder text = new StringBuilder();
            for (String word : prompt.split("(?<= )")) {
                text.append(word);
                JsonObject m = new JsonObject();
                m.addProperty("id", messageId);
                m.addProperty("text", text.toString());
                m.addProperty("role", "assistant");
                m.addProperty("parentMessageId", parent);
                m.addProperty("conversationId", conversationId);
                m.addProperty("audio", "");
                m.addProperty("isSensitive", false);
                os.write((gson.toJson(m) + "\n\n").getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
        }
    }

    /** RSA/PKCS#1 blocks of the key's size, Base64 as a whole, as the client's RSAUtil writes them. */
    private String decrypt(String base64) throws Exception {
        byte[] data = Base64.getDecoder().decode(base64);
        int block = ((RSAKey) privateKey).getModulus().bitLength() / 8;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += block) {
            out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** A 16 kHz mono 16-bit WAV of silence, 60 ms per character of the text. */
    private static byte[] wav(String text) {
        int dataLen = text.length() * 960 * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataLen).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLen).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLen);
        return b.array();
    }

    private String ok(Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("msg", "success");
        r.add("result", gson.toJsonTree(data));
        return gson.toJson(r);
    }

    private String fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return gson.toJson(r);
    }

    private static void json(HttpExchange ex, int status, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
