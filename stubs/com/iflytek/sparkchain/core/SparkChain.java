// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

import android.content.Context;

public final class SparkChain {
    private static final SparkChain INSTANCE = new SparkChain();
    private volatile boolean inited;

    public static SparkChain getInst() { return INSTANCE; }

    /** 0: there is no service here to check the console keys against, so any app's init is taken. */
    public int init(Context context, SparkChainConfig config) {
        inited = true;
        return 0;
    }

    public int unInit() {
        inited = false;
        return 0;
    }

    static boolean isInited() { return INSTANCE.inited; }

    /** Runs a callback off the caller's thread, as the SDK does. */
    static void later(Runnable r) {
        Thread t = new Thread(r, "sparkchain");
        t.setDaemon(true);
        t.start();
    }

    private static final java.util.concurrent.ExecutorService ORDERED = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sparkchain-stream");
        t.setDaemon(true);
        return t;
    });

    /** Runs callbacks of a stream one after another, off the caller's thread. */
    static void inOrder(Runnable r) { ORDERED.execute(r); }
}
