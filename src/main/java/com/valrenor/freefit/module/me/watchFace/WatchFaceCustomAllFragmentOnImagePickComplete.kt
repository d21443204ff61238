/*
 * Passes the picked media Uri to handleSelectedMedia and suspends until it returns.
 */
package com.valrenor.freefit.module.me.watchFace

import android.net.Uri

suspend fun WatchFaceCustomAllFragment.onImagePickComplete(videoUri: Uri) {
    handleSelectedMedia(videoUri)
}
