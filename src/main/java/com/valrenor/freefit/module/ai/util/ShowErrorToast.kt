/*
 * Maps a result code to a localized toast. Code 400 shows the sensitive-information text and 4000
 * shows the disconnected text. Every other code, including zero or negative values, shows the
 * generic handling error.
 */
package com.valrenor.freefit.module.ai.util

import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.utils.ToastUtils

fun showErrorToast(code: Int) {
    when (code) {
        400 -> {
            ToastUtils.showToast(App.getInstance().getString(R.string.app_ai_toast_sensitive_information))
        }
        4000 -> {
            ToastUtils.showToast(App.getInstance().getString(R.string.app_ai_toast_disconnected))
        }
        else -> {
            ToastUtils.showToast(App.getInstance().getString(R.string.handlingError))
        }
    }
}
