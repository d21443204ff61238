package com.valvotor.codec

/**
 * Opus 编解码错误；errorCode 为 libopus 错误码（未知时为 0）。
 */
class OpusException @JvmOverloads constructor(message: String, val errorCode: Int = 0) : Exception(message)
