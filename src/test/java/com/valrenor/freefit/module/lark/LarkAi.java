package com.valrenor.freefit.module.lark;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.orhanobut.hawk.Hawk;
import com.peldenix.oa.AesGcmCipher;
import com.valrenor.freefit.App;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;
import io.grpc.TlsServerCredentials;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import server.StandInTls;
import server.otek.OtekStandIn;

/** The lark back-end (ai_mode 3) connected through the app's own start-up to the OTek stand-in on localhost. */
public final class LarkAi {
    private static final String CHANNEL = "0123456789abcdef";

    private LarkAi() {
    }

    /**
     * Starts the OTek stand-in on port 443 once for the run: the app keeps its gRPC channels in a
     * static pool, and a channel whose server went away waits to reconnect, failing calls meanwhile.
     */
    public static void start() throws Exception {
        StandInTls.once("otek.stand-in", () -> {
            new OtekStandIn("localhost").addProduct(60, 0).start(443,
                    TlsServerCredentials.newBuilder().keyManager(StandInTls.keyManagers()).build());
            return "localhost:443";
        });
    }

    /** Points the key settings at the stand-in and lets App.initAiSdk connect, as the app does once a device is bound. */
    public static void connect() throws Exception {
        BackendServer.local().useForApp();
        Hawk.put("lark_channel_id", CHANNEL);
        Hawk.put("lark_app_key", AesGcmCipher.INSTANCE.encrypt("{\"channel_id\":\"" + CHANNEL + "\",\"domain\":\"localhost\"}",
                CHANNEL.getBytes(StandardCharsets.UTF_8)));
        Hawk.put("ai_mode", 3);
        Hawk.put("DEVICE", "AA:BB:CC:DD:EE:FF");
        App.aiIsConnected = false;
        App.getInstance().initAiSdk();
        await(() -> App.aiIsConnected);
    }

    /**
     * Lays the list out as soon as its adapter changes, as a phone does within a frame, so rows a
     * click adds are on screen before the request that click sends is answered.
     */
    public static void drawOnChange(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        });
        // Observers are told last-registered first: set again, the list hears of the change before this one.
        list.setAdapter(adapter);
    }

    /** Runs the main looper until done holds, for at most 10 s, its clock moving with real time. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        MeSetup.await(done);
    }
}
