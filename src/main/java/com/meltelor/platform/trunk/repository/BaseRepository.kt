/*
 * Sends POST requests to a streaming endpoint and hands back the response body one line at a time.
 * Results come either through DResponseListener callbacks from suspend functions, or as a cold
 * Flow<String> that PostStreamFlow fills on the IO dispatcher. Map bodies are serialized to JSON
 * with Gson and routed to the RequestBody overloads. A second path runs ordinary CResponse calls,
 * checks their code and reports mapped data to a DCommonResultListener. The remaining helpers
 * build URLs, headers, a language value and a hash-based file name from KeyValueStore and Session.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import app.crypto.Session
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.intef.DResponseListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.CResponse
import kotlin.reflect.full.isSubclassOf
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network.HttpClients
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import app.device.LogUtils as AppLogger
import app.device.LocalizedStrings
import app.device.KeyValueStore

/**
 * @Desc:流式请求基类
 */
open class BaseRepository: ApiRepository() {

    /**
     * Content type shared by every JSON body built from a map in this class.
     */
    val mediaType = "application/json; charset=utf-8".toMediaType()

    /***
     * 流式调用
     * @param url 请求地址
     * @param headerMap 请求头
     * @param params 请求参数
     * @param listener 请求结果监听
     */
    suspend fun postRequestSteamByLineCall(
        url: String,
        headerMap: Map<String, String>,
        params: Map<String, Any>,
        listener: DResponseListener
    ) {
        // A fresh Gson serializes the map, and the call then follows the RequestBody overload
        // below.
        val requestJson = Gson().toJson(params)
        postRequestSteamByLineCall(url, headerMap, requestJson.toRequestBody(mediaType), listener)
    }

