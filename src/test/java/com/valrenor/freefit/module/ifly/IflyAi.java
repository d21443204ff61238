package com.valrenor.freefit.module.ifly;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.module.lark.LarkAi;
import com.valrenor.freefit.stub.server.BackendServer;

/** The ifly back-end (ai_mode 2) started through App.initAiSdk, as the app does once a device is bound. */
public final class IflyAi {
    private IflyAi() {
    }

    /** Starts SparkChain with the app's own settings for the bound device (one is bound if none is) and waits until it is connected. */
    public static void connect() throws Exception {
        BackendServer.local().useForApp();
        Hawk.put("ai_mode", 2);
        if (!Hawk.contains("DEVICE")) Hawk.put("DEVICE", "AA:BB:CC:DD:EE:FF");
        App.aiIsConnected = false;
        App.getInstance().initAiSdk();
        LarkAi.await(() -> App.aiIsConnected);
    }
}
