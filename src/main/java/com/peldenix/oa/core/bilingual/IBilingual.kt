/*
 * Contract for a bilingual session: startRecognition returns a String, and write, stop and
 * stopSentence take a sentenceId.
 */
package com.peldenix.oa.core.bilingual

interface IBilingual<K, T> {
    fun startRecognition(): String

    fun stopRecognition(sentenceId: String, isLid: Boolean)

    fun stopSentence(sentenceId: String)

    fun write(bytes: ByteArray, sentenceId: String, isLid: Boolean)

    fun setCallback(callback: BilingualCallback)

    fun destroy()
}
