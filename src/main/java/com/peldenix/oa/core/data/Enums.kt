package com.peldenix.oa.core.data

/** Audio handed to AgentApi.write. */
enum class AudioFormat {
    RAW_16KHZ_16BIT_MONO_PCM,
    RAW_48KHZ_16BIT_MONO_PCM,
    RAW_48KHZ_16BIT_MONO_OPUS,
    RAW_48KHZ_16BIT_MONO_PCM_TO_RAW_OPUS
}

/** A request's input; value is the aiAgent.MessageType number. */
enum class InputType(val value: Int) {
    TEXT_BLOCK_BYTES(0),
    AUDIO_STREAM_BYTES(4),
    AUDIO_FILE_BYTES(5),
    AUDIO_FILE_URL(6),
    IMG_FILE_BYTES(7),
    IMG_FILE_URL(8)
}

/** A request's input format; value is the aiAgent.MessageFormat number. */
enum class InputFormat(val value: Int) {
    TEXT(0),
    PCM(1),
    OPUS(2),
    RAW_OPUS(3),
    OGG(4),
    PNG(5),
    JPEG(6)
}

enum class OutputType {
    TEXT_STREAM_BYTES,
    TEXT_STATIC_STREAM_BYTES,
    TEXT_LID,
    AUDIO_STREAM_BYTES,
    AUDIO_FILE_BYTES,
    IMG_FILE_BYTES,
    AGENT_READY
}

enum class OutputFormat {
    TEXT,
    PCM,
    OPUS,
    OGG,
    PNG,
    JPEG
}

enum class SourceType {
    AGENT,
    STT,
    TTS,
    IMAGE_RECOGNITION,
    FILE_RECOGNITION,
    AGENT_REASONING
}

enum class PayType {
    NUM,
    TIME
}

enum class AgentType {
    CHAT,
    STT,
    STT_STREAM,
    TTS,
    DRAW,
    IMG_RECOGNITION,
    TRANSLATE,
    MEETING,
    HEALTH,
    SETTING
}

enum class DebugMode {
    NONE,
    SIMPLE,
    ALL
}

/** value is the agentConfig.DepotType number. */
enum class DepotType(val value: Int) {
    ALL(0),
    ADDED(1)
}

/** value is the agentConfig.OperateType number. */
enum class OperateType(val value: Int) {
    ADD(0),
    REMOVE(1)
}
