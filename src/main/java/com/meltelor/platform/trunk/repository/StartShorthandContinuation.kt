/*
 * Starts shorthand recognition on the recognizer, passing null for all three arguments.
 */
package com.meltelor.platform.trunk.repository

class StartShorthandContinuation(private val recognizer: AudioStreamRecognizer) {
    suspend fun run() = recognizer.startShorthand(null, null, null)
}
