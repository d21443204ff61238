/*
 * Wraps remote word lookups, word-history changes and translation. Each operation comes in two
 * forms: a suspend form that runs the call inside Dispatchers.Main and passes the result to a
 * DCommonResultListener, and a Flow form that runs the call on Dispatchers.IO. Lookups and history
 * calls go through ApiClient.obtainApiService() and the private checked helper, which turns an
 * unsuccessful response code into a CException. Translation goes through HttpCron.getTask():
 * translate reports success, and only then is the message read from that task's translateCache.
 * Every Flow form passes a failure through formatException and throws the result.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.entity.DTranslateMessage
import com.meltelor.platform.entity.DWord
import com.meltelor.platform.entity.DWordInfo
import com.meltelor.platform.intef.DCommonResultListener
import com.google.gson.Gson
import app.network.ApiServiceProvider as ApiClient
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.CResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

/**
 * 单词翻译
 */
class WordTranslateRepository: BaseRepository() {
    /**
     * 查询近似词
     */
   suspend fun getApproximateWord(word: String,listener: DCommonResultListener<List<DWord>?>){
       // The request and the callback both run in the Main context. If checked throws, the
       // exception escapes to the caller and the listener is never called.
       withContext(Dispatchers.Main){
          val result = queryNearWord(word)
          listener.onResponse(result)
       }
    }

    /**
     * 查询近似词
     */
    fun getApproximateWord(word: String): Flow<List<DWord>?> {
        // Nothing is requested until the flow is collected, and each collection sends a new
        // request that emits exactly one value.
        return flow {
            emit(queryNearWord(word))
        }.catch{
            // catch comes before flowOn, so it also runs on IO. The exception is thrown again
            // after formatException, so collectors see a failure and not an empty completed flow.
            throw formatException(it)
        }.flowOn(Dispatchers.IO).safeTransform()
    }


    /**
     * 查询词意
     */
    suspend fun queryWordOnline(word: String,listener: DCommonResultListener<DWordInfo?>){
        withContext(Dispatchers.Main){
            // The listener can receive null when a successful response has no data.
            listener.onResponse(queryOnline(word))
        }
    }

