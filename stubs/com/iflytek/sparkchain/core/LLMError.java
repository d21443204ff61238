// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

public final class LLMError {
    private final String sid;
    private final int errCode;
    private final String errMsg;

    LLMError(String sid, int errCode, String errMsg) { this.sid = sid; this.errCode = errCode; this.errMsg = errMsg; }

    public String getSid() { return sid; }
    public int getErrCode() { return errCode; }
    public String getErrMsg() { return errMsg; }
}
