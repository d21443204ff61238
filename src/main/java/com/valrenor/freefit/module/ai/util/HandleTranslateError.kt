/*
 * Reports a translation failure. Unlike playback errors, only a CException is logged, shown as a
 * toast and passed on to callBack; other throwables are ignored.
 */
package com.valrenor.freefit.module.ai.util

import com.meltelor.platform.trunk.CException

/**
 * 处理文本翻译错误
 */
internal suspend fun handleTranslateError(e: Throwable, callBack: AiViewModel.CallBack?) =
    when (e) {
        is CException -> {
            System.out.println("mira------------getTranslateMessage.code==${e.code}--${e.message}")
            AiViewModel.showToast(e.code)
            callBack?.callBack("")
        }

        else -> {}
    }
