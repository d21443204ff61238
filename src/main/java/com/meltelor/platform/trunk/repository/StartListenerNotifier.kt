/*
 * Calls the listener's onStart from a suspend function, with no dispatcher change or error
 * handling.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DResponseListener

/**
 * 在协程内回调 [DResponseListener.onStart]。
 */
internal class StartListenerNotifier(
    private val listener: DResponseListener,
) {
    suspend operator fun invoke() {
        listener.onStart()
    }
}
