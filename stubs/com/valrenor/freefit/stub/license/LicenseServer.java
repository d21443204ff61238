package com.valrenor.freefit.stub.license;

// Stands in for the licence server WkLicenseMgr posts to (OkhttpHelper: license/api/v1/function/
// authentication): a small HTTP server on 127.0.0.1 that refuses every activation, as a server
// that holds no licence for the device would.

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenseServer {
    private HttpServer server;

    public synchronized LicenseServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] out = "{\"code\":403,\"msg\":\"no licence for this device\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
    }

    /** Points WkLicenseMgr (Hawk setting "license_url") at this server. */
    public void useForApp() {
        Hawk.put("license_url", "http://127.0.0.1:" + server.getAddress().getPort()
                + "/gateway/user/license/api/v1/function/authentication");
    }
}
