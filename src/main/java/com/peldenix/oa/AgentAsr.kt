/*
 * Adapts the IAsr interface onto the AsrSession held in model. startRecognition opens a session
 * id, write streams audio through the session's AgentStreamClient, stopRecognition sends a
 * STREAM_STOP marker, and destroy tears everything down. The model's monitor is the lock it shares
 * with AsrSession, and it guards recording and messageId. For the two 48 kHz PCM formats, audio is
 * Opus-encoded here by a lazily created encoder before sendAudio; other formats pass through
 * unchanged.
 */
package com.peldenix.oa

import aiAgent.AiAgent.AgentReq
import aiAgent.AiAgent.AgentStreamReq
import aiAgent.AiAgent.InputConfig
import aiAgent.AiAgent.MessageFormat
import aiAgent.AiAgent.MessageType
import aiAgent.AiAgent.OutputConfig

import android.content.Context

import com.peldenix.oa.core.asr.AsrCallback
import com.peldenix.oa.core.asr.IAsr
import com.peldenix.oa.core.asr.data.AsrConfig
import com.peldenix.oa.core.data.AudioFormat
import com.valvotor.codec.OpusConfig
import com.valvotor.codec.StreamingOpusEncoder

internal class AgentAsr(
    private val context: Context,
    private val config: AsrConfig,
) : IAsr {

    /**
     * Must be assigned before any IAsr method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: AsrSession

    override fun startRecognition(): String {
        return model.beginSession()
    }

    override fun write(bytes: ByteArray) {
        // Held for the whole write so stopRecognition() cannot slip in between the check and the send.
        synchronized(model) {
        val shouldSend = model.recording
        if (!shouldSend) {
            return
        }
        val streamClient = model.client
        // channel 已关闭或流已出错时重新建立连接
        if (streamClient != null && streamClient.isChannelClosed() || streamClient?.isFailed() == true) {
            model.client?.close()
            val domain = if (DomainRouter.getDomain().isNullOrEmpty()) {
                throw IllegalStateException("No initialized")
            } else {
                DomainRouter.getDomain()
            }
            model.client = AgentStreamClient.AgentStreamClientFactory.create(domain!!)
            model.client?.start(model.config.inputLanguage, model.config.agentCode, model)
        }
        if (model.config.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM || model.config.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM_TO_RAW_OPUS) {
            // A 20 ms frame at 48 kHz mono is 960 samples, or 1920 bytes of 16-bit PCM. The
            // encoder is kept in model.encoder and reused by later writes and by the flush in
            // stopRecognition.
            val encoder = model.encoder ?: StreamingOpusEncoder.create(
                sampleRate = 48_000,
                channels = 1,
                application = OpusConfig.Application.VOIP,
                bitrateBps = 16_000,
                frameSizeMs = 20.0,
            )
            model.encoder = encoder
            val opusBytes = encoder.write(bytes)
            opusBytes.forEach { model.sendAudio(it) }
        } else {
            model.sendAudio(bytes)
        }
        }
    }

    override fun stopRecognition() {
        // Clearing recording under the lock makes any later write return before sending. The id is
        // captured here so the stop request carries this session's id.
        val messageId = synchronized(model) {
            model.recording = false
            model.messageId
        }
        if (model.config.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM || model.config.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM_TO_RAW_OPUS) {

            // Sends audio still buffered in the encoder ahead of the STREAM_STOP request.
            model.encoder?.flush()?.forEach {
                model.sendAudio(it)
            }
        }
        val inputConfig = InputConfig.newBuilder()
            .setMessageFormat(
                when (model.config.audioFormat) {
                    AudioFormat.RAW_16KHZ_16BIT_MONO_PCM -> MessageFormat.PCM
                    AudioFormat.RAW_48KHZ_16BIT_MONO_PCM_TO_RAW_OPUS -> MessageFormat.RAW_OPUS
                    AudioFormat.RAW_48KHZ_16BIT_MONO_PCM, AudioFormat.RAW_48KHZ_16BIT_MONO_OPUS -> MessageFormat.OPUS
                },
            )
            .setMessageType(MessageType.STREAM_STOP).build()
        val request = AgentReq.newBuilder().setInputConfig(inputConfig)
            .setOutputConfig(OutputConfig.newBuilder().setOutputFormat(MessageFormat.TEXT).build())
            .build()

        val streamReq = AgentStreamReq.newBuilder()
            .setMessageId(messageId)
            .setAgentReq(request).build()
        model.client?.sendRequest(streamReq)
    }

    override fun setCallback(callback: AsrCallback) {
        model.callback = callback
    }

    /**
     * The callback is cleared before the executor shuts down, so any queued delivery tasks that
     * still run find no callback and report nothing.
     */
    override fun destroy() {
        synchronized(model) {
            model.recording = false
            model.messageId = ""
        }
        model.encoder?.close()
        model.callback = null
        model.client?.close()
        model.client = null
        model.executor.shutdown()
    }
}
