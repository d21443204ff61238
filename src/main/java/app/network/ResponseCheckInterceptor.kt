/*
 * Inspects successful responses by buffering the body, decoding gzip when that header is present,
 * and parsing it as JSON to read a code or status field. The original response object is returned,
 * with its body still readable downstream.
 */
package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import org.json.JSONObject

class ResponseCheckInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)

        val host = originalRequest.url.host


        if (response.isSuccessful) {
            val responseBodyStr = extractResponseBodyString(response)

            if (!responseBodyStr.isNullOrEmpty()) {
                val responseJson = try {
                    JSONObject(responseBodyStr)
                } catch (_: Exception) {
                    // Non-JSON body: pass the response through
                    return response
                }
                when {
                    // getInt throws JSONException when the field is present but not numeric.
                    responseJson.has("code") -> responseJson.getInt("code")
                    responseJson.has("status") -> responseJson.getInt("status")
                    else -> return response // No status field
                }
            }
        }

        return response
    }

    private fun extractResponseBodyString(response: Response): String? {
        val body = response.body ?: return null
        // Buffers the whole body without consuming it; clones are read below so the caller can
        // still read the body.
        body.source().request(Long.MAX_VALUE)
        var buffer = body.source().buffer

        // Decompresses a clone so the original buffered bytes stay intact for the caller.
        if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer().apply { writeAll(gzippedResponseBody) }
            }
        }

        // Reads from a clone again so the decoded or raw buffer is not drained.
        return buffer.clone().readString(Charsets.UTF_8)
    }
}
