package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.CResponse

/**
 * Wraps a suspending request block and returns its [CResponse] unchanged.
 */
internal class CResponseSuspendBlock(
    private val delegate: suspend () -> CResponse<Any>,
) {
    /**
     * No error handling here; exceptions from the delegate reach the caller.
     */
    suspend operator fun invoke(): CResponse<Any> = delegate()
}
