/*
 * Implements AgentApi over an AgentModel, which must be assigned to model before any call, or
 * lateinit access throws. startRecognition stores a new message id and config. write then uses
 * that config to decide whether audio is Opus-encoded, and destroy closes the streams, the encoder
 * and both executors.
 */
package com.peldenix.oa

import android.content.Context
import com.peldenix.oa.core.agent.AgentApi
import com.peldenix.oa.core.agent.AgentCallback
import com.peldenix.oa.core.agent.data.AgentConfig
import com.peldenix.oa.core.agent.data.AgentRequest
import com.peldenix.oa.core.data.AudioFormat
import com.peldenix.oa.core.data.RecognitionConfig
import com.valvotor.codec.OpusConfig
import com.valvotor.codec.StreamingOpusEncoder
import java.util.UUID

internal class OaAgentClient(val context: Context, val agentConfig: AgentConfig) :
    AgentApi {
    lateinit var model: AgentModel

    override fun run(request: Any): String {
        // A request that isn't an AgentRequest fails the cast with ClassCastException.
        return model.run(request as AgentRequest)
    }

    override fun setCallback(callback: Any) {
        model.callback = callback as AgentCallback
    }

    override fun startRecognition(recognitionConfig: RecognitionConfig): String {
        model.messageId = UUID.randomUUID().toString()
        model.config = recognitionConfig
        return model.messageId
    }

    override fun write(bytes: ByteArray) {
        val conn = model.stream
        if (conn != null) {
            // Reconnection happens only when a stream already exists; with none, audio goes
            // straight to sendAudio.
            if (conn.isChannelClosed() || conn.failed) {
                model.stream?.close()
                model.connect()
            }
        }
        // Convert to Opus if needed
        val format = model.config?.audioFormat
        if (format == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM || format == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM_TO_RAW_OPUS) {
            // Created on the first PCM write and kept on the model, so later chunks reuse one
            // encoder. A 20 ms frame at 48 kHz mono is 960 samples.
            val encoder = model.opusEncoder ?: StreamingOpusEncoder.create(
                sampleRate = 48000,
                channels = 1,
                application = OpusConfig.Application.VOIP,
                bitrate = 16000,
                frameDurationMs = 20.0,
            ).also { model.opusEncoder = it }

            for (pkt in encoder.write(bytes)) {
                model.sendAudio(pkt)
            }
            return
        }

        model.sendAudio(bytes)
    }

    override fun stopRecognition() {
        model.stopRecognition()
    }

    override fun destroy() {
        model.recognizing = false
        model.callback = null

        model.stream?.close()
        model.stream = null

        model.opusEncoder?.close()

        val values = model.streams.values
        for (stream in values) {
            stream.close()
        }

        model.streams.clear()

        model.eventExecutor.shutdown()
        model.resultExecutor.shutdown()
    }
}
