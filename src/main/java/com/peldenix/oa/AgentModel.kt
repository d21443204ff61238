/*
 * Sends requests for an AI agent over a streaming client and turns its replies into callbacks.
 * run() starts a message with a fresh random id. sendAudio() streams audio chunks tagged with the
 * current id, and stopRecognition() flushes any buffered Opus packets, then sends a STREAM_STOP
 * request. Replies reach onResponse. OGG audio goes to a per-message MessageStream that decodes it
 * to PCM and delivers results on resultExecutor; stop acknowledgements, other outputs and errors
 * go through eventExecutor. connect() must run before anything is sent: while stream is null every
 * send is skipped, and run() only replaces a stream that exists but is closed or failed.
 */
package com.peldenix.oa

import aiAgent.AiAgent
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.peldenix.oa.core.agent.AgentCallback
import com.peldenix.oa.core.agent.data.AgentConfig
import com.peldenix.oa.core.agent.data.AgentError
import com.peldenix.oa.core.agent.data.AgentRequest
import com.peldenix.oa.core.agent.data.AgentResult
import com.peldenix.oa.core.data.AudioFormat
import com.peldenix.oa.core.data.ErrorCode
import com.peldenix.oa.core.data.OutputFormat
import com.peldenix.oa.core.data.OutputType
import com.peldenix.oa.core.data.RecognitionConfig
import com.peldenix.oa.core.data.SourceType
import com.peldenix.oa.core.data.convertFromProtoFormat
import com.peldenix.oa.core.data.convertFromProtoType
import com.peldenix.oa.core.data.convertFromSourceType
import com.google.protobuf.ByteString
import com.valvotor.codec.OggOpusStreamDecoder
import com.valvotor.codec.OpusConfig
import com.valvotor.codec.StreamingOpusEncoder
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class AgentModel(
    private val context: Context,
    private val agentConfig: AgentConfig
) :
    AgentStreamClient.ResponseListener {

    /**
     * Null until connect(). run() replaces it after closing a closed or failed one.
     */
    @Volatile
    internal var stream: AgentStreamClient? = null

    /**
     * Read when each queued task runs, not when it is queued, so replacing it also redirects
     * events that are already waiting.
     */
    @Volatile
    internal var callback: AgentCallback? = null

    @Volatile
    internal var config: RecognitionConfig? = null

    /**
     * Set by run() and stopRecognition(), and cleared by any response at all. It only decides
     * whether a transport failure is reported through onError.
     */
    @Volatile
    internal var recognizing = false

    /**
     * If this is still null when stopRecognition() needs to flush, an encoder is created there and
     * kept here.
     */
    internal var opusEncoder: StreamingOpusEncoder? = null

    /**
     * Starts empty and is replaced on every run(). Audio and stop requests use whatever id is
     * current when they are built, so chunks sent after a new run() belong to the new message.
     */
    @Volatile
    internal var messageId: String = ""

    /**
     * Ids for which a stop has already been sent. Only the last three are remembered.
     */
    private val messageIds = BoundedMessageSet()

    /**
     * Makes the duplicate-stop check and the insert into messageIds one atomic step.
     */
    private val lock = Any()

    // 回调事件（onResult/onError/onRecognitionStopped）投递到此单线程执行器，保证顺序
    internal val eventExecutor = Executors.newSingleThreadExecutor()
    // OGG 流解码出的音频 onResult 回调使用该专用执行器
    internal val resultExecutor = Executors.newSingleThreadExecutor()

    /**
     * Metadata of an OGG reply, copied into every PCM result decoded from it.
     */
    data class ResponseInfo(
        val messageId: String,
        val sourceType: SourceType,
        val outputType: OutputType,
        val contextId: String,
        val status: Int,
        val lid: String,
        val utteranceId: String,
    )

    /**
     * Created once per messageId that carries OGG audio. Decoding runs on its own single thread,
     * so one message's chunks decode in arrival order while different messages can decode in
     * parallel. Its lock serialises decoder access between feed, the decoder callbacks and close.
     */
    inner class MessageStream(
        initialInfo: ResponseInfo,
    ) {
        // Overwritten by each new chunk. deliverAudio reads it once per result, so a result
        // carries the metadata of the latest chunk at the moment it is delivered.
        @Volatile
        var info: ResponseInfo = initialInfo

        private val lock = Any()
        private val executor = Executors.newSingleThreadExecutor()

        // Set by the final chunk (status 1) or by close(). After that, feed drops chunks and
        // neither callback delivers anything.
        @Volatile
        var finished = false
        // The first callback yields decoded PCM plus a timestamp and becomes a status 0 result.
        // The second marks the end and becomes an empty status 1 result. Both take the lock that
        // feed already holds while driving the decoder; JVM monitors are reentrant, so a callback
        // fired on the feeding thread proceeds without blocking.
        private val decoder =
            OggOpusStreamDecoder.createWithProgressCallbacks(
                OPUS_SAMPLE_RATE_HZ,
                OPUS_CHANNEL_COUNT,
                { pcm, timestamp ->
                    synchronized(lock) {
                        if (!finished) {
                            deliverAudio(pcm, 0, timestamp)
                        }
                    }
                },
                { timestamp ->
                    synchronized(lock) {
                        if (!finished) {
                            deliverAudio(ByteArray(0), 1, timestamp)
                        }
                    }
                })

        // Queues decoding of one chunk and returns at once. A chunk with status 1 is the last one
        // for the message.
        fun feed(messageId: String, output: AiAgent.AgentOutput) {
            executor.execute {
                var shouldRemove = false
                synchronized(lock) {
                    if (finished) {
                        return@execute
                    }
                    val bytes = output.data.toByteArray()
                    decoder.feed(bytes)
                    if (output.status == 1) {
                        // end() runs before finished is set, so end-of-stream callbacks fired
                        // during it on this thread still pass their finished check.
                        decoder.end()
                        finished = true
                        shouldRemove = true
                    }
                }
                // Done outside the lock. remove(key, value) deletes the entry only if it still
                // maps to this instance, so a newer stream registered under the same id stays.
                // Calling close() from inside a task on the executor is fine: shutdown lets the
                // running task finish.
                if (shouldRemove) {
                    streams.remove(messageId, this@MessageStream)
                    close()
                }
            }
        }

        // The status is 0 for decoded data and 1 for the end marker. durationMs is the decoder's
        // timestamp, not a length computed here.
        fun deliverAudio(decodedBytes: ByteArray, status: Int, timestampMs: Long) {
            val info = info
            val result = AgentResult(
                messageId = info.messageId,
                sourceType = info.sourceType,
                outputType = info.outputType,
                outputFormat = OutputFormat.PCM,
                data = decodedBytes,
                contextId = info.contextId,
                status = status,
                lid = info.lid,
                utteranceId = info.utteranceId,
                durationMs = timestampMs
            )
            // One executor is shared by all streams, so PCM results from every message reach the
            // callback one at a time in a single order.
            resultExecutor.execute { callback?.onResult(result) }
        }

        // Can be called again after the final chunk. decoder.close() runs under the lock so it
        // cannot overlap a feed. Feeds still queued when shutdown() is called run afterwards, see
        // finished and return.
        fun close() {
            synchronized(lock) {
                if (!finished) {
                    finished = true
                }
                decoder.close()
            }
            executor.shutdown()
        }
    }

    /**
     * Decoders currently open, keyed by messageId. Entries are removed on the final chunk, on an
     * error reply or on a transport failure.
     */
    internal val streams = ConcurrentHashMap<String, MessageStream>()

    companion object {
        // Decoded PCM is produced at 16 kHz mono.
        private const val OPUS_SAMPLE_RATE_HZ = 16_000
        private const val OPUS_CHANNEL_COUNT = 1
    }

    /**
     * Example: a first call for id A records A and sends the stop. A second call for A reports
     * FAILED_TO_STOP_ASR_CODE and sends nothing. After stops for three other ids, A has been
     * evicted and would be accepted again.
     */
    fun stopRecognition() {
        synchronized(lock) {
            if (messageIds.contains(messageId)) {
                DebugLog.warn("OA", "stopRecognition already called for messageId: $messageId")
                reportError(messageId, ErrorCode.FAILED_TO_STOP_ASR_CODE, "stopRecognition already called for messageId")
                return
            } else {
                messageIds.add(messageId)
            }
        }
        // Set before the config check, so the id is recorded and recognizing is true even when
        // config is null and nothing is sent.
        recognizing = true
        val recognitionConfig = config ?: return

        // 先 flush 并发送剩余的编码音频帧
        if (recognitionConfig.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM ||
            recognitionConfig.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM_TO_RAW_OPUS) {
            // The fallback encoder is 48 kHz mono VOIP at 16 kbit/s with 20 ms frames. If it is
            // newly created, flush() has nothing buffered from earlier audio.
            val enc = opusEncoder ?: StreamingOpusEncoder.create(
                sampleRate = 48000,
                channels = 1,
                application = OpusConfig.Application.VOIP,
                bitrate = 16000,
                frameDurationMs = 20.0
            ).also { opusEncoder = it }
            // Leftover packets are sent before the stop request on the same stream, so they arrive
            // ahead of it.
            for (packet in enc.flush()) {
                sendAudio(packet)
            }
        }

        // Uses the same format mapping as sendAudio(), so the stop request declares the format the
        // audio was sent in.
        val inputConfig = AiAgent.InputConfig.newBuilder()
            .setMessageFormat(
                when (recognitionConfig.audioFormat) {
                    AudioFormat.RAW_48KHZ_16BIT_MONO_OPUS,
                    AudioFormat.RAW_48KHZ_16BIT_MONO_PCM -> AiAgent.MessageFormat.OPUS

                    AudioFormat.RAW_48KHZ_16BIT_MONO_PCM_TO_RAW_OPUS -> AiAgent.MessageFormat.RAW_OPUS
                    AudioFormat.RAW_16KHZ_16BIT_MONO_PCM -> AiAgent.MessageFormat.PCM
                }
            )
            .setMessageType(AiAgent.MessageType.STREAM_STOP)
            .setContextId(recognitionConfig.contextId)
            .build()
        val outputConfig = AiAgent.OutputConfig.newBuilder()
            .setOutputLanguage(recognitionConfig.outputLanguage)
            .setDrawResolution(recognitionConfig.ratio.value)
            .build()
        // Left unbuilt here; it is built while the stream request is assembled.
        val agentReq = AiAgent.AgentReq.newBuilder()
            .setInputConfig(inputConfig)
            .setOutputConfig(outputConfig)

        val agentStreamReq = AiAgent.AgentStreamReq.newBuilder()
            .setMessageId(messageId)
            .setAgentReq(agentReq.build()).build()
        OaLogger.logIfEnabled(context) {
            val streamPart = stream?.describe() ?: "grpcInstanceId=none, leaseKey=none, channelHash=none"
            "AgentModel.stopRecognition send | messageId=${messageId}, audioFormat=${recognitionConfig.audioFormat}, contextId=${recognitionConfig.contextId}, outputLanguage=${recognitionConfig.outputLanguage}, ratio=${recognitionConfig.ratio}, grpcPart=, $streamPart"
        }
        stream?.sendRequest(agentStreamReq)

    }

    /**
     * Skipped when config is null. Each call sends one chunk as its own AUDIO_STREAM_BYTES
     * request.
     */
    internal fun sendAudio(bytes: ByteArray) {
        val recognitionConfig = config ?: return
        val format = when (recognitionConfig.audioFormat) {
            AudioFormat.RAW_48KHZ_16BIT_MONO_OPUS,
            AudioFormat.RAW_48KHZ_16BIT_MONO_PCM -> AiAgent.MessageFormat.OPUS

            AudioFormat.RAW_48KHZ_16BIT_MONO_PCM_TO_RAW_OPUS -> AiAgent.MessageFormat.RAW_OPUS
            AudioFormat.RAW_16KHZ_16BIT_MONO_PCM -> AiAgent.MessageFormat.PCM
        }

        // OPUS 帧前加 2 字节长度前缀
        val finalBytes = if (format == AiAgent.MessageFormat.OPUS) {
            ByteBuffer.allocate(2 + bytes.size)
                .putShort(bytes.size.toShort())
                .put(bytes)
                .array()
        } else bytes

        val inputConfig = AiAgent.InputConfig.newBuilder()
            .setMessageType(AiAgent.MessageType.AUDIO_STREAM_BYTES)
            .setMessageFormat(format)
            .setData(ByteString.copyFrom(finalBytes))
            .setContextId(recognitionConfig.contextId)
            .build()
        // Replies to audio chunks are requested as text.
        val outputConfig = AiAgent.OutputConfig.newBuilder()
            .setOutputFormat(AiAgent.MessageFormat.TEXT)
            .setOutputLanguage(recognitionConfig.outputLanguage)
            .build()
        val agentReq = AiAgent.AgentReq.newBuilder()
            .setInputConfig(inputConfig)
            .setOutputConfig(outputConfig)

        val agentStreamReq = AiAgent.AgentStreamReq.newBuilder()
            .setMessageId(messageId)
            .setAgentReq(agentReq.build()).build()
        stream?.sendRequest(agentStreamReq)
    }

    /**
     * Returns the new id so the caller can match results and errors to this request.
     */
    fun run(agentRequest: AgentRequest): String {
        recognizing = true
        messageId = UUID.randomUUID().toString()
        // A null payload is sent as an empty byte string.
        val bytes = agentRequest.bytes ?: ByteArray(0)
        DebugLog.info("OA", "isShutdown: ${stream?.isChannelClosed()}, isError: ${stream?.isFailed()}")
        // A null stream is not connected here, only an existing stream that is closed or failed.
        if ((stream?.isChannelClosed() == true) || (stream?.isFailed() == true)) {
            stream?.close()
            connect()
        }
        // The protobuf enums are looked up by the numeric value of the request's types. forNumber
        // returns null for an unknown number, and the generated setters throw on null.
        val inputConfig = AiAgent.InputConfig.newBuilder()
            .setMessageType(AiAgent.MessageType.forNumber(agentRequest.inputType.value))
            .setMessageFormat(
                AiAgent.MessageFormat.forNumber(agentRequest.inputFormat.value)
            )
            .setData(ByteString.copyFrom(bytes))
            .setContextId(agentRequest.contextId)
            .build()
        val outputConfig = AiAgent.OutputConfig.newBuilder()
            .setOutputLanguage(agentRequest.outputLanguage)
            .setDrawResolution(agentRequest.ratio.value)
            .build()
        val agentReq = AiAgent.AgentReq.newBuilder()
            .setInputConfig(inputConfig)
            .setOutputConfig(outputConfig)
            .build()

        val agentStreamReq =
            AiAgent.AgentStreamReq.newBuilder().setMessageId(messageId).setAgentReq(agentReq)
                .build()
        OaLogger.logIfEnabled(context) {
            // The Base64 payload is included only in verbose logging.
            val bytesPart = if (OaLogger.isVerbose()) {
                ", bytesBase64=${Base64.encodeToString(bytes, Base64.NO_WRAP)}"
            } else ""
            val streamPart = stream?.describe() ?: "grpcInstanceId=none, leaseKey=none, channelHash=none"
            "AgentModel.run send | messageId=${messageId}, inputType=${agentRequest.inputType}, inputFormat=${agentRequest.inputFormat}, contextId=${agentRequest.contextId}, outputLanguage=${agentRequest.outputLanguage}, ratio=${agentRequest.ratio}, bytesSize=${bytes.size}, $streamPart$bytesPart"
        }

        stream?.sendRequest(agentStreamReq)
        return messageId
    }

    /**
     * Throws IllegalStateException when no domain is set. Each call builds a new client and
     * registers this object as its listener.
     */
    internal fun connect() {
        if (TextUtils.isEmpty(DomainRouter.getDomain())) throw IllegalStateException("No initialized")
        DebugLog.info("OA", "create: ${DomainRouter.getDomain()}")
        stream = AgentStreamClient.AgentStreamClientFactory.create(DomainRouter.getDomain())
        stream?.start(agentConfig.inputLanguage, agentConfig.agentCode, this)
    }

    override fun onResponse(response: AiAgent.AgentStreamResp) {
        // Cleared by any reply, even one for an older message.
        recognizing = false
        OaLogger.logIfEnabled(context) { "AgentModel.onNext recv | " + describeResponse(response, OaLogger.isVerbose()) }
        if (response.code == 0) {
            val messageId = response.messageId
            val status = response.agentResp.agentOutput.status
            val messageType = response.agentResp.agentOutput.messageType
            val messageFormat = response.agentResp.agentOutput.messageFormat
            val sourceType = response.agentResp.agentOutput.sourceType
            DebugLog.info(
                "OA",
                "messageId: $messageId，status: $status，messageType: $messageType，messageFormat: ${messageFormat}，sourceType: ${sourceType}"
            )
            // A stop acknowledgement is forwarded without data.
            if (response.agentResp.agentOutput.messageType == AiAgent.MessageType.STREAM_STOP) {
                eventExecutor.execute {
                    callback?.onRecognitionStopped()
                }
            } else {
                val output = response.agentResp.agentOutput
                // Only OGG audio is decoded; every other output is passed on as received.
                if (
                    output.messageType == AiAgent.MessageType.AUDIO_STREAM_BYTES
                    && output.messageFormat == AiAgent.MessageFormat.OGG
                ) {
                    handleOggStream(response)
                } else {
                    // Runs on eventExecutor, so it stays in order with stop notices and errors.
                    eventExecutor.execute { deliverResult(response) }
                }
            }
        } else {
            val messageId = response.messageId
            val code = response.code
            val info = response.info
            // A failed message's decoder is closed, so no more PCM arrives for it, and then the
            // error is reported.
            streams.remove(messageId)?.close()
            reportError(messageId, code, info)
        }
    }

    /**
     * All chunks with the same messageId are routed to one MessageStream, which decodes them
     * asynchronously.
     */
    private fun handleOggStream(resp: AiAgent.AgentStreamResp) {
        val output = resp.agentResp.agentOutput

        // 将响应元数据转换为 Kotlin 类型并打包为 ResponseInfo，供流解码时复用
        val info = ResponseInfo(
            messageId = resp.messageId,
            sourceType = output.sourceType.convertFromSourceType(),
            outputType = output.messageType.convertFromProtoType(),
            contextId = output.contextId,
            status = output.status,
            lid = output.lid,
            utteranceId = resp.agentResp.utteranceId,
        )

        // computeIfAbsent is atomic, so concurrent first chunks share one stream. A chunk that
        // arrives after the stream has finished and been removed starts a new one.
        val stream = streams.computeIfAbsent(resp.messageId) { MessageStream(info) }

        // 用最新元数据刷新流的 ResponseInfo
        stream.info = info

        stream.feed(resp.messageId, output)
    }

    /**
     * Errors are queued on eventExecutor, so they never overtake results queued before them.
     */
    private fun reportError(messageId: String, code: Int, info: String) {
        eventExecutor.execute {
            callback?.onError(AgentError(messageId, code, info))
        }
    }

    /**
     * Called on eventExecutor. durationMs is 0 because nothing is decoded here.
     */
    private fun deliverResult(response: AiAgent.AgentStreamResp) {
        val output = response.agentResp.agentOutput
        val result = AgentResult(
            messageId = response.messageId,
            sourceType = output.sourceType.convertFromSourceType(),
            outputType = output.messageType.convertFromProtoType(),
            outputFormat = output.messageFormat.convertFromProtoFormat(),
            data = output.data.toByteArray(),
            contextId = output.contextId,
            status = output.status,
            lid = output.lid,
            utteranceId = response.agentResp.utteranceId,
            durationMs = 0L
        )
        callback?.onResult(result)
    }

    /**
     * Builds the log line for a reply. The data is Base64-encoded only when includeData is true;
     * otherwise only its size is shown.
     */
    private fun describeResponse(response: AiAgent.AgentStreamResp, includeData: Boolean): String {
        val agentResp = response.agentResp
        val output = agentResp.agentOutput
        val dataSize = output.data.size()
        val dataPart = if (includeData) {
            ", output.dataBase64=${Base64.encodeToString(output.data.toByteArray(), Base64.NO_WRAP)}"
        } else ""
        return "messageId=${response.messageId}, code=${response.code}, info=${response.info}, utteranceId=${agentResp.utteranceId}, output.messageType=${output.messageType}, output.messageFormat=${output.messageFormat}, output.sourceType=${output.sourceType}, output.status=${output.status}, output.contextId=${output.contextId}, output.lid=${output.lid}, output.dataSize=$dataSize$dataPart"
    }

    /**
     * A transport failure closes every open decoder. The error is reported once, with the current
     * messageId, and only if a reply was awaited.
     */
    override fun onError(t: Throwable) {
        DebugLog.info("OA", "AgentModel failed: ", t)
        for (key in streams.keys) {
            streams.remove(key)?.close()
        }
        if (recognizing) {
            recognizing = false
            reportError(messageId, ErrorCode.UNABLE_TO_ACCESS_SERVER_CODE, "Unable to access server")
        }
    }

}
