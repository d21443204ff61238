/*
 * Streams audio chunks to the server as protobuf packets and uses a Silero voice detector to split
 * them into sentences. Every chunk is sent as an STT packet. While speech is detected, the chunk
 * is also sent as a LID packet under a per-sentence timestamp id, up to a byte cap. When speech
 * turns to silence, an AUTO_STT_STOP request is sent and the sentence state is reset. Incoming
 * STT_LID messages record a first and a final language for each server id, and STT_MIC messages
 * are turned into AsrResults according to those records. Other message types go to the parent
 * class.
 */
package app.init

import android.content.Context
import android.text.TextUtils
import com.konovalov.vad.silero.Vad
import com.konovalov.vad.silero.VadSilero
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate
import org.json.JSONObject
import zw.lsd.oke.asr.AsrError
import zw.lsd.oke.asr.AsrResult
import zw.lsd.oke.data.error.ConnectError
import zw.lsd.oke.data.error.TranslationError
import zw.lsd.oke.data.pt3.StreamPacket
import zw.lsd.oke.enums.RequestType
import zw.lsd.oke.enums.ResponseType

/**
 * VAD策略：
 * - 使用 Silero VAD
 * - 判定为静音（非语音）时，视为一次发声结束：发送服务端事件 AUTO_STT_STOP
 * - 为本次发声生成 sentenceId（时间戳），随每条音频带上
 */
class SpeechStreamModel(context: Context) : TranslationClient(context) {

    companion object {
        /**
         * Drops every message, so the log calls in this class have no effect.
         */
        private fun log(msg: String) {
            // Intentionally no-op.
        }
    }

    private val vadContext = context

    /**
     * True while the last analysed chunk was speech. The switch from true to false is what ends a
     * sentence.
     */
    private var speechActive = false
    /**
     * Empty between sentences. Set from the clock when speech starts and cleared by
     * finishSentence, and attached to both STT and LID packets.
     */
    private var sentenceId: String = ""
    private val silenceDurationMs = 600
    /**
     * Counts the LID bytes sent for the current sentence, capped at maxSpeechBytes.
     */
    private var writtenBytes = 0
    private val maxSpeechBytes = 96_000

    /**
     * These four collections are keyed by the server's message id. The first three are cleared for
     * an id once its final result is emitted. finishedIds keeps every finished id for the life of
     * the object, so late messages for that id are ignored.
     */
    private val initLangById = HashMap<String, String>()
    private val textsById = HashMap<String, MutableMap<String, String>>()
    private val pendingFinalLangById = HashMap<String, String>()
    private val finishedIds = HashSet<String>()

    private var vad: VadSilero? = null

    init {
        // The detector is built when the object is constructed. write skips detection only after
        // release has nulled it.
        if (vad == null) {
            vad = createVad()
        }
    }

