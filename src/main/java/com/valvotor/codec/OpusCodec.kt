package com.valvotor.codec

import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder as ConcentusEncoder
import io.github.jaredmdobson.concentus.OpusPacketInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The codec behind the encoder's and the utilities' native calls. There is no native libopus
 * here: the work is done by Concentus, a pure-Java port of libopus. Encoders are kept by handle,
 * as the native side kept them (0 is no encoder).
 */
object OpusCodec {
    private const val OPUS_BAD_ARG = -1
    private const val OPUS_INVALID_PACKET = -4
    private val nextHandle = AtomicLong(1)
    private val encoders = ConcurrentHashMap<Long, ConcentusEncoder>()
    private val encoderChannels = ConcurrentHashMap<Long, Int>()
    private val decoders = ConcurrentHashMap<Long, OpusDecoder>()

    /** A decoder of the watch's voice, 16 kHz mono (AiOpusSoUtil's native calls). */
    fun decoderCreate(): Long = nextHandle.getAndIncrement().also { decoders[it] = OpusDecoder.create(16000, 1) }

    fun decoderDestroy(handle: Long) {
        decoders.remove(handle)
    }

    /** 16-bit little-endian PCM bytes of one packet, or null. */
    fun decodeBytes(handle: Long, packet: ByteArray, frameSize: Int): ByteArray? = try {
        val pcm = decoders[handle]?.decode(packet, frameSize)
        pcm?.let { ByteArray(it.size * 2) { i -> (it[i / 2].toInt() shr (8 * (i % 2))).toByte() } }
    } catch (e: Exception) {
        null
    }

    fun encoderCreate(sampleRate: Int, channels: Int, application: Int): Long {
        val app = if (application == OpusConfig.Application.VOIP.value) OpusApplication.OPUS_APPLICATION_VOIP
        else OpusApplication.OPUS_APPLICATION_AUDIO
        return try {
            val handle = nextHandle.getAndIncrement()
            encoders[handle] = ConcentusEncoder(sampleRate, channels, app)
            encoderChannels[handle] = channels
            handle
        } catch (e: Exception) {
            0
        }
    }

    fun encoderDestroy(handle: Long) {
        encoders.remove(handle)
        encoderChannels.remove(handle)
    }

    fun encode(handle: Long, pcmData: ShortArray, frameSize: Int): ByteArray? {
        val encoder = encoders[handle] ?: return null
        return try {
            val out = ByteArray(4000)
            val length = encoder.encode(pcmData, 0, frameSize, out, 0, out.size)
            out.copyOf(length)
        } catch (e: Exception) {
            null
        }
    }

    /** 16-bit little-endian PCM bytes. */
    fun encodeBytes(handle: Long, pcmBuffer: ByteArray, frameSize: Int): ByteArray? {
        val channels = encoderChannels[handle] ?: return null
        val samples = ShortArray(frameSize * channels)
        for (i in samples.indices) {
            samples[i] = ((pcmBuffer[2 * i].toInt() and 0xFF) or (pcmBuffer[2 * i + 1].toInt() shl 8)).toShort()
        }
        return encode(handle, samples, frameSize)
    }

    fun setBitrate(handle: Long, bitrate: Int): Int {
        val encoder = encoders[handle] ?: return OPUS_BAD_ARG
        encoder.bitrate = bitrate
        return 0
    }

    fun setComplexity(handle: Long, complexity: Int): Int {
        val encoder = encoders[handle] ?: return OPUS_BAD_ARG
        encoder.complexity = complexity
        return 0
    }

    fun getBitrate(handle: Long): Int = encoders[handle]?.bitrate ?: OPUS_BAD_ARG

    fun versionString(): String = "concentus 1.0.2 (libopus 1.1 port)"

    fun isSampleRateSupported(sampleRate: Int): Boolean = OpusConfig.isSampleRateSupported(sampleRate)

    fun calculateFrameSize(sampleRate: Int, frameDurationMs: Int): Int = sampleRate * frameDurationMs / 1000

    fun errorMessage(errorCode: Int): String = when (errorCode) {
        0 -> "success"
        -1 -> "invalid argument"
        -2 -> "buffer too small"
        -3 -> "internal error"
        -4 -> "corrupted stream"
        -5 -> "request not implemented"
        -6 -> "invalid state"
        -7 -> "memory allocation failed"
        else -> "unknown error"
    }

    fun packetSamples(packetData: ByteArray, sampleRate: Int): Int {
        val samples = OpusPacketInfo.getNumSamples(packetData, 0, packetData.size, sampleRate)
        return if (samples < 0) OPUS_INVALID_PACKET else samples
    }
}
