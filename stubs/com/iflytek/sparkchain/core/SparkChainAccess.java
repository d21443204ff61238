// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

/** The stand-in's own bridge from its sub-packages to SparkChain's state. */
public final class SparkChainAccess {
    private SparkChainAccess() { }

    public static boolean inited() { return SparkChain.isInited(); }

    public static void later(Runnable r) { SparkChain.later(r); }

    public static void inOrder(Runnable r) { SparkChain.inOrder(r); }

    /** Whether 16-bit PCM holds speech: a sample louder than a whisper (500). */
    public static boolean loud(byte[] pcm) {
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            if (Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))) > 500) return true;
        }
        return false;
    }
}
