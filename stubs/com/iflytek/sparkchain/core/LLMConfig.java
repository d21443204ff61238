// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

public final class LLMConfig {
    String domain, url;

    public static LLMConfig builder() { return new LLMConfig(); }
    public LLMConfig domain(String v) { domain = v; return this; }
    public LLMConfig url(String v) { url = v; return this; }
}
