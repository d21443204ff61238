package com.valrenor.freefit.module.me.watchFace

import android.net.Uri

/**
 * Parses the video or GIF picked for the video dial into frames.
 */
suspend fun processPickedVideo(context: WatchFaceVideoCustomFragment) {
    context.handleSelectedMedia(context.videoUri!!)
}

/**
 * A video longer than the watch takes opens the clip screen; the chosen range comes back to the
 * fragment's launcher.
 */
fun loadLongVideoBitmaps(fragment: WatchFaceVideoCustomFragment, videoUri: Uri) {
    val intent = WatchFaceClipVideoActivity.newIntent(fragment.requireActivity(), videoUri)
    fragment.launcher.launch(intent)
}
