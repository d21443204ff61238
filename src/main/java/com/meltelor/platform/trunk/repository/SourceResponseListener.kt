/*
 * Adapts raw string responses for a typed result listener. Each non-empty result is logged and
 * forwarded unchanged, then parsed as a Message whose text becomes the response. Start, finish and
 * error calls pass straight through.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.intef.DResponseListener
import com.meltelor.platform.trunk.entity.Message
import com.meltelor.platform.trunk.repository.GsonHolder.gson
import app.device.LogUtils as logger

// 消息转换处理
class SourceResponseListener(private val listener: DCommonResultListener<String>) :
    DResponseListener {

    override fun onStart() {
        listener.onStart()
    }

    override fun onFinish() {
        listener.onFinish()
    }

    override fun onResponse(code: Int, result: String, isLast: Boolean) {
        logger.d("onMessage result: $result")
        val length = result.length
        // Empty results are dropped entirely, and code and isLast are never used.
        if (length > 0) {
            listener.onSourceResponse(result)
            val message =result.let {
                // A result that is not valid Message JSON yields null, so only onSourceResponse
                // fires for it.
                try {
                    gson.fromJson(it, Message::class.java)
                }catch (e:Exception){
                    if (BuildConfig.DEBUG) {
                        e.printStackTrace()
                    }
                    null
                }

            }
            message?.let { listener.onResponse(it.text) }
        }
    }

    override fun onError(code: Int, message: String) {
        listener.onError(code, message)
    }

}