    /***
     * 流式调用 Multipart 请求体
     * @param url 请求地址
     * @param headerMap 请求头
     * @param body 请求参数
     * @param listener 请求结果监听
     */
    suspend fun postRequestSteamByLineCall(
        url: String,
        headerMap: Map<String, String>,
        body: MultipartBody.Builder,
        listener: DResponseListener
    ) {
        // Only the URL and header names are logged, never header values; unlike the RequestBody
        // overload, the multipart body itself is not printed.
        AppLogger.d("postRequestSteam url:$url")
        AppLogger.d("postRequestSteam headerMap:${headerMap.keys}")
        // onStart is delivered on the main thread before any network work; later callbacks come
        // from whichever thread runs the suspended block.
        withContext(Dispatchers.Main) {
            listener.onStart()
        }
        // The block runs the blocking call itself and resumes in finally, so this function returns
        // only after the stream has been fully read, has failed or has been cancelled.
        suspendCancellableCoroutine<Unit> {
            var reader: BufferedReader? = null
            try {
                val request = Request.Builder()
                    .url(url)
                    .headers(headerMap.toHeaders())
                    .post(body.build())
                    .build()
                val response = HttpClients.mStreamClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    if (!it.isCancelled) {
                        listener.onError(ResultCode.NET_ERROR, LocalizedStrings.connectFailAndException())
                    }
                    // Returning here still runs the finally block, so onFinish and resume also
                    // happen on an HTTP failure.
                    return@suspendCancellableCoroutine
                }
                // A null body goes straight to finally: there is no onResponse and no onError,
                // only onFinish.
                response.body?.use { body ->
                    reader = BufferedReader(InputStreamReader(body.byteStream()))
                    it.invokeOnCancellation { cause: Throwable? -> }
                    // The index counts only non-blank lines. For example, body "a\n\nb\n" gives
                    // onResponse(0,"a",false), then onResponse(1,"b",false), then
                    // onResponse(2,"",true).
                    var index = 0
                    do {
                        val line = reader?.readLine()
                        val isNotCancelled = !it.isCancelled
                        // Cancellation is checked once per line, so a cancelled call stops only
                        // after the current readLine returns.
                        if (!isNotCancelled || line == null) break
                        // blank lines are skipped without advancing the index
                        if (line.isEmpty()) continue
                        listener.onResponse(index++, line, false)
                    } while (true)
                    // The closing callback carries the number of lines delivered and an empty
                    // string; it is skipped if the coroutine was cancelled.
                    if (!it.isCancelled) {
                        listener.onResponse(index, "", true)
                    }
                }
            } catch (e: Exception) {
                if (BuildConfig.DEBUG)e.printStackTrace()
                // formatException turns any failure, including an IO error in the middle of the
                // stream, into a code and a message; lines already delivered stay delivered.
                val ex = formatException(e)
                if (!it.isCancelled){
                    listener.onError(ex.code, ex.getErrorMessage())
                }
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // onFinish runs on the success, error and cancelled paths alike.
                listener.onFinish()
                it.resume(Unit)
            }
        }
    }


    /***
     * 流式调用
     * @param url 请求地址
     * @param headerMap 请求头
     * @param body 请求参数
     * @param listener 请求结果监听
     */
    suspend fun postRequestSteamByLineCall(
        url: String,
        headerMap: Map<String, String>,
        body: RequestBody,
        listener: DResponseListener
    ) {
        AppLogger.d("postRequestSteam url:$url")
        AppLogger.d("postRequestSteam headerMap:${headerMap.keys}")
        // The whole body is written into a buffer for the log before the request writes it again.
        printRequestBody(body)
        withContext(Dispatchers.Main) {
            listener.onStart()
        }
        // Same read loop and callback order as the multipart overload above.
        suspendCancellableCoroutine<Unit> {
            var reader:BufferedReader? = null
            try {
                val request = Request.Builder()
                    .url(url)
                    .headers(headerMap.toHeaders())
                    .post(body)
                    .build()
                val response = HttpClients.mStreamClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    if (!it.isCancelled) {
                        listener.onError(ResultCode.NET_ERROR, LocalizedStrings.connectFailAndException())
                    }
                    return@suspendCancellableCoroutine
                }
                response.body?.use { body ->
                    reader = BufferedReader(InputStreamReader(body.byteStream()))
                    it.invokeOnCancellation { cause: Throwable? -> }
                    var index = 0
                    do {
                        val line = reader?.readLine()
                        val isNotCancelled = !it.isCancelled
                        if (!isNotCancelled || line == null) break
                        // blank lines are skipped without advancing the index
                        if (line.isEmpty()) continue
                        listener.onResponse(index++, line, false)
                    } while (true)
                    if (!it.isCancelled) {
                        listener.onResponse(index, "", true)
                    }
                }
            } catch (e: Exception) {
                if (BuildConfig.DEBUG)e.printStackTrace()
                val ex = formatException(e)
                if (!it.isCancelled){
                    listener.onError(ex.code, ex.getErrorMessage())
                }
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                listener.onFinish()
                it.resume(Unit)
            }
        }
    }

    /**
     * 流式调用
     * @param url String
     *
     * @param headers Map<String, String>
     *
     * @param body Map<String, Any?>
     *
     * @return Flow<String>
     * @Note:流式请求
     */
    fun postRequestSteamByLineCall(
        url: String,
        headers: Map<String, String>,
        body: Map<String, Any?>
    ) = postRequestSteamByLineCall(url, headers, Gson().toJson(body).toRequestBody(mediaType))

    /***
     * 流式请求
     * @param url 请求地址
     * @param headers 请求头
     * @param body 请求参数
     * @return 流
     */
    fun postRequestSteamByLineCall(
        url: String,
        headers: Map<String, String>,
        body: MultipartBody.Builder
    ) = flow { PostStreamFlow(url, headers, body.build(), this@BaseRepository)(this) }.flowOn(Dispatchers.IO)

    /**
     * 流式请求
     * @param url String
     *
     * @param headerMap Map<String, String>
     *
     * @param body RequestBody
     *
     * @return Flow<String>
     * @Note:流式请求
     */
    fun postRequestSteamByLineCall(
        url: String,
        headerMap: Map<String, String>,
        body: RequestBody
    ): Flow<String> {

        // The logging runs when this function is called, not when the flow is collected. The
        // request is sent only on collection, once for each collector, with PostStreamFlow given
        // the collector on the IO dispatcher.
        AppLogger.d("postRequestSteam url:${url}")
        AppLogger.d("postRequestSteam headerMap:${headerMap.keys}")
        printRequestBody(body)
        return flow { PostStreamFlow(url, headerMap, body, this@BaseRepository)(this) }.flowOn(Dispatchers.IO)
    }

    /**
     * A failure while writing is printed and swallowed, so logging never stops the request.
     */
    private fun printRequestBody(body: RequestBody) {
        try {
            val buffer = Buffer()
            body.writeTo(buffer)
            AppLogger.d("postRequestSteam Request Body: "+buffer.readUtf8())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * 适配接口语言选择
     * @param language String
     *
     * @return String
     */
    fun convertLanguage(language: String):String{
        // Empty, "ZH", "EN" and "auto" in any letter case all become "auto"; anything else passes
        // through. For example, "zh" becomes "auto" and "ja" stays "ja".
        return if (language.isEmpty() || language.equals("ZH",ignoreCase = true) || language.equals("EN",ignoreCase = true) || language.equals("auto",ignoreCase = true)) "auto" else language
    }

    suspend inline fun <reified T, R> executeResultListener(
        noinline apiCall: suspend () -> CResponse<T>,
        crossinline dataMapper: (T) -> R,
        listener: DCommonResultListener<R>
    ) {
        // The listener callbacks run on the main dispatcher, while the call itself switches to IO
        // inside executeResponseCallback.
        withContext(Dispatchers.Main){
            apiCall.executeResponseCallback(dataMapper, listener)
        }
    }

    /**
     * Runs the call on IO and reports start, raw JSON, the mapped data, a CException and finish to
     * the listener; codes 0 and 200 count as success.
     */
    suspend inline fun <reified T, R> (suspend () -> CResponse<T>).executeResponseCallback(
        crossinline dataMapper: (T) -> R,
        listener: DCommonResultListener<R>
    ) {
        // onStart is reported before the call and onFinish in finally, so every run gets both.
        listener.onStart()
        try {
            val data = withContext(Dispatchers.IO) {
                try {
                    val response = this@executeResponseCallback.invoke()
                    // Any code other than 0 or 200 becomes a CException built from the response,
                    // which then goes through formatException below.
                    if (response.code != 0 && response.code != 200) throw CException(response)
                    // A missing payload becomes an empty list when T is a List type, so the
                    // listener gets [] instead of null; other types keep null.
                    if (response.data == null && T::class.isSubclassOf(List::class)) emptyList<Any>() as T else response.data
                } catch (e: Exception) {
                    if (BuildConfig.DEBUG) e.printStackTrace()
                    throw formatException(e)
                }
            }
            // onSourceResponse receives the payload as JSON, or "" when it is null, before the
            // mapped value is delivered.
            listener.onSourceResponse(if (data == null) "" else GsonHolder.gson.toJson(data))
            listener.onResponse(dataMapper(data as T))
        } catch (e: CException) {
            listener.onError(e.code, e.getErrorMessage())
        } finally {
            listener.onFinish()
        }
    }

    fun getBaseRequestUrl(url: String): String {
        // A base URL stored under "dana_base_url" replaces the default. The path is appended as
        // is, so a path with a leading slash yields a double slash.
        return KeyValueStore.getString("dana_base_url", "https://gateway.service.example:9443/") + url
    }

    /**
     * Request headers; the multi-language header is only added when a language is given.
     */
    fun getHeader(language: String? = null): Map<String, String> {
        // Null and empty both count as no language, which leaves only the token and tenant
        // headers.
        return if (!language.isNullOrEmpty()) {
            mapOf(
                "X-Access-Token" to Session.token,
                "Tenant-Id" to Session.userId,
                "multi-language" to language
            )
        } else {
            mapOf(
                "X-Access-Token" to Session.token,
                "Tenant-Id" to Session.userId
            )
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getMD5FileName(): String {
        // Hashes "temp_" plus the current epoch milliseconds, so two calls in the same millisecond
        // return the same name.
        val digest = MessageDigest.getInstance("MD5")
        val bytes = digest.digest("temp_${System.currentTimeMillis()}".toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, giving 32 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun getMultiLanguageFlag(language: String): String {
        // Unlike convertLanguage, "auto" counts as a language here. "auto" gives
        // "multi-language=true", while "", "zh" and "EN" give "multi-language=false".
        val multiLanguage = language.isNotEmpty() && !language.equals("ZH", ignoreCase = true) && !language.equals("EN", ignoreCase = true)
        return "multi-language=$multiLanguage"
    }

    fun getSocketRequestUrl(url: String): String {
        // This reads the same key as the HTTP base URL, so a stored value also replaces the
        // WebSocket default, scheme included.
        return KeyValueStore.getString("dana_base_url", "wss://gateway.service.example:9443/") + url
    }

    fun getTTSRequestUrl(url: String): String {
        return KeyValueStore.getString("dana_base_url", "https://gateway.service.example:9443/") + url
    }
}
