/*
 * Runs a streaming POST with OkHttp and emits each non-empty line of the response body to the
 * collector as it is read. Failures other than coroutine cancellation become a CException. Its
 * code comes from the repository's formatException and its message from getErrorMessage. The
 * reader is closed in every case.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.network.HttpClients
import okhttp3.Headers.Companion.toHeaders
import okhttp3.RequestBody
import okhttp3.Request
import app.device.LocalizedStrings
import app.device.LogUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * @Description:   流式 POST 请求，逐行发射非空的响应内容
 */
class PostStreamFlow(
    private val url: String,
    private val headers: Map<String, String>,
    private val body: RequestBody,
    private val repository: BaseRepository
) {
    suspend operator fun invoke(collector: FlowCollector<String>)  {
        LogUtils.debug("postRequestSteam url:${url}")
        LogUtils.debug("postRequestSteam headerMap:${headers}")
        var reader: BufferedReader? = null
        try {
            val request = Request.Builder()
                .url(url)
                .headers(headers.toHeaders())
                .post(body)
                .build()

            val response = HttpClients.mStreamClient.newCall(request).execute()
            if (response.isSuccessful) {
                response.body?.use { streamBody ->
                    reader = BufferedReader(InputStreamReader(streamBody.byteStream()))
                    var line: String? = null
                    // readLine stores each line in line and returns null at end of stream, which
                    // ends the loop.
                    while (reader?.readLine().also { line = it } != null) {
                        if (!line.isNullOrEmpty()){
                            collector.emit(line!!)
                        }
                    }
                }
            }else {
                // The body is not read on failure, so the response is closed here to release the
                // connection.
                response.close()
                throw CException(ResultCode.NET_ERROR, LocalizedStrings.connectFailAndException())
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so that it is not wrapped into a CException.
            throw e
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            throw repository.formatException(e).let {
                CException(it.code, with(repository) { it.getErrorMessage() })
            }
        } finally {
            try {
                // Close errors are only printed, so they cannot replace an exception that is
                // already being thrown.
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
