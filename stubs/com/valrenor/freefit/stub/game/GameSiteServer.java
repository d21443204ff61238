// Stands in for the motion game site the game SDK opens (Hawk "sm_game_page_url"): a small HTTP server on 127.0.0.1 that lists the games it holds and serves each game's page.
package com.valrenor.freefit.stub.game;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The list page (/game/third/sdk/) shows one entry per held game; tapping it hands the game to the
 * app through the page's "wjsb" bridge (jsOpenGame with the game's JSON). A game's page
 * (/game/{gid}/) tells the app it is playing (jsGameStatus(1)) and takes motion samples through
 * onGSensor(x, y, z). Anything else is not found.
 */
public class GameSiteServer {
    private static final String LIST = "/game/third/sdk/";
    private volatile HttpServer server;
    private final Map<Integer, String> games = new LinkedHashMap<>();

    public synchronized GameSiteServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    // Not synchronized: stopping waits for a request being answered, which takes this lock.
    public void stop() {
        if (server != null) server.stop(0);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the game SDK (Hawk setting "sm_game_page_url") at this site's list page. */
    public void useForApp() {
        Hawk.put("sm_game_page_url", base() + LIST);
    }

    public synchronized void hold(int gid, String name) {
        games.put(gid, name);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        StringBuilder page = new StringBuilder("<html><body>");
        synchronized (this) {
            if (path.equals(LIST)) {
                for (Map.Entry<Integer, String> game : games.entrySet()) {
                    JsonObject info = new JsonObject();
                    info.addProperty("gid", game.getKey());
                    info.addProperty("resourceUrl", base() + "/game/" + game.getKey() + "/");
                    info.addProperty("gameVersion", 1);
                    info.addProperty("vertical", 1);
                    info.addProperty("serverUrl", base());
                    page.append("<div data-game='").append(info).append("' onclick='wjsb.jsOpenGame(this.dataset.game)'>")
                            .append(game.getValue()).append("</div>");
                }
            } else if (path.matches("/game/\\d+/") && games.containsKey(Integer.parseInt(path.split("/")[2]))) {
                page.append(games.get(Integer.parseInt(path.split("/")[2])))
                        .append("<script>function onGSensor(x, y, z) {} wjsb.jsGameStatus(1);</script>");
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        }
        byte[] out = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
