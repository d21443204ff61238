/*
 * Function object that stops the recognizer's current mWebSocket when invoked.
 */
package com.meltelor.platform.trunk.repository

internal class StopSocketLambda(private val recognizer: AudioStreamRecognizer)
    : () -> Unit {
    override fun invoke(): Unit =
        recognizer.stop(recognizer.mWebSocket)
}
