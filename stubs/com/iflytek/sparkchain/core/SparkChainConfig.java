// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

public final class SparkChainConfig {
    String appID, apiKey, apiSecret, uid, logPath;
    int logLevel;

    public static SparkChainConfig builder() { return new SparkChainConfig(); }
    public SparkChainConfig appID(String v) { appID = v; return this; }
    public SparkChainConfig apiKey(String v) { apiKey = v; return this; }
    public SparkChainConfig apiSecret(String v) { apiSecret = v; return this; }
    public SparkChainConfig uid(String v) { uid = v; return this; }
    public SparkChainConfig logPath(String v) { logPath = v; return this; }
    public SparkChainConfig logLevel(int v) { logLevel = v; return this; }
}
