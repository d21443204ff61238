/*
 * Hands the frames to saveAndUpdate and suspends until it finishes.
 */
package com.valrenor.freefit.module.me.watchFace

import android.graphics.Bitmap

suspend fun WatchFaceCustomAllFragment.updateUrl(frames: List<Bitmap>) {
    saveAndUpdate(frames)
}
