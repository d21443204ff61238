/*
 * Posts a body with the given headers through the streaming HTTP client and emits each non-empty
 * response line as soon as it is read. Any failure except cancellation, including a bad status, is
 * converted into a CException through the repository's formatting.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import app.device.LocalizedStrings as ErrorMessages
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.network.HttpClients
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 通过流式客户端发送 POST 请求，逐行发送非空的响应内容。
 */
@Throws(Exception::class)
internal suspend fun FlowCollector<String>.emitResponseLines(
    url: String,
    headerMap: Map<String, String>,
    body: RequestBody,
    repository: BaseRepository,
) {
        var reader: BufferedReader? = null
        try {
            // 构建请求，添加请求头和请求体
            val request = Request.Builder()
                .url(url)
                .headers(headerMap.toHeaders())
                .post(body)
                .build()
            // 执行请求
            val response = HttpClients.mStreamClient.newCall(request).execute()
            // execute() above blocks the calling thread until the response arrives, so the
            // collector's context decides which thread waits.
            if (!response.isSuccessful) {
                // Closing here releases the connection, because the body is never read on this
                // path.
                response.close()
                throw CException(
                    ResultCode.NET_ERROR,
                    ErrorMessages.connectFailAndException(),
                )
            }
            // 读取响应内容
            val responseBody = response.body
            if (responseBody != null) {
                responseBody.use {
                    reader = BufferedReader(InputStreamReader(responseBody.byteStream()))
                    var line: String? = reader!!.readLine()
                    while (line != null) {
                        // Blank lines are skipped, so a body of a line "a", an empty line and a
                        // line "b" emits only two strings.
                        if (line.isNotEmpty()) {
                            emit(line)
                        }
                        line = reader!!.readLine()
                    }
                }
            } else {
                // A missing body ends the flow with nothing emitted and no error raised.
                return
            }
        } catch (e: CancellationException) {
            // Rethrown unchanged so that cancelling the collecting coroutine is not reported as a
            // network error.
            throw e
        } catch (e: Exception) {
            // Every other exception, including the status CException above,
            // is converted through formatException before being rethrown.
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
            val error = repository.formatException(e)
            throw CException(error.code, with(repository) { error.getErrorMessage() })
        } finally {
            try {
                if (reader != null) {
                    reader!!.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
}
