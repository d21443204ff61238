/*
 * Works as a no-argument function, and invoking it does nothing when the service holds no stream.
 */
package com.meltelor.platform.trunk.repository

/**
 * 关闭文件输出流
 */
internal class CloseStreamAction(private val audioToTextService: AudioToTextService) : () -> Unit {
    override fun invoke() {
        audioToTextService.fileOutputStream?.close()
    }
}
