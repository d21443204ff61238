// Stands in for the Silero VAD library (com.konovalov.vad.silero, served only from JitPack): the frame size setting.
package com.konovalov.vad.silero.config;

public enum FrameSize {
    FRAME_SIZE_256(256), FRAME_SIZE_512(512), FRAME_SIZE_768(768), FRAME_SIZE_1024(1024), FRAME_SIZE_1536(1536);

    public final int value;

    FrameSize(int value) { this.value = value; }
}
