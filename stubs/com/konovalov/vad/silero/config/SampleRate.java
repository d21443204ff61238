// Stands in for the Silero VAD library (com.konovalov.vad.silero, served only from JitPack): the sample rate setting.
package com.konovalov.vad.silero.config;

public enum SampleRate {
    SAMPLE_RATE_8K(8000), SAMPLE_RATE_16K(16000);

    public final int value;

    SampleRate(int value) { this.value = value; }
}
