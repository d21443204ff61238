/*
 * Stops the audio-to-text service, passing the service's own current WebSocket to stop.
 */
package com.meltelor.platform.trunk.repository

internal class WebSocketStopAction(private val audioToText: AudioToTextService) {
    operator fun invoke() = audioToText.stop(audioToText.mWebSocket)
}
