/*
 * Adapts raw string callbacks from a DResponseListener to a DCommonResultListener of DChatMessage,
 * forwarding start, finish and error unchanged and parsing each non-empty result with the shared
 * Gson instance.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.Message.Companion.toDChatMessage

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.intef.DResponseListener
import com.meltelor.platform.trunk.entity.Message
import com.meltelor.platform.trunk.repository.GsonHolder

internal class ChatMessageListener
constructor(private val listener: DCommonResultListener<DChatMessage>) : DResponseListener {
    override fun onError(
        errorCode: Int,
        message: String
    ) {
        listener.onError(errorCode, message)
    }

    override fun onFinish() {
        listener.onFinish()
    }

    override fun onResponse(
        code: Int,
        result: String,
        done: Boolean
    ) {
        if (result.isNotEmpty()) {
            // The raw text is passed on before parsing, so it arrives even when the JSON cannot be
            // read.
            listener.onSourceResponse(result)
            val message = try {
                GsonHolder.gson.fromJson(result, Message::class.java)
            } catch (e: Exception) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace()
                }
                // A parse failure is swallowed here, so that chunk produces no onResponse call and
                // no onError.
                null
            }
            if (message != null) {
                listener.onResponse(message.toDChatMessage())
            }
        }
    }

    override fun onStart() {
        listener.onStart()
    }
}
