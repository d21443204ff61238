// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core.tts;

public final class OnlineTTS extends TTS {
    private final String vcn;

    public OnlineTTS(String vcn) { this.vcn = vcn; }
}
