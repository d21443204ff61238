/*
 * Stores each speaker list emitted by DanaManager in AiViewModel.speakers, then signals callBack
 * with an empty string.
 */
package com.valrenor.freefit.module.ai.util

import com.meltelor.platform.DanaManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * 响应所有说话人接口Flow
 */
internal suspend fun collectAllSpeakers(callBack: AiViewModel.CallBack?) {
    DanaManager.getAllSpeaker()
        .catch { }
        .flowOn(Dispatchers.Main)
        .collect {
            AiViewModel.speakers = it
            callBack?.callBack("")
        }
}
