/*
 * Collects a flow of audio paths and hands each path, together with the callback, to the
 * SoundPoolUtil singleton for playback.
 */
package com.valrenor.freefit.module.ai.util

import kotlinx.coroutines.flow.FlowCollector

class PlayChatMessageCollector(private val callBack: AiViewModel.CallBack?) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        println("trace----------startPlay--path==$value")
        SoundPoolUtil.getInstance().play(value, callBack)
    }
}
