/*
 * Cancels the fragment's pending handler messages with code 2, shows the disconnected toast and
 * hides the loading indicator.
 */
package com.valrenor.freefit.module.me.view

import com.valrenor.freefit.R

internal class StopSpeechAndCreateBitmapRunnable(private val fragment: DialCustomAutoCreateBitmapFragment) :
    Runnable {
    override fun run() {
        fragment.handler.removeMessages(2)
        fragment.showToast(fragment.getString(R.string.app_ai_toast_disconnected))
        fragment.hideLoading()
    }
}
