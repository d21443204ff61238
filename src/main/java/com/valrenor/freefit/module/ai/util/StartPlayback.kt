/*
 * Logs the path and hands it with callBack to MediaPlayerUtils.startPlay.
 */
package com.valrenor.freefit.module.ai.util

internal fun startPlayback(path: String, callBack: AiViewModel.CallBack?) {
    System.out.println("mira----------startPlay--path==${path}")
    MediaPlayerUtils.startPlay(path, callBack)
}
