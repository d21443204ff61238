/*
 * Adapts a flow of raw JSON strings into DChatMessage values. Each emitted value is logged, parsed
 * into a Message with the shared Gson, converted, and forwarded to the wrapped collector.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import com.meltelor.platform.trunk.entity.Message.Companion.toDChatMessage

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.Message
import com.meltelor.platform.trunk.repository.GsonHolder
import app.device.LocalizedStrings
import app.device.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class TransformCollector internal constructor(
    private val collector: FlowCollector<DChatMessage>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val text = value as String?
        LogUtils.d("ChatRepository onResponse :$text")
        // A parse failure becomes null instead of throwing, so a bad or null payload ends in the
        // NET_ERROR CException below rather than a Gson exception.
        val message = try {
            GsonHolder.gson.fromJson(text, Message::class.java)
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
            null
        }
        (message
            ?.let { it.toDChatMessage() }
            ?: throw CException(
                ResultCode.NET_ERROR,
                LocalizedStrings.connectFailAndException()
            )).also {
            collector.emit(it)
        }
    }
}
