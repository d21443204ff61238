/*
 * Meeting report types in plain and _SYNC pairs; all twelve entries hold the same code string.
 */
package zw.lsd.oke.enums

/**
 * 会议类型枚举
 */
enum class MeetingType(val code: String) {
    MEETING_MINUTES("null"),
    SPEECH("null"),
    DICTATION("null"),
    KEY_POINTS("null"),
    CLASS_NOTES("null"),
    LECTURE("null"),
    MEETING_MINUTES_SYNC("null"),
    SPEECH_SYNC("null"),
    DICTATION_SYNC("null"),
    KEY_POINTS_SYNC("null"),
    CLASS_NOTES_SYNC("null"),
    LECTURE_SYNC("null")
}
