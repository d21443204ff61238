// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

/** The stand-in's own bridge from its sub-packages to SparkChain's state. */
public final class SparkChainAccess {
    private SparkChainAccess() { }

    public static boolean inited() { return SparkChain.isInited(); }

    public static void later(Runnable r) { SparkChain.later(r); }

    public static void inOrder(Runnable r) { SparkChain.inOrder(r); }
}
