package zw.lsd.oke.enums

/**
 * 请求类型枚举（前端发起）
 */
enum class RequestType(val value: Int) {

    TIME(1),         // 可用时间

    AI_TEXT(2),   // AI 文本

    LANGUAGE(3),     // 语言

    TTS(4),          // Text To Speech

    TRANSLATION(5),  // 翻译

    AI_VOICE(6),     // 语音

    TRANSLATION_TEXT(7), // 翻译文本

    STT_STOP(8),         // 语音转文本停止

    /**
     * Values 9 to 11 are unused, so from here value no longer equals ordinal plus one.
     */
    STOP_SPEAK_AND_TRANSLATION(12),  // 停止说话并翻译

    STT_BIG_AUDIO(13),            // 语音上传，语言转文字

    AUTO_STT_STOP(14)            // 智能模式

}