    /**
     * 查询网络单词
     */
    fun queryWordOnline(word: String):Flow<DWordInfo?>{
        return flow {
            emit(queryOnline(word))
        }.catch{
            throw formatException(it)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 保存数据
     */
    suspend fun addWordToHistory(word: String, result: String, listener: DCommonResultListener<Boolean>) {
        withContext(Dispatchers.Main) {
            // newSaveWord turns missing data into false, so the listener always gets a Boolean.
            val resultInfo = newSaveWord(word,result)
            listener.onResponse(resultInfo)
        }
    }

    /**
     * 保存数据
     */
    fun addWordToHistory(word: String, result: String): Flow<Boolean> {
        return flow {
            emit(newSaveWord(word,result))
        }.catch {
            throw formatException(it)
        }.flowOn(Dispatchers.IO).safeTransform()
    }


    /**
     * 查询所有数据
     */
    suspend fun getWordSearchHistory(listener: DCommonResultListener<List<DWord>?>){
        withContext(Dispatchers.Main){
            // searchAll can return null when a successful response has no data.
            listener.onResponse(searchAll())
        }
    }

    /**
     * 查询所有数据
     */
    fun getWordSearchHistory(): Flow<List<DWord>?>{
        return flow {
            emit(searchAll())
        }.catch {
            throw formatException(it)
        }.flowOn(Dispatchers.IO).safeTransform()
    }


    /**
     * 删除某一条数据
     */
    suspend fun deleteWordHistory(wordId: String,listener: DCommonResultListener<Boolean>){
        withContext(Dispatchers.Main) {
           // On a success code with no data, deleteDWord reports false.
           val resultInfo = deleteDWord(wordId)
           listener.onResponse(resultInfo)
        }
    }

    /**
     * 删除某一条数据
     */
    fun deleteWordHistory(wordId: String): Flow<Boolean> {
        return flow {
            emit(deleteDWord(wordId))
        }.catch {
            throw formatException(it)
        }.flowOn(Dispatchers.IO).safeTransform()
    }

    /**
     * 删除所有
     */
    suspend fun deleteAllWordHistory(listener: DCommonResultListener<Boolean>){
        withContext(Dispatchers.Main) {
            // Same rule as the single delete: a success code with no data gives false.
            val resultInfo = deleteAll()
            listener.onResponse(resultInfo)
        }
    }

    /**
     * 删除所有
     */
    fun deleteAllWordHistory(): Flow<Boolean> {
        return flow {
            emit(deleteAll())
        }.catch {
            throw formatException(it)
        }.flowOn(Dispatchers.IO).safeTransform()
    }

    /**
     * 获取原文翻译译文
     */
    suspend fun getTranslateMessage(content: String, originalLanguage: DLanguageType, targetLanguage: DLanguageType,
                                    sound: String, lengthScale:Float, useAudio: Boolean = false, listener: DCommonResultListener<DTranslateMessage?>){
        // Text request: it passes an empty audioContent to the private overload, which does the
        // work.
        getTranslateMessage(content,"", originalLanguage, targetLanguage, sound, lengthScale,useAudio,listener)
    }


    /**
     * 获取原文翻译译文
     */
    private suspend fun getTranslateMessage(content: String, audioContent: String, originalLanguage: DLanguageType, targetLanguage: DLanguageType,
                                     sound: String, lengthScale:Float, useAudio: Boolean, listener: DCommonResultListener<DTranslateMessage?>){
        withContext(Dispatchers.Main) {
            // translate must finish before translateCache is read, because the cached message is
            // only used after this call returns true.
            val result: Boolean = HttpCron.getTask().translate(content,audioContent,originalLanguage.isoCode,targetLanguage.isoCode,useAudio,sound = sound, lengthScale = lengthScale)
            if(result){
                val dTranslateMessage = HttpCron.getTask().translateCache
                listener.onResponse(dTranslateMessage)
            }else{
                // A failed translation reaches the listener as null, not as an exception.
                // Exceptions thrown by translate itself still escape to the caller.
                listener.onResponse(null)
            }
        }
    }

    /**
     * 获取原文翻译译文
     */
    fun getTranslateMessage(content: String, sourceType: DLanguageType, targetType: DLanguageType,
                            speakerId: String, lengthScale:Float, useAudio: Boolean = false):Flow<DTranslateMessage?>{
        // Seven positional arguments select the private Flow overload of
        // getTranslateMessageForAudio, with content filled in and audioContent empty.
        return getTranslateMessageForAudio(content,"", sourceType, targetType, speakerId,lengthScale,useAudio)
    }

    /**
     * 获取原文翻译译文
     */
    suspend fun getTranslateMessageForAudio(audioContent: String, originalLanguage: DLanguageType, targetLanguage: DLanguageType,
                                     sound: String, lengthScale:Float, useAudio: Boolean = false, listener: DCommonResultListener<DTranslateMessage?>){
        // Audio request: content is empty and the audio string goes in audioContent.
        getTranslateMessage("",audioContent, originalLanguage, targetLanguage, sound,lengthScale,useAudio,listener)
    }

    /**
     * 获取原文翻译译文
     */
    fun getTranslateMessageForAudio(audioBase64: String, sourceType: DLanguageType, targetType: DLanguageType,
                                    speakerId: String, lengthScale:Float, useAudio: Boolean = false):Flow<DTranslateMessage?>{
        // The six-argument public overload forwards to the seven-argument private one, with an
        // empty content.
        return getTranslateMessageForAudio("", audioBase64, sourceType, targetType, speakerId, lengthScale, useAudio)
    }

    /**
     * 获取原文翻译译文
     */
    private fun getTranslateMessageForAudio(content: String, audioContent: String, originalLanguage: DLanguageType, targetLanguage: DLanguageType,
                                            sound: String, lengthScale:Float, useAudio: Boolean = false):Flow<DTranslateMessage?>{
        return flow {
            val result: Boolean = HttpCron.getTask().translate(
                content,
                audioContent,
                originalLanguage.isoCode,
                targetLanguage.isoCode,
                useAudio,
                sound = sound,
                lengthScale = lengthScale
            )
            // A false result emits null instead of failing, so collectors must treat null as an
            // unsuccessful translation.
            if (result) {
                val dTranslateMessage = HttpCron.getTask().translateCache
                emit(dTranslateMessage)
            } else {
                emit(null)
            }
        }.catch {
            throw formatException(it)
        }.flowOn(Dispatchers.IO).safeTransform()
    }


    /**
     * Builds a JSON body for a translation from the same values that translate receives: the text,
     * the audio, both languages' isoCode values, the audio flag, the speaker and the length scale.
     */
    internal fun getTranslateData(content: String, audioContent: String, originalLanguage: DLanguageType, targetLanguage: DLanguageType, sound: String, lengthScale:Float, useAudio: Boolean): String {
        // LinkedHashMap keeps insertion order, so the keys serialize in the order they are set
        // below. For example, useAudio false and lengthScale 1.0f give "audioModel":false and
        // "lengthScale":1.0.
        val data: MutableMap<String, Any?> = LinkedHashMap()
        data["originalText"] = content

        data["originalTextAudio"] = audioContent
        data["originalCode"] = originalLanguage.isoCode
        data["targetCode"] = targetLanguage.isoCode
        data["audioModel"] = useAudio
        data["speakerId"] = sound
        data["lengthScale"] = lengthScale
        return Gson().toJson(data)
    }


    /**
     * Codes 0 and 200 both count as success. Any other code, such as 500, throws a CException that
     * carries the whole response.
     */
    private fun <T> checked(response: CResponse<T>): T? {
        if (response.code != 0 && response.code != 200) throw CException(response)
        // On success the data is returned as-is and may be null.
        return response.data
    }

    /**
     * Returns null when a successful response has no data. The caller receives that null.
     */
    private suspend fun queryNearWord(word: String): List<DWord>? =
        checked(ApiClient.obtainApiService().getApproximateWord(word))

    private suspend fun queryOnline(word: String): DWordInfo? =
        checked(ApiClient.obtainApiService().queryWordOnline(word))

    /**
     * The ?: false here and in deleteDWord and deleteAll turns a successful response with null
     * data into false, so the Boolean forms never emit or report null.
     */
    private suspend fun newSaveWord(word: String, result: String): Boolean =
        checked(ApiClient.obtainApiService().addWordHistory(mapOf("word" to word, "result" to result))) ?: false

    private suspend fun searchAll(): List<DWord>? =
        checked(ApiClient.obtainApiService().getWordSearchHistory())

    private suspend fun deleteDWord(wordId: String): Boolean =
        checked(ApiClient.obtainApiService().deleteWordHistory(wordId)) ?: false

    private suspend fun deleteAll(): Boolean =
        checked(ApiClient.obtainApiService().deleteAllWordHistory()) ?: false

    /** Passes every value on unchanged. */
    private fun <T> Flow<T>.safeTransform(): Flow<T> = transform { emit(it) }
}
