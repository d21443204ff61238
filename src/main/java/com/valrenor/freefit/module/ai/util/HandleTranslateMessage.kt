/*
 * Passes the translated target text to callBack, or null when message is null.
 */
package com.valrenor.freefit.module.ai.util

import com.meltelor.platform.entity.DTranslateMessage

/**
 * 处理文本翻译
 */
internal fun handleTranslateMessage(message: DTranslateMessage?, callBack: AiViewModel.CallBack?) {
    callBack?.callBack(message?.targetText)
}
