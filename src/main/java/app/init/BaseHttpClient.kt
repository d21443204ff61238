/*
 * Sends JSON POST requests with OkHttp and reports the outcome through a success or a failure
 * callback. post takes its timeouts and retry setting from ConfiguredHttpClient, builds a new
 * client for each call and enqueues the request, so StringCallback's handlers run later on
 * OkHttp's callback thread. Errors thrown while building the request are reported at once as
 * UNKNOWN.
 */
package app.init

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import zw.lsd.oke.enums.StatusCode

abstract class BaseHttpClient {
    /**
     * Added to every post request after the fixed app key header.
     */
    val headers = mutableMapOf<String, String>()

    fun post(
        url: String,
        params: String,
        success: (String) -> Unit,
        failed: (StatusCode, String) -> Unit,
    ) {

        try {
            // post requires the instance to be a ConfiguredHttpClient; any other subclass throws
            // ClassCastException here, reported as UNKNOWN by the catch.
            this as ConfiguredHttpClient
            val client = OkHttpClient.Builder()
                .connectTimeout(timeouts.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(timeouts.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(timeouts.writeTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnFailure)
                .build()

            val requestBuilder = Request.Builder()
                .addHeader("CafyMsl","YOUR_APP_KEY")
                .post(params.toRequestBody("application/json".toMediaTypeOrNull()))
                .url(url)
            // addHeader appends rather than replaces, so a key that is already present, including
            // CafyMsl, is sent twice.
            for ((key, value) in headers) {
                requestBuilder.addHeader(key, value)
            }
            client.newCall(requestBuilder.build()).enqueue(
                StringCallback(failed,success)
            )

        } catch (e: Exception) {
            failed(StatusCode.UNKNOWN, e.message ?: "Unknown error")
        }

    }


    class StringCallback (
        val failed: (StatusCode, String) -> Unit,
        val success: (String) -> Unit
    ): Callback {

        override fun onFailure(call: Call, e: IOException) {
            // Only connect and timeout exceptions get their own codes; every other IOException
            // maps to UNKNOWN.
            val statusCode = when (e) {
                is ConnectException -> StatusCode.CONNECT_EXCEPTION
                is SocketTimeoutException -> StatusCode.TIMEOUT
                else -> StatusCode.UNKNOWN
            }

            val errorMessage = e.message ?: "Unknown error"
            failed(statusCode, errorMessage)
        }


        override fun onResponse(call: Call, response: Response) {

            if (response.isSuccessful) {
                val responseBody = response.body
                if (responseBody != null) {
                    // string() reads the whole body into memory and closes it, and the text is
                    // logged before success receives it.
                    val stringResponse = responseBody.string()
                    Logger.log("onResponse: $stringResponse")
                    success(stringResponse)
                }else{
                    failed(StatusCode.UNKNOWN, "response body is null")
                }
            } else {
                // Every non-2xx status is reported as CONNECT_EXCEPTION with its code in the
                // message, for example "HTTP error code: 404"; the body is closed without being
                // read.
                val statusCode = StatusCode.CONNECT_EXCEPTION
                val errorMessage = "HTTP error code: ${response.code}"
                response.close()
                failed(statusCode, errorMessage)
            }

        }

    }

}