    override fun onText(text: String) {
        try {
            val json = JSONObject(text)
            val responseType = json.optInt("mXxDzueMDAD")

            when (responseType) {
                ResponseType.STT_MIC.value -> {
                    val id = json.optString("mXxDzueBi")
                    // This return leaves onText entirely, so nothing is cached or emitted for ids
                    // that are already finished.
                    if (finishedIds.contains(id)) {
                        log("onTextMessage(STT_MIC): ignore finished messageId=$id")
                        return
                    }
                    // getJSONObject throws when the object is missing. The catch below then
                    // reports an UNKNOWN_ERROR through the callback.
                    val data = json.getJSONObject("dTyl")
                    val content = data.optString("chsEDBt")
                    val completed = data.optInt("sVmpCIlX", 1)
                    val language = data.optString("smyWzBgnfrD")
                    val translationLang = data.optString("tkfyRzamnzMZagl")
                    val translation = data.optString("tkfyRzamnzMheqy")

                    log("onTextMessage(STT_MIC): id=$id, schedule=$completed, lang=$language, contentLen=${content.length}")

                    val perLangMap = textsById.getOrPut(id) { HashMap() }
                    perLangMap[language] = content

                    val initLang = initLangById[id].orEmpty()
                    // With no first language recorded, the server's own completed value is
                    // forwarded. Once one is recorded, only text in that language is emitted,
                    // always with schedule 1. Text in other languages is emitted only by the final
                    // check below.
                    when {
                        TextUtils.isEmpty(initLang) -> {
                            asrService?.asrListener?.onResult(
                                AsrResult(completed, id).apply {
                                    this.content = content
                                    this.language = language
                                    this.sentenceId = id
                                    this.translationText = translation
                                    this.translationLanguage = translationLang
                                }
                            )
                            log("emit STT_MIC: schedule=$completed, lang=$language, id=$id (no initLang)")
                        }
                        language == initLang -> {
                            asrService?.asrListener?.onResult(
                                AsrResult(1, id).apply {
                                    this.content = content
                                    this.language = initLang
                                    this.sentenceId = id
                                    this.translationText = translation
                                    this.translationLanguage = translationLang
                                }
                            )
                            log("emit STT_MIC: schedule=1, lang=$initLang, id=$id (initLang matched)")
                        }
                    }

                    val pendingFinalLang = pendingFinalLangById[id]
                    // Example: after STT_LID type 1 "en" and type 2 "en" for id A, an STT_MIC for
                    // A in "en" with completed 2 emits schedule 1 above and schedule 2 here. It
                    // then marks A finished and clears A's entries.
                    if (pendingFinalLang.isNullOrEmpty().not() && pendingFinalLang == language && completed == 2) {
                        asrService?.asrListener?.onResult(
                            AsrResult(2, id).apply {
                                this.content = content
                                this.language = language
                                this.sentenceId = id
                                this.translationText = translation
                                this.translationLanguage = translationLang
                            }
                        )
                        finishedIds.add(id)
                        initLangById.remove(id)
                        textsById.remove(id)
                        pendingFinalLangById.remove(id)
                        log("emit STT_MIC final: lang=$language, id=$id; clear caches")
                    }

                }

                ResponseType.STT_LID.value -> {
                    val id = json.optString("mXxDzueBi")
                    val data = json.getJSONObject("dTyl")
                    val lidType = data.optInt("lbieXDe", 0)
                    val language = data.optString("smyWzBgnfrD")
                    log("onTextMessage(STT_LID): id=$id, lidType=$lidType, lang=$language")
                    // Type 1 records the first language and type 2 the final one. Any other value,
                    // including the default 0, is ignored.
                    when (lidType) {
                        1 -> {
                            initLangById[id] = language
                            log("initLang set: id=$id -> $language")
                        }
                        2 -> {
                            pendingFinalLangById[id] = language
                            log("pendingFinalLang set: id=$id -> $language")
                        }
                    }
                }

                else -> super.onText(text)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            log("onTextMessage(): error=${e.message}")
            callback?.onFailure(
                TranslationError(TranslationError.UNKNOWN_ERROR, e.message.toString(), requestId)
            )
        }
    }


    override fun release() {
        super.release()
        // The parent is released first. A failing close is swallowed, and nulling the detector
        // makes write skip detection from then on.
        try { this.vad?.close(); log("VAD closed") } catch (e: Exception) { }
        this.vad = null
        log("destroy(): resources released")
    }

    private fun sendLidAudio(data: ByteArray) {
        // Example: with 95 000 bytes already sent, a 2 048-byte chunk leaves remain = 1 000. Only
        // the first 1 000 bytes are sent, which brings the count to 96 000, and later chunks are
        // skipped until finishSentence resets it.
        if (writtenBytes >= maxSpeechBytes) {
            log("writeAudioData(): reach max per speech ("+maxSpeechBytes+" B), skip, sentenceId="+sentenceId)
            return
        }
        val remain = maxSpeechBytes - writtenBytes
        val segment = if (data.size > remain) data.copyOf(remain) else data
        writtenBytes += segment.size

        val packet = StreamPacket.AudioMessage.newBuilder().setByteType(StreamPacket.ByteType.LID)
            .setByteContent(com.google.protobuf.ByteString.copyFrom(segment))
            .setSentenceId(sentenceId)
            .build()
        socket?.sendBytes(packet.toByteArray())
        log("writeAudioData(): LID sent="+segment.size+"B, truncated="+(data.size != segment.size)+", progress="+(writtenBytes - segment.size)+"->"+writtenBytes+"/"+maxSpeechBytes+", sentenceId="+sentenceId)
    }

    /**
     * Sets the detector to 16 kHz input, 512-sample frames and normal mode, with 600 ms as the
     * silence duration and 30 ms as the speech duration.
     */
    private fun createVad(): VadSilero {
        return Vad.builder()
            .setContext(vadContext)
            .setSampleRate(SampleRate.SAMPLE_RATE_16K)
            .setFrameSize(FrameSize.FRAME_SIZE_512)
            .setMode(Mode.NORMAL)
            .setSilenceDurationMs(silenceDurationMs)
            .setSpeechDurationMs(30)
            .build()
    }

    private fun finishSentence() {
        val payload = JSONObject().apply {
            put("mXxDzueMDAD", RequestType.AUTO_STT_STOP.value)
        }
        socket?.sendText(payload.toString())
        log("vad 结束对话: sent AUTO_STT_STOP, reset counters; sentenceId="+ sentenceId)
        // Clearing both values gives the next utterance a new id and the full LID byte allowance.
        sentenceId = ""
        writtenBytes = 0
    }

    override fun write(data: ByteArray) {
        // Each rejected chunk is reported to the ASR listener, and the chunk is dropped.
        if (!connected) {
            asrService?.asrListener?.onError(AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE).apply {
                messageId = messageId
            })
            return
        }

        if (!started) {
            asrService?.asrListener?.onError(AsrError.NOT_ENABLED.apply {
                messageId = messageId
            })
            return
        }

        // The STT packet is built before detection runs. So the first speech chunk of a sentence
        // still carries the previous id (empty after a finished sentence), while its LID packet
        // carries the new one.
        val packet = StreamPacket.AudioMessage.newBuilder().setByteType(StreamPacket.ByteType.STT)
            .setByteContent(com.google.protobuf.ByteString.copyFrom(data))
            .setSentenceId(sentenceId)
            .build()
        socket?.sendBytes(packet.toByteArray())

        val vadModel = this.vad
        if (vadModel != null) {
            val isSpeech = vadModel.isSpeech(data)
            if (isSpeech) {
                // A new id is made only at the start of speech while no id is held, so one
                // utterance keeps a single id across its speech chunks.
                if (!speechActive && sentenceId.isEmpty()) {
                    sentenceId = System.currentTimeMillis().toString()
                    log("vad 新句子: sentenceId="+sentenceId)
                }
                speechActive = true
                log("vad 检测到说话sentenceId="+sentenceId+" =" + sentenceId.isEmpty())
                sendLidAudio(data)
            } else {
                // Only the first silent chunk after speech ends the sentence. Further silent
                // chunks just keep speechActive false.
                if (speechActive) {
                    log("VAD silence detected, finish sentence: sentenceId="+sentenceId)
                    finishSentence()
                }
                speechActive = false
            }
        }
    }
}
