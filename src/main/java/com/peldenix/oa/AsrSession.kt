/*
 * Holds the state of one recognition session and turns server stream events into AsrCallback
 * calls. beginSession starts recording under a fresh UUID. sendAudio wraps each chunk in an
 * AUDIO_STREAM_BYTES request tagged with the current messageId. onResponse and onError hand
 * replies to a single-thread executor, so callbacks run off the gRPC thread and in arrival order.
 * recording and messageId change under this object's monitor, the same lock AgentAsr takes through
 * synchronized(model).
 */
package com.peldenix.oa

import aiAgent.AiAgent
import aiAgent.AiAgent.AgentReq
import aiAgent.AiAgent.AgentStreamReq
import aiAgent.AiAgent.InputConfig
import aiAgent.AiAgent.MessageFormat
import aiAgent.AiAgent.MessageType
import aiAgent.AiAgent.OutputConfig

import android.content.Context

import com.peldenix.oa.core.asr.AsrCallback
import com.peldenix.oa.core.asr.data.AsrConfig
import com.peldenix.oa.core.asr.data.AsrError
import com.peldenix.oa.core.asr.data.AsrResult
import com.peldenix.oa.core.data.AudioFormat
import com.peldenix.oa.core.data.convertFromProtoType
import com.google.protobuf.ByteString
import com.valvotor.codec.StreamingOpusEncoder

import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class AsrSession(
    context: Context,
    val config: AsrConfig,
) : AgentStreamClient.ResponseListener {

    /**
     * With one worker thread, callback deliveries never overlap and run in the order they were
     * queued.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @Volatile
    var recording = false

    @Volatile
    var client: AgentStreamClient? = null

    /**
     * 由外部调用设置的回调，当识别结果、错误或完成时通过此回调通知调用方。
     */
    @Volatile
    var callback: AsrCallback? = null

    var encoder: StreamingOpusEncoder? = null

    @Volatile
    var messageId: String = ""

    fun beginSession(): String {
        // Without a domain, recording stays false, so writes are dropped. The caller still gets an
        // id, and the asynchronous error 1000 refers to it.
        if (DomainRouter.getDomain().isNullOrEmpty()) {
            // 未初始化，返回错误提示
            val invalidId = UUID.randomUUID().toString()
            executor.execute { reportNotInitialized(invalidId) }
            return invalidId
        }

        synchronized(this) {
            recording = true
            messageId = UUID.randomUUID().toString()
        }

        return messageId
    }

    override fun onResponse(response: AiAgent.AgentStreamResp) {
        // Code 0 means success; any other code becomes an AsrError carrying the server's code and
        // info.
        if (response.code == 0) {
            DebugLog.log("OA", "messageType: ${response.agentResp.agentOutput.messageType}")
            // A STREAM_STOP reply ends the session for the caller through onRecognitionStopped and
            // produces no result.
            if (response.agentResp.agentOutput.messageType == MessageType.STREAM_STOP) {
                executor.execute { notifyStopped() }
                return
            }
            executor.execute { deliverResult(response) }
        } else {
            executor.execute { deliverError(response) }
        }
    }

    override fun onError(t: Throwable) {
        DebugLog.log("OA", "asr failed", t)
        val active = synchronized(this) { recording }
        // Transport errors that arrive after stopRecognition or destroy have cleared recording are
        // logged but not reported.
        if (active) {
            executor.execute { reportServerUnavailable() }
        }
    }

    private fun reportServerUnavailable() {
        // Uses the session's current messageId, which destroy resets to empty.
        callback?.onError(AsrError(messageId, 1200, "Unable to access server"))
    }

    private fun deliverResult(response: AiAgent.AgentStreamResp) {
        // The result carries the id from the response, and the payload bytes are decoded as UTF-8
        // text.
        callback?.onResult(
            AsrResult(
                response.messageId,
                response.agentResp.agentOutput.messageType.convertFromProtoType(),
                response.agentResp.agentOutput.status,
                response.agentResp.agentOutput.data.toStringUtf8(),
            ),
        )
    }

    private fun reportNotInitialized(invalidId: String) {
        callback?.onError(AsrError(invalidId, 1000, "Please call the initialize function first."))
    }

    private fun notifyStopped() {
        callback?.onRecognitionStopped()
    }

    private fun deliverError(response: AiAgent.AgentStreamResp) {
        callback?.onError(
            AsrError(
                response.messageId,
                response.code,
                response.info,
            ),
        )
    }

    fun sendAudio(bytes: ByteArray) {
        var finalBytes = bytes
        val format = when (config.audioFormat) {
            AudioFormat.RAW_16KHZ_16BIT_MONO_PCM -> MessageFormat.PCM
            AudioFormat.RAW_48KHZ_16BIT_MONO_PCM_TO_RAW_OPUS -> MessageFormat.RAW_OPUS
            AudioFormat.RAW_48KHZ_16BIT_MONO_PCM, AudioFormat.RAW_48KHZ_16BIT_MONO_OPUS -> MessageFormat.OPUS
        }
        // ByteBuffer writes big-endian, so a 60-byte Opus packet becomes 62 bytes starting 0x00
        // 0x3C. RAW_OPUS and PCM data go out without this length prefix.
        if (format == MessageFormat.OPUS) {
            finalBytes = ByteBuffer.allocate(bytes.size + 2).putShort(bytes.size.toShort()).put(bytes).array()
        }
        val inputConfig = InputConfig.newBuilder()
            .setMessageType(MessageType.AUDIO_STREAM_BYTES)
            .setMessageFormat(format)
            .setData(ByteString.copyFrom(finalBytes)).build()
        val request = AgentReq.newBuilder().setInputConfig(inputConfig)
            .setOutputConfig(OutputConfig.newBuilder().setOutputFormat(MessageFormat.TEXT).build())
            .build()

        val streamReq = AgentStreamReq.newBuilder()
            .setMessageId(messageId)
            .setAgentReq(request).build()
        // Dropped silently when no client is set.
        client?.sendRequest(streamReq)
    }
}
