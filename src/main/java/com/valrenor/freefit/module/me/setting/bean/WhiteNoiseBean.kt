/*
 * Holds one white noise list entry: a display name, poster and audio URLs, and three flags for
 * download and playback state.
 */
package com.valrenor.freefit.module.me.setting.bean

import java.io.Serializable

class WhiteNoiseBean : Serializable {
    @JvmField
    var name: String? = null
    @JvmField
    var imgUrl: String? = null
    @JvmField
    var musicUrl: String? = null
    @JvmField
    var isDownloading = false
    @JvmField
    var isPlaying = false
    @JvmField
    var isDowned = false
}
