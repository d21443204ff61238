/*
 * Reports a playback failure: a CException code is logged and shown as a toast, and callBack gets
 * an empty string for any throwable.
 */
package com.valrenor.freefit.module.ai.util

import com.meltelor.platform.trunk.CException

/**
 * 处理播放错误，例如播放失败提示
 */
internal suspend fun handlePlayError(e: Throwable, callBack: AiViewModel.CallBack?) {
    when (e) {
        is CException -> {
            System.out.println("mira------------textToSpeech.code==${e.code}--${e.message}")
            AiViewModel.showToast(e.code)
        }

        else -> {}
    }
    callBack?.callBack("")
}
