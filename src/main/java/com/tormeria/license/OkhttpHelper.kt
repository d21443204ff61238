/*
 * Sends the license activation request as a JSON POST on one shared OkHttp client with 30-second
 * connect, read, write and whole-call timeouts. The target URL is taken from the Hawk value
 * "license_url" when one is stored, otherwise from the built-in endpoint. Results come back
 * asynchronously through the caller's OkHttp Callback.
 */
package com.tormeria.license

import com.orhanobut.hawk.Hawk
import java.util.concurrent.TimeUnit
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object OkhttpHelper {

    private const val HOST = "https://gateway.example/gateway/user/"

    private const val URL = HOST + "license/api/v1/function/authentication"

    /**
     * A single client is reused for every request so connections are pooled.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    fun post(params: Map<String, String>, callback: Callback) {
        // Each map entry becomes a string field, e.g. {"platform":"1","encryptedInfo":"..."}.
        val json = JSONObject(params)
        val request = Request.Builder()
            .url(Hawk.get("license_url", URL))
            .post(
                json.toString().toRequestBody("application/json".toMediaTypeOrNull())
            ).build()
        // enqueue returns at once, and the callback runs on an OkHttp worker thread.
        client.newCall(request).enqueue(callback)
    }


}
