/*
 * Sends pre-send audio through the service's preWebSocket. When sending ends, it stops the
 * pre-send for its language and clears preAudioStreamToTextFlag.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DDataSendDispatcher
import okio.ByteString

/***
 * 发送管理类
 */
internal class DataSendDispatcher(
    private val service: AudioToTextService,
    private val language: DLanguageType
) : DDataSendDispatcher {
    override fun onFinishSend() {
        service.stopPreSend(language)
        service.preAudioStreamToTextFlag = false
    }

    override fun onSendData(data: ByteArray) {
        // If preWebSocket is null, the data is dropped silently.
        service.preWebSocket?.send(ByteString.of(*data.copyOf(data.size)))
    }

}
