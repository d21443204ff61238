/*
 * Writes content into the fragment's AI prompt field; because it updates a view, it belongs on the
 * main thread.
 */
package com.valrenor.freefit.module.me.view

internal class StartSpeechBitmapRunnable(
    private val fragment: DialCustomAutoCreateBitmapFragment,
    private val content: String
) : Runnable {

    override fun run() {
        fragment.viewBinding.iflyVincentFigureContentEt.setText(content)
    }
}
