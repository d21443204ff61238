/*
 * Opens the clip-video screen for the given video through the fragment's launcher, then logs the
 * view lifecycle state.
 */
package com.valrenor.freefit.module.me.watchFace

import android.net.Uri

fun WatchFaceCustomAllFragment.launchClipVideo(videoUri: Uri) {
    val intent = WatchFaceClipVideoActivity.newIntent(requireActivity(), videoUri)
    launcher.launch(intent)
    println("dev--------------STATE==${viewLifecycleOwner.lifecycle.currentState.name}")
}
