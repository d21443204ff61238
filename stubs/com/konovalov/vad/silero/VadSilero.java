// Stands in for the Silero VAD library (com.konovalov.vad.silero, served only from JitPack): instead of the
// neural model it judges 16-bit PCM by its energy, with the same speech/silence durations.
package com.konovalov.vad.silero;

import com.konovalov.vad.silero.config.Mode;

public final class VadSilero {
    private final int sampleRate;
    private final double threshold;
    private final int silenceMs;
    private final int speechMs;
    private int speechRunMs;
    private int silenceRunMs;
    private boolean speaking;

    VadSilero(int sampleRate, Mode mode, int silenceMs, int speechMs) {
        this.sampleRate = sampleRate;
        this.threshold = mode == Mode.VERY_AGGRESSIVE ? 2000 : mode == Mode.AGGRESSIVE ? 1000 : 500;
        this.silenceMs = silenceMs;
        this.speechMs = speechMs;
    }

    public boolean isSpeech(byte[] audio) {
        int samples = audio.length / 2;
        if (samples == 0) return speaking;
        double sum = 0;
        for (int i = 0; i + 1 < audio.length; i += 2) {
            short s = (short) ((audio[i] & 0xff) | (audio[i + 1] << 8));
            sum += (double) s * s;
        }
        int ms = samples * 1000 / sampleRate;
        if (Math.sqrt(sum / samples) >= threshold) {
            speechRunMs += ms;
            silenceRunMs = 0;
            if (speechRunMs >= speechMs) speaking = true;
        } else {
            silenceRunMs += ms;
            speechRunMs = 0;
            if (silenceRunMs >= silenceMs) speaking = false;
        }
        return speaking;
    }

    public void close() {
    }
}
