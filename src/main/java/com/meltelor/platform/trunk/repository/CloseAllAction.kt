/*
 * Wraps AudioToTextService.closeAll as a no-argument function value that callers can invoke later.
 */
package com.meltelor.platform.trunk.repository

/**
 * 调用时关闭 AudioToTextService 的全部资源。
 */
internal class CloseAllAction(private val audioToTextService: AudioToTextService) : () -> Unit {

    override fun invoke() {
        audioToTextService.closeAll()
    }
}
