// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core.asr;

public interface AsrCallbacks {
    void onResult(ASR.ASRResult result, Object usrTag);
    void onError(ASR.ASRError error, Object usrTag);
    void onBeginOfSpeech();
    void onEndOfSpeech();
}
