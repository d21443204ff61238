/*
 * Wraps a suspending call as an invokable object. Each invocation runs the call again.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.CResponse

internal class ResponseCallLambda(private val call: suspend () -> CResponse<Any>) {
    suspend operator fun invoke(): CResponse<Any> = this.call()
}
