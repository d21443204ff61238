/*
 * Declares two streaming POST overloads that ApiService and AiService inherit. They differ only in
 * body type: a string map encoded by the converter, or a prepared RequestBody sent as is. Headers
 * are added per call, and the returned ResponseBody stays open for the caller to read and close.
 */
package com.meltelor.platform.trunk.remote

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface BaseApiServer {

    @POST
    @Streaming
    suspend fun postRequestSteamCall(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, String>
    ): ResponseBody

    @POST
    @Streaming
    suspend fun postRequestSteamCall(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): ResponseBody
}
