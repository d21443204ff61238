// Stands in for the Silero VAD library (com.konovalov.vad.silero, served only from JitPack): its builder.
package com.konovalov.vad.silero;

import android.content.Context;
import com.konovalov.vad.silero.config.FrameSize;
import com.konovalov.vad.silero.config.Mode;
import com.konovalov.vad.silero.config.SampleRate;

public final class Vad {
    private SampleRate sampleRate = SampleRate.SAMPLE_RATE_16K;
    private FrameSize frameSize = FrameSize.FRAME_SIZE_512;
    private Mode mode = Mode.NORMAL;
    private int silenceDurationMs = 300;
    private int speechDurationMs = 50;

    public static Vad builder() { return new Vad(); }

    public Vad setContext(Context context) { return this; }
    public Vad setSampleRate(SampleRate v) { sampleRate = v; return this; }
    public Vad setFrameSize(FrameSize v) { frameSize = v; return this; }
    public Vad setMode(Mode v) { mode = v; return this; }
    public Vad setSilenceDurationMs(int v) { silenceDurationMs = v; return this; }
    public Vad setSpeechDurationMs(int v) { speechDurationMs = v; return this; }

    public VadSilero build() {
        return new VadSilero(sampleRate.value, mode, silenceDurationMs, speechDurationMs);
    }
}
