// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

/** What a synchronous LLM.run answers. */
public final class LLMOutput {
    private final int errCode;
    private final byte[] image;
    private final String errMsg;

    LLMOutput(int errCode, byte[] image) {
        this.errCode = errCode;
        this.image = image;
        this.errMsg = errCode == 0 ? "" : "not initialised";
    }

    public int getErrCode() { return errCode; }
    public byte[] getImage() { return image; }
    public String getErrMsg() { return errMsg; }
}
