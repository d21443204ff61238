package com.meltelor.platform.trunk

/**
 * The two outcomes of a request: its data, or the exception it failed with.
 */
object CResultTypes {
    data class Success<out T>(val data: T) : CResult<T>()

    data class Failure<out E : Exception>(val exception: E) : CResult<Nothing>()
}
