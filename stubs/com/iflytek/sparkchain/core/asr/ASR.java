// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core.asr;

/**
 * Streaming dictation. There is no recogniser here: the text names how many bytes of speech it has heard.
 * Audio louder than a whisper is speech; a partial result (status 1) follows each written chunk of speech,
 * and the final result (status 2) comes once vadEos ms of quiet follow the speech, or on a normal stop.
 */
public final class ASR {
    public static final class ASRResult {
        private final int status;
        private final String bestMatchText;
        private final String sid = String.valueOf(System.nanoTime());

        ASRResult(int status, String bestMatchText) { this.status = status; this.bestMatchText = bestMatchText; }

        /** 1 on a partial result, 2 on the final result. */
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

    /** 16 kHz 16-bit mono. */
    private static final int BYTES_PER_MS = 32;

    private AsrCallbacks callbacks;
    private Object tag;
    private volatile boolean running;
    private volatile boolean dropped;
    private long written;
    private long speech;
    private long quiet;
    private int vadEosMs = 2000;

    public ASR(String language, String domain, String accent) { }

    public void vadEos(int ms) { vadEosMs = ms; }

    public void dwa(String mode) { }

    public void registerCallbacks(AsrCallbacks callbacks) { this.callbacks = callbacks; }

    public int start(AudioAttributes attributes, Object usrTag) {
        if (!com.iflytek.sparkchain.core.SparkChainAccess.inited()) return 18000;
        tag = usrTag;
        written = speech = quiet = 0;
        dropped = false;
        running = true;
        if (callbacks != null) callbacks.onBeginOfSpeech();
        return 0;
    }

    public synchronized int write(byte[] pcm) {
        if (!running) return 18301;
        written += pcm.length;
        if (com.iflytek.sparkchain.core.SparkChainAccess.loud(pcm)) {
            speech += pcm.length;
            quiet = 0;
            answer(1, speech);
        } else if (speech > 0 && (quiet += pcm.length) >= (long) vadEosMs * BYTES_PER_MS) {
            running = false;
            answer(2, speech);
        }
        return 0;
    }

    /** immediate: drop the session and any result not yet delivered; otherwise answer with the final result. */
    public synchronized int stop(boolean immediate) {
        if (!running) return 0;
        running = false;
        dropped = immediate;
        if (!immediate) answer(2, speech > 0 ? speech : written);
        return 0;
    }

    /** Results reach the callbacks in order, off the caller's thread. */
    private void answer(int status, long bytes) {
        AsrCallbacks cb = callbacks;
        Object t = tag;
        if (cb == null) return;
        com.iflytek.sparkchain.core.SparkChainAccess.inOrder(() -> {
            if (dropped) return;
            if (status == 2) cb.onEndOfSpeech();
            cb.onResult(new ASRResult(status, bytes + " bytes of audio"), t);
        });
    }
}
