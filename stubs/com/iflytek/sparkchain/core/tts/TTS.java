// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core.tts;

import com.iflytek.sparkchain.core.SparkChainAccess;

/**
 * Speech synthesis. There is no voice here: the audio is silence, 50 ms of 16 kHz 16-bit mono PCM
 * per character of text, in one final piece (status 2).
 */
public abstract class TTS {
    public static final class TTSResult {
        private final byte[] data;
        private final int status;

        TTSResult(byte[] data, int status) { this.data = data; this.status = status; }

        public byte[] getData() { return data; }
        public int getStatus() { return status; }
    }

    public static final class TTSError {
        private final int code;

        TTSError(int code) { this.code = code; }

        public int getCode() { return code; }
    }

    private TTSCallbacks callbacks;
    protected String aue = "raw";
    protected int sfl;

    public void registerCallbacks(TTSCallbacks callbacks) { this.callbacks = callbacks; }

    public void aue(String format) { aue = format; }

    public void sfl(int flag) { sfl = flag; }

    public void pitch(int v) { }

    public void speed(int v) { }

    public void bgs(int v) { }

    public int aRun(String text, Object usrTag) {
        if (!SparkChainAccess.inited()) return 18000;
        TTSCallbacks cb = callbacks;
        SparkChainAccess.later(() -> {
            if (cb == null) return;
            if (text == null || text.isEmpty()) cb.onError(new TTSError(10109), usrTag);
            else cb.onResult(new TTSResult(new byte[text.length() * 1600], 2), usrTag);
        });
        return 0;
    }

    public void stop() { }
}
