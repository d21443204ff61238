/*
 * Exposes translation, word lookup and word-history operations by forwarding every call to one
 * WordTranslateRepository. Each operation comes in two forms: a suspend function that takes a
 * DCommonResultListener and returns whatever the repository returns, and a plain function that
 * returns the repository's Flow. Neither form adds logic, so results and errors come entirely from
 * the repository.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.entity.DTranslateMessage
import com.meltelor.platform.entity.DWord
import com.meltelor.platform.entity.DWordInfo
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.repository.WordTranslateRepository
import kotlinx.coroutines.flow.Flow

class TranslateManager : BaseManager() {
    /**
     * One repository instance per manager, created at construction and shared by both the listener
     * and Flow forms.
     */
    private val translateRepository = WordTranslateRepository()

    /**
     * Text translation with a callback; audioModel defaults to false, and all arguments pass
     * through unchanged in the same order.
     */
    suspend fun getTranslateMessage(
        content: String,
        sourceType: DLanguageType,
        targetType: DLanguageType,
        speakerId: String,
        lengthScale: Float,
        audioModel: Boolean = false,
        listener: DCommonResultListener<DTranslateMessage?>
    ) = translateRepository.getTranslateMessage(
        content,
        sourceType,
        targetType,
        speakerId,
        lengthScale,
        audioModel,
        listener
    )

    /**
     * Same as the text form, but takes audioBase64 in place of content.
     */
    suspend fun getTranslateMessageForAudio(
        audioBase64: String,
        sourceType: DLanguageType,
        targetType: DLanguageType,
        speakerId: String,
        lengthScale: Float,
        audioModel: Boolean = false,
        listener: DCommonResultListener<DTranslateMessage?>
    ) = translateRepository.getTranslateMessageForAudio(
        audioBase64,
        sourceType,
        targetType,
        speakerId,
        lengthScale,
        audioModel,
        listener
    )

    /**
     * Forwards to the repository's getWordSearchHistory; only the name differs.
     */
    suspend fun getWordHistory(listener: DCommonResultListener<List<DWord>?>) =
        translateRepository.getWordSearchHistory(listener)

    /**
     * Passes word straight to the repository's deleteWordHistory; the listener receives a Boolean.
     */
    suspend fun deleteWordHistory(word: String, listener: DCommonResultListener<Boolean>) =
        translateRepository.deleteWordHistory(word, listener)

    suspend fun deleteAllWordHistory(listener: DCommonResultListener<Boolean>) =
        translateRepository.deleteAllWordHistory(listener)

    /**
     * word and result are forwarded in this order; swapping them at a call site would compile,
     * since both are String.
     */
    suspend fun addWordToHistory(
        word: String,
        result: String,
        listener: DCommonResultListener<Boolean>
    ) = translateRepository.addWordToHistory(word, result, listener)

    suspend fun queryWordOnline(
        word: String,
        listener: DCommonResultListener<DWordInfo?>
    ) = translateRepository.queryWordOnline(word, listener)

    suspend fun getApproximateWord(
        word: String,
        listener: DCommonResultListener<List<DWord>?>
    ) = translateRepository.getApproximateWord(word, listener)


    /**
     * Flow counterpart of the suspend overload; it is not suspend, so it can be called outside a
     * coroutine, and results come from the returned Flow.
     */
    fun getTranslateMessage(
        content: String,
        sourceType: DLanguageType,
        targetType: DLanguageType,
        speakerId: String,
        lengthScale: Float,
        audioModel: Boolean = false
    ): Flow<DTranslateMessage?> =
        translateRepository.getTranslateMessage(
            content,
            sourceType,
            targetType,
            speakerId,
            lengthScale,
            audioModel
        )

    fun getTranslateMessageForAudio(
        audioBase64: String,
        sourceType: DLanguageType,
        targetType: DLanguageType,
        speakerId: String,
        lengthScale: Float,
        audioModel: Boolean = false
    ): Flow<DTranslateMessage?> = translateRepository.getTranslateMessageForAudio(
        audioBase64,
        sourceType,
        targetType,
        speakerId,
        lengthScale,
        audioModel
    )

    /**
     * Flow form of getWordHistory, also backed by getWordSearchHistory.
     */
    fun getWordHistory(): Flow<List<DWord>?> = translateRepository.getWordSearchHistory()

    fun deleteWordHistory(word: String): Flow<Boolean> =
        translateRepository.deleteWordHistory(word)

    fun deleteAllWordHistory(): Flow<Boolean> =
        translateRepository.deleteAllWordHistory()

    /**
     * Same argument order as the suspend form: word, then result.
     */
    fun addWordToHistory(
        word: String,
        result: String
    ): Flow<Boolean> = translateRepository.addWordToHistory(word, result)

    fun queryWordOnline(
        word: String
    ): Flow<DWordInfo?> = translateRepository.queryWordOnline(word)

    fun getApproximateWord(
        word: String
    ): Flow<List<DWord>?> = translateRepository.getApproximateWord(word)
}
