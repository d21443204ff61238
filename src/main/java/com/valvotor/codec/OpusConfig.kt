package com.valvotor.codec

/**
 * Opus 配置：应用类型（值同 libopus）与支持的采样率。
 */
object OpusConfig {
    enum class Application(val value: Int) {
        VOIP(2048)
    }

    val SUPPORTED_SAMPLE_RATES = listOf(8000, 12000, 16000, 24000, 48000)

    fun isSampleRateSupported(sampleRate: Int): Boolean = sampleRate in SUPPORTED_SAMPLE_RATES

    /**
     * 每声道每帧的采样数，例如 48000 Hz、20 ms 为 960。
     */
    fun calculateFrameSize(sampleRate: Int, frameDurationMs: Double): Int =
        (sampleRate * frameDurationMs / 1000.0).toInt()
}
