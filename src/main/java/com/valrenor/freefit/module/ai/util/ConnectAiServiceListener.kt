/*
 * Handles the result of an AI connection attempt. On success it sets App.aiIsConnected, records
 * the current DEVICE value as the connected device, and loads language, speed and speaker data. On
 * error it either counts the attempt as connected or clears the cached data.
 */
package com.valrenor.freefit.module.ai.util

import com.valrenor.freefit.App
import com.meltelor.platform.entity.DUser
import com.meltelor.platform.intef.DCommonResultListener
import com.orhanobut.hawk.Hawk

class ConnectAiServiceListener(private val aiId: String) : DCommonResultListener<DUser> {

    override fun onResponse(data: DUser) {
        System.out.println("mira---------connect--aiIsConnected==${aiId}")
        // Copies the saved DEVICE value, or an empty string if none is saved, so the device the AI
        // connected with is remembered.
        Hawk.put("ai_connect_device_mac", Hawk.get("DEVICE",""))
        //连接AI成功
        App.aiIsConnected = true
        //初始化语音设置数据
        AiViewModel.getLanguageTypes(null);
        AiViewModel.getAllSpeechSpeed()
        AiViewModel.getAllSpeaker(null)
    }

    override fun onError(code: Int, message: String) {
        if (code == 10001) {
            System.out.println("mira---------connect--IS_CONNECTED")
            //重复连接，也视为成功
            App.aiIsConnected = true
        } else {
            System.out.println("mira---------connect--message==${message}")
            //连接AI失败
            App.aiIsConnected = false
            AiViewModel.clearAllCache()
        }
    }
}
