// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

public final class LLMFactory {
    private LLMFactory() { }

    public static LLM textGeneration(LLMConfig config) { return new LLM(0, 0); }

    public static LLM imageGeneration(int width, int height) { return new LLM(width, height); }
}
