/*
 * Error states as bare names, with no attached code values.
 */
package zw.lsd.oke.enums

/**
 * 异常状态
 */
enum class StatusCode {

    TIMEOUT,

    CONNECT_EXCEPTION,

    NOT_SUPPORT_TTS,

    UNKNOWN
}
