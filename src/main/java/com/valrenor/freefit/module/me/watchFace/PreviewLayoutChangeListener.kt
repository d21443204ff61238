package com.valrenor.freefit.module.me.watchFace

import android.view.View

/**
 * Listens for the preview's next layout only, then removes itself.
 */
class PreviewLayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
    }
}
