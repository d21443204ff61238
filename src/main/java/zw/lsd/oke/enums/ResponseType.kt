package zw.lsd.oke.enums

/**
 * 响应类型枚举（后端返回）
 */
enum class ResponseType(val value: Int) {

    /**
     * Value 0 maps to UNKNOWN, and every other constant is nonzero.
     */
    UNKNOWN(0),                 // 未知

    TEXT(1),                    // 文本

    DRAW(2),                    // 绘图响应

    TIME(3),                    // 剩余可用时间

    ERROR(4),                   // 错误信息

    STT_MIC(5),                 // 语音

    STT_TEXT(6),                // 文本响应

    LANGUAGE_CHANGE_SUCCESS(7), // 语言切换成功

    TTS_FILE(8),                // Text To Speech（音频文件）

    TRANSLATION_TEXT(9),        // 翻译文本

    STT_STOP(10),                // 语音转文本停止

    /**
     * Value 11 is unused, so from here on value no longer equals ordinal.
     */
    STOP_AND_TRANSLATION(12),    // 停止并翻译

    STT_BIG_AUDIO(13),                    // 语音上传，语言转文字

    MEETING(14),                //会议报告

    STT_LID(15)                // 自动判断

}
