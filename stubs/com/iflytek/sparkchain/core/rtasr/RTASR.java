// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core.rtasr;

import com.iflytek.sparkchain.core.SparkChainAccess;
import com.iflytek.sparkchain.core.asr.RegionType;
import java.util.HashMap;
import java.util.Map;

/**
 * Real-time transcription. There is no recogniser here: the text names how many bytes of speech it has heard.
 * Audio louder than a whisper is speech; a partial result (status 1) follows each written chunk of speech, a
 * sentence ends (status 2, its language as {@code lg} in rawResult) after a second of quiet, and the session
 * goes on. stop ends it with status 3 naming the speech not yet ended. A sentence's language is the
 * {@code lang} the recognizer was set to; there is no language identification, so for an automatic
 * {@code lang} it is the language a run says is spoken ({@link #setSpokenLanguage}), and none until one is.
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

    private static final int SENTENCE_PAUSE_MS = 1000;

    /** The language spoken to the microphone, as a run gives it; what an automatic lang names. */
    private static volatile String spokenLanguage;

    public static void setSpokenLanguage(String language) { spokenLanguage = language; }

    private final Map<String, String> params = new HashMap<>();
    private RTASRCallbacks callbacks;
    private Object tag;
    private boolean running;
    private long speech;
    private long quiet;

    public RTASR(String apiKey, RegionType region) { }

    public void registerCallbacks(RTASRCallbacks callbacks) { this.callbacks = callbacks; }

    public void setParams(String key, String value) { params.put(key, value); }

    public synchronized int start(Object usrTag) {
        if (!SparkChainAccess.inited()) return 18000;
        tag = usrTag;
        speech = quiet = 0;
        running = true;
        return 0;
    }

    public synchronized int write(byte[] pcm) {
        if (!running) return 18301;
        if (com.iflytek.sparkchain.core.SparkChainAccess.loud(pcm)) {
            speech += pcm.length;
            quiet = 0;
            answer(1, speech);
        } else if (speech > 0 && (quiet += pcm.length) >= SENTENCE_PAUSE_MS * bytesPerMs()) {
            answer(2, speech);
            speech = quiet = 0;
        }
        return 0;
    }

    public synchronized int stop() {
        if (!running) return 0;
        running = false;
        answer(3, speech);
        return 0;
    }

    /** 16-bit mono at the given samplerate (16 kHz unless set). */
    private long bytesPerMs() {
        String rate = params.get("samplerate");
        return (rate == null ? 16000 : Long.parseLong(rate)) * 2 / 1000;
    }

    /** Results reach the callbacks in order, off the caller's thread. */
    private void answer(int status, long bytes) {
        RTASRCallbacks cb = callbacks;
        if (cb == null) return;
        Object t = tag;
        String text = bytes > 0 ? bytes + " bytes of audio" : "";
        String lang = params.get("lang");
        String lg = lang == null || lang.startsWith("auto") ? spokenLanguage : lang;
        String raw;
        try {
            org.json.JSONObject cw = new org.json.JSONObject().put("w", text);
            if (status == 2 && lg != null) cw.put("lg", lg);
            org.json.JSONObject st = new org.json.JSONObject().put("type", status == 1 ? "1" : "0")
                    .put("rt", new org.json.JSONArray().put(new org.json.JSONObject()
                            .put("ws", new org.json.JSONArray().put(new org.json.JSONObject()
                                    .put("cw", new org.json.JSONArray().put(cw))))));
            raw = new org.json.JSONObject().put("data", new org.json.JSONObject().put("cn", new org.json.JSONObject().put("st", st))).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        SparkChainAccess.inOrder(() -> cb.onResult(new RtAsrResult(text, raw, status, String.valueOf(t), new TransResult(text, text, status)), t));
    }
}
