/*
 * Treats each upstream value as a JSON string, decodes it into a Message with the shared Gson
 * instance, and emits only its text downstream.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.Message
import kotlinx.coroutines.flow.FlowCollector
import com.meltelor.platform.trunk.repository.GsonHolder
import app.device.LocalizedStrings

class MessageTextCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values must be non-null Strings; any other value makes this cast throw before parsing.
        val text = value as String
        val message: Message? = try {
            GsonHolder.gson.fromJson(text, Message::class.java)
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
            null
        }
        // A parse failure and a Message with null text are handled the same way: both throw
        // NET_ERROR.
        val out = message?.text
            ?: throw CException(ResultCode.NET_ERROR, LocalizedStrings.connectFailAndException())
        collector.emit(out)
    }
}
