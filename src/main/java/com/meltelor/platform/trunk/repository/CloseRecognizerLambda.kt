/*
 * Zero-argument function object whose invocation calls closeAll on the wrapped recognizer.
 */
package com.meltelor.platform.trunk.repository

internal class CloseRecognizerLambda(private val recognizer: AudioStreamRecognizer) : () -> Unit {
    override fun invoke() {
        this@CloseRecognizerLambda.recognizer.closeAll()
    }
}
