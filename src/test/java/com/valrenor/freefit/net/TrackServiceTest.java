package com.valrenor.freefit.net;

import static org.junit.Assert.assertEquals;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valrenor.freefit.App;
import com.valrenor.freefit.device.bean.GDServiceResBean;
import com.valrenor.freefit.net.bean.request.GDServiceRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The track service's answer is read by the repository. */
@RunWith(RobolectricTestRunner.class)
public class TrackServiceTest {

    @Test
    public void theServicesMessageIsRead() throws Exception {
        HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        service.createContext("/", ex -> {
            byte[] answer = "{\"errcode\":\"10000\",\"errmsg\":\"OK\",\"errdetail\":\"\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(answer); }
        });
        service.start();
        try {
            Hawk.put("amap_track_url", "http://127.0.0.1:" + service.getAddress().getPort() + "/track/service/add");
            GDServiceResBean result = App.getInstance().getRepository()
                    .getGDServiceInfo(new GDServiceRequest("key", "freefit", null)).blockingFirst();
            assertEquals("OK", result.getErrmsg());
        } finally {
            service.stop(0);
            Hawk.delete("amap_track_url");
        }
    }
}
