/*
 * Wraps a suspend block; run invokes it and returns its result.
 */
package com.meltelor.platform.trunk.repository

private class ResponseBlockLambda(private val block: suspend () -> Any?) {
    suspend fun run(): Any? {
        return block()
    }
}
