/*
 * Calls the listener's onStart. The body itself never suspends.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DResponseListener

/**
 * 通知监听器开始
 */
suspend fun emitResumeContinuation(
    responseListener: DResponseListener,
) {
    responseListener.onStart()
}
