package com.valvotor.codec

import io.github.jaredmdobson.concentus.OpusDecoder as ConcentusDecoder
import java.io.Closeable

/**
 * Opus 解码器：一个 Opus packet -> 16-bit 交错 PCM（Concentus 实现）。
 */
class OpusDecoder private constructor(val sampleRate: Int, val channels: Int) : Closeable {
    private var decoder: ConcentusDecoder? = ConcentusDecoder(sampleRate, channels)

    /** 解码一个 packet，帧长取自 packet 本身。 */
    fun decode(packet: ByteArray): ShortArray = decode(packet, sampleRate * 120 / 1000)

    /**
     * 解码一个 packet。
     *
     * @param frameSize 每声道最多输出的采样帧数
     */
    fun decode(packet: ByteArray, frameSize: Int): ShortArray {
        val d = decoder ?: throw IllegalStateException("Decoder has been closed")
        val pcm = ShortArray(frameSize * channels)
        val samples = try {
            d.decode(packet, 0, packet.size, pcm, 0, frameSize, false)
        } catch (e: Exception) {
            throw OpusException("Decoding failed: ${e.message}")
        }
        return pcm.copyOf(samples * channels)
    }

    fun resetState() {
        decoder?.resetState()
    }

    override fun close() {
        decoder = null
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(sampleRate: Int = 48000, channels: Int = 1): OpusDecoder {
            require(OpusConfig.isSampleRateSupported(sampleRate)) {
                "Unsupported sample rate: $sampleRate. Supported rates: ${OpusConfig.SUPPORTED_SAMPLE_RATES}"
            }
            require(channels in 1..2) { "Channels must be 1 or 2" }
            return OpusDecoder(sampleRate, channels)
        }
    }
}
