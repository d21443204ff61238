// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core.asr;

/**
 * Dictation. There is no recogniser here: the final result names how much audio was written.
 */
public final class ASR {
    public static final class ASRResult {
        private final int status;
        private final String bestMatchText;
        private final String sid = String.valueOf(System.nanoTime());

        ASRResult(int status, String bestMatchText) { this.status = status; this.bestMatchText = bestMatchText; }

        /** 2 on the final result. */
        public int getStatus() { return status; }
        public String getBestMatchText() { return bestMatchText; }
        public String getSid() { return sid; }
    }

    public static final class ASRError {
        private final int code;
        private final String errMsg;

        ASRError(int code, String errMsg) { this.code = code; this.errMsg = errMsg; }

        public int getCode() { return code; }
        public String getErrMsg() { return errMsg; }
    }

    private AsrCallbacks callbacks;
    private Object tag;
    private boolean running;
    private long written;

    public ASR(String language, String domain, String accent) { }

    public void vadEos(int ms) { }

    public void dwa(String mode) { }

    public void registerCallbacks(AsrCallbacks callbacks) { this.callbacks = callbacks; }

    public int start(AudioAttributes attributes, Object usrTag) {
        if (!com.iflytek.sparkchain.core.SparkChainAccess.inited()) return 18000;
        tag = usrTag;
        written = 0;
        running = true;
        if (callbacks != null) callbacks.onBeginOfSpeech();
        return 0;
    }

    public int write(byte[] pcm) {
        if (!running) return 18301;
        written += pcm.length;
        return 0;
    }

    /** immediate: drop the session without a result; otherwise answer with the final result. */
    public int stop(boolean immediate) {
        if (!running) return 0;
        running = false;
        AsrCallbacks cb = callbacks;
        if (!immediate && cb != null) {
            long n = written;
            Object t = tag;
            com.iflytek.sparkchain.core.SparkChainAccess.later(() -> {
                cb.onEndOfSpeech();
                cb.onResult(new ASRResult(2, n + " bytes of audio"), t);
            });
        }
        return 0;
    }
}
