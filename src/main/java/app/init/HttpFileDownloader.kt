/*
 * Downloads a URL's content into a byte array, using a new OkHttp client with the given timeouts
 * for each call. It hands the bytes or a status code to the callbacks on OkHttp's callback thread.
 */
package app.init

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import zw.lsd.oke.data.TimeoutConfig
import zw.lsd.oke.enums.StatusCode

class HttpFileDownloader(val timeouts: TimeoutConfig):BaseHttpClient() {

    fun download(
        fileUrl: String,
        success: (ByteArray) -> Unit,
        failed: (StatusCode, String) -> Unit
    ) {
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(timeouts.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(timeouts.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(timeouts.writeTimeout, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url(fileUrl)
                .build()

            // ResponseCallback handles transport errors and non-2xx codes, so this lambda sees
            // only successful responses and reads the full body with bytes().
            client.newCall(request).enqueue(ResponseCallback(failed, { response ->

                val fileContent = response.body?.bytes()
                if (fileContent != null) {
                    success(fileContent)
                } else {
                    failed(StatusCode.UNKNOWN, "response body is null")
                }
            }))
        } catch (e: Exception) {
            // A malformed URL throws while the request is built and is reported here at once as
            // UNKNOWN.
            failed(StatusCode.UNKNOWN, e.message ?: "Unknown error")
        }
    }
}
