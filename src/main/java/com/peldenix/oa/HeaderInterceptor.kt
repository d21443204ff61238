/*
 * Builds, for every gRPC call made through it, a JSON description of the device, the app and the
 * session settings. It passes that JSON to AesGcmCipher.encrypt, keyed with the app key's UTF-8
 * bytes. The values are read from InitState each time a call starts, not when the interceptor is
 * constructed.
 */
package com.peldenix.oa

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor

import kotlin.text.Charsets

import org.json.JSONObject

/**
 * 每次 gRPC 调用前添加 authorization 与 channel_id 请求头。
 */
internal class HeaderInterceptor(
    private val inputLanguage: String? = null,
    private val agentCode: Any? = null,
) : ClientInterceptor {
    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel,
    ): ClientCall<ReqT, RespT> {
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
            next.newCall(
                method,
                callOptions,
            ),
        ) {
            @Throws(Throwable::class)
            override fun start(
                responseListener: ClientCall.Listener<RespT>,
                headers: Metadata,
            ) {
                // An explicit input language wins; otherwise the device config's system language
                // is used. If both are null, the field is left out of the JSON.
                var language = inputLanguage?.let {
                    inputLanguage
                } ?: run {
                    InitState.config()?.deviceConfig?.systemLanguage
                }
                val content = JSONObject()
                content.put("deviceId", InitState.deviceId())
                content.put("sdkUuid", InitState.sdkUuid.get())
                content.put("appUuid", InitState.config()?.appUuid)
                content.put("resolution", InitState.config()?.deviceConfig?.resolution)
                content.put("appChannel", InitState.config()?.appChannel)

                agentCode?.let { content.put("agentCode", agentCode) }
                language?.let { content.put("inputLanguage", language) }
                // No authorization header is added when InitState has no app key.
                InitState.appKey()?.let {
                    headers.put(
                        Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER),
                        AesGcmCipher.encrypt(content.toString(), it.toByteArray(Charsets.UTF_8)),
                    )
                }
                headers.put(
                    Metadata.Key.of("channel_id", Metadata.ASCII_STRING_MARSHALLER),
                    InitState.appKey(),
                )
                // Forwarding only after the headers are filled is what makes them go out with the
                // call.
                super.start(responseListener, headers)
            }
        }
    }
}
