package com.valrenor.freefit.stub.pulse;

// Stands in for the pulse-diagnosis server of the pulse SDK (APIHelper: watchapi/tcm*): a small HTTP
// server on 127.0.0.1 that hands out a watch user id per phone number, keeps the uploaded PPG
// recordings and answers report requests for them. It does no analysis: a report only names the
// recording it was asked for.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class PulseServer {

    /** One uploaded recording. */
    public static class Upload {
        public final String seqid;
        public final int watchUserId;
        public final int samples;
        public final String startTime;

        Upload(String seqid, int watchUserId, int samples, String startTime) {
            this.seqid = seqid;
            this.watchUserId = watchUserId;
            this.samples = samples;
            this.startTime = startTime;
        }
    }

    private volatile HttpServer server;
    private final Map<String, Integer> users = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final List<Upload> order = new ArrayList<>();

    public synchronized PulseServer start(int port) throws IOException {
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

    /** Points the pulse SDK (Hawk setting "pulse_base_url") at this server. */
    public void useForApp() {
        Hawk.put("pulse_base_url", url());
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(order);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        JsonObject reply = new JsonObject();
        synchronized (this) {
            if (path.endsWith("watchapi/tcminit")) {
                JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String phone = req.has("phone") ? req.get("phone").getAsString() : "";
                Integer id = users.get(phone);
                if (id == null) {
                    id = users.size() + 1;
                    users.put(phone, id);
                }
                reply.addProperty("result", 1);
                reply.addProperty("watchuserid", String.valueOf(id));
            } else if (path.endsWith("watchapi/tcmupload")) {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                int id = Integer.parseInt(q.getOrDefault("watchuserid", "0"));
                if (!users.containsValue(id)) {
                    reply.addProperty("result", 0);
                    reply.addProperty("err_msg", "unknown watchuserid");
                } else {
                    byte[] ppg = "gzip".equals(q.get("zip")) ? gunzip(body) : body;
                    String text = new String(ppg, StandardCharsets.UTF_8);
                    int samples = text.isEmpty() ? 0 : text.split("\r\n").length;
                    String seqid = id + "-" + q.get("stick");
                    Upload u = new Upload(seqid, id, samples, q.get("stick"));
                    uploads.put(seqid, u);
                    order.add(u);
                    reply.addProperty("result", 1);
                    reply.addProperty("seqid", seqid);
                }
            } else if (path.endsWith("watchapi/tcmlooprpt")) {
                JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                Upload u = req.has("seqid") ? uploads.get(req.get("seqid").getAsString()) : null;
                if (u == null) {
                    reply.addProperty("result", 0);
                    reply.addProperty("err_msg", "unknown seqid");
                } else {
                    reply.addProperty("result", 1);
                    reply.addProperty("report_status", 3);
                    reply.addProperty("h5_report", reportUrl(u));
                    reply.add("lasttcm", last(u));
                    reply.add("list", new JsonArray());
                }
            } else if (path.endsWith("watchapi/tcmgetall")) {
                JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                int id = req.has("watch_userid") ? req.get("watch_userid").getAsInt() : 0;
                Upload last = null;
                for (Upload u : order) if (u.watchUserId == id) last = u;
                if (last == null) {
                    reply.addProperty("result", 0);
                    reply.addProperty("err_msg", "no report");
                } else {
                    reply.addProperty("result", 1);
                    reply.add("lasttcm", last(last));
                    reply.add("list", new JsonArray());
                }
            } else {
                reply.addProperty("result", 0);
                reply.addProperty("err_msg", "not found");
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The latest record: when the recording started and where its report is. */
    private JsonObject last(Upload u) {
        JsonObject tcm = new JsonObject();
        tcm.addProperty("time", u.startTime);
        tcm.addProperty("h5_report", reportUrl(u));
        return tcm;
    }

    private String reportUrl(Upload u) {
        return url() + "report?seqid=" + u.seqid + "&samples=" + u.samples;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(pair.substring(0, i), pair.substring(i + 1));
        }
        return map;
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
