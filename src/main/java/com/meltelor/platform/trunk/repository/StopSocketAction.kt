/*
 * Stops the given service's mWebSocket each time this action is invoked.
 */
package com.meltelor.platform.trunk.repository

internal class StopSocketAction(private val service: AudioToTextService) : () -> Unit {

    override fun invoke() {
        service.stop(service.mWebSocket)
    }

}
