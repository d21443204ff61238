/*
 * Wraps audioToTextService.closeAll() as a no-argument function value.
 */
package com.meltelor.platform.trunk.repository

internal class CloseAllLambda(
    private val audioToTextService: AudioToTextService
) : () -> Unit {
    override fun invoke() {
        audioToTextService.closeAll()
    }
}
