/*
 * An error handler that accepts any Throwable and ignores it.
 */
package com.meltelor.platform.trunk.repository

/**
 * 空的异常处理
 */
internal object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
