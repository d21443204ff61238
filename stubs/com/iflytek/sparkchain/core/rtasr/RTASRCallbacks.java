// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core.rtasr;

public interface RTASRCallbacks {
    void onResult(RTASR.RtAsrResult result, Object usrTag);
    void onError(RTASR.RtAsrError error, Object usrTag);
}
