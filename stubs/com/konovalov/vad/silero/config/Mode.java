// Stands in for the Silero VAD library (com.konovalov.vad.silero, served only from JitPack): the detection mode.
package com.konovalov.vad.silero.config;

public enum Mode {
    OFF, NORMAL, AGGRESSIVE, VERY_AGGRESSIVE
}
