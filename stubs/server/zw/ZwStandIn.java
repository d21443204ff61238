// Stands in for the zw AI server (the one WebSocket wss://HOST/zw/chat of zw.lsd.oke) on this machine.
// It speaks the client's JSON with its literals as written and answers from what it is sent.
package server.zw;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import server.WebSocketFrames;
import zw.lsd.oke.enums.RequestType;
import zw.lsd.oke.enums.ResponseType;

public final class ZwStandIn {

    private ServerSocket server;
    private int availableNum;

    /** The minutes the heartbeat (TIME) answers with; none unless set. */
    public ZwStandIn setAvailableNum(int minutes) {
        availableNum = minutes;
        return this;
    }

    public ZwStandIn start(int port, KeyManager[] keyManagers) throws Exception {
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers, null, null);
        server = tls.getServerSocketFactory().createServerSocket(port);
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket), "zw-stand-in");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "zw-stand-in-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        if (server != null) server.close();
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String key = null;
            for (String line; !(line = WebSocketFrames.readLine(in)).isEmpty(); ) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (key == null) return;
            WebSocketFrames.accept(out, key);
            while (true) {
                WebSocketFrames.Frame frame = WebSocketFrames.read(in);
                int opcode = frame.opcode;
                byte[] payload = frame.payload;
                if (opcode == 8) {
                    WebSocketFrames.write(out, 8, payload);
                    return;
                }
                if (opcode == 9) WebSocketFrames.write(out, 10, payload);
                if (opcode == 1) {
                    for (String reply : answer(new String(payload, StandardCharsets.UTF_8))) {
                        WebSocketFrames.write(out, 1, reply.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (Exception ignored) {
            // the client went away
        }
    }

    /** The frames that answer one request of the client. */
    private String[] answer(String text) throws JSONException {
        JSONObject req = new JSONObject(text);
        int type = req.optInt("mXxDzueMDAD");
        String id = req.optString("mXxDzueBi");
        if (type == RequestType.TIME.getValue()) {
            JSONObject data = new JSONObject().put("availableNum", availableNum).put("products", new JSONArray());
            return new String[] {frame(ResponseType.TIME.getValue(), id, data)};
        }
        if (type == RequestType.LANGUAGE.getValue()) {
            return new String[] {frame(ResponseType.LANGUAGE_CHANGE_SUCCESS.getValue(), id, new JSONObject())};
        }
        // Chat answers with the question; translation, having no translator, with the text itself.
        int answerType = type == RequestType.AI_TEXT.getValue() ? ResponseType.TEXT.getValue()
                : type == RequestType.TRANSLATION_TEXT.getValue() ? ResponseType.TRANSLATION_TEXT.getValue() : -1;
        if (answerType != -1) {
            String content = req.optString("chsEDBt");
            if (req.optBoolean("smwpzA")) {
                return new String[] {
                        frame(answerType, id, new JSONObject().put("chsEDBt", content).put("smwpzA", true)),
                        frame(answerType, id, new JSONObject().put("chsEDBt", "done").put("smwpzA", true))};
            }
            return new String[] {frame(answerType, id, new JSONObject().put("chsEDBt", content).put("smwpzA", false))};
        }
        return new String[] {frame(ResponseType.ERROR.getValue(), id,
                new JSONObject().put("chip", 415).put("mXxDzue", "unsupported request " + type))};
    }

    private static String frame(int type, String id, JSONObject data) throws JSONException {
        return new JSONObject().put("mXxDzueMDAD", type).put("mXxDzueBi", id).put("dTyl", data).toString();
    }
}
