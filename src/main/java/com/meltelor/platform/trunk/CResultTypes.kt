package com.meltelor.platform.trunk

/**
 * The two outcomes of a request: its data, or the exception it failed with.
 */
object CResultTypes {
    data class Success<out T>(val data: T) : CResult<T>()

    data class Failure<out E : Exception>(val exception: E) : CResult<Nothing>()

    /** A server or connection failure, with the HTTP status when there is one. */
    class ApiError(code: Int, msg: String) : CException(code, msg) {
        constructor(msg: String) : this(-1, msg)
    }

    /** A reply that could not be read. */
    class ParseError(msg: String) : CException(-2, msg)

    /** A failure on the device: file or I/O. */
    class LocalError(msg: String) : CException(-3, msg)
}
