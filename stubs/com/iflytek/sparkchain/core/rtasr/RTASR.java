// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core.rtasr;

import com.iflytek.sparkchain.core.SparkChainAccess;
import com.iflytek.sparkchain.core.asr.RegionType;
import java.util.HashMap;
import java.util.Map;

/**
 * Real-time transcription. There is no recogniser here: stop answers one final result (status 3)
 * naming how much audio was written.
 */
public final class RTASR {
    public static final class TransResult {
        private final String src;
        private final String dst;
        private final int status;

        TransResult(String src, String dst, int status) { this.src = src; this.dst = dst; this.status = status; }

        public String getSrc() { return src; }
        public String getDst() { return dst; }
        public int getStatus() { return status; }
    }

    public static final class RtAsrResult {
        private final String data;
        private final String rawResult;
        private final int status;
        private final String sid;
        private final TransResult transResult;

        RtAsrResult(String data, String rawResult, int status, String sid, TransResult transResult) {
            this.data = data;
            this.rawResult = rawResult;
            this.status = status;
            this.sid = sid;
            this.transResult = transResult;
        }

        public String getData() { return data; }
        public String getRawResult() { return rawResult; }
        public int getStatus() { return status; }
        public String getSid() { return sid; }
        public TransResult getTransResult() { return transResult; }
    }

    public static final class RtAsrError {
        private final int code;
        private final String sid;
        private final String errMsg;

        RtAsrError(int code, String sid, String errMsg) { this.code = code; this.sid = sid; this.errMsg = errMsg; }

        public int getCode() { return code; }
        public String getSid() { return sid; }
        public String getErrMsg() { return errMsg; }
    }

    private final Map<String, String> params = new HashMap<>();
    private RTASRCallbacks callbacks;
    private Object tag;
    private boolean running;
    private long written;

    public RTASR(String apiKey, RegionType region) { }

    public void registerCallbacks(RTASRCallbacks callbacks) { this.callbacks = callbacks; }

    public void setParams(String key, String value) { params.put(key, value); }

    public int start(Object usrTag) {
        if (!SparkChainAccess.inited()) return 18000;
        tag = usrTag;
        written = 0;
        running = true;
        return 0;
    }

    public int write(byte[] pcm) {
        if (!running) return 18301;
        written += pcm.length;
        return 0;
    }

    public int stop() {
        if (!running) return 0;
        running = false;
        RTASRCallbacks cb = callbacks;
        if (cb != null) {
            String text = written + " bytes of audio";
            Object t = tag;
            SparkChainAccess.later(() -> cb.onResult(new RtAsrResult(text, "{}", 3, "", new TransResult(text, text, 3)), t));
        }
        return 0;
    }
}
