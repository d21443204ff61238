// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

public interface LLMCallbacks {
    void onLLMResult(LLMResult result, Object usrContext);
    void onLLMEvent(LLMEvent event, Object usrContext);
    void onLLMError(LLMError error, Object usrContext);
}
