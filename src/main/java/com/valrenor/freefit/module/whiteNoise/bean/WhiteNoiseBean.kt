/*
 * Serializable record of one white-noise track, with @JvmField exposing plain fields. The adapters
 * use collectStatus to pick the collect icon and isPlaying to show the play GIF.
 */
package com.valrenor.freefit.module.whiteNoise.bean

import java.io.Serializable

class WhiteNoiseBean : Serializable {
    @JvmField var name: String? = null
    @JvmField var id = 0
    @JvmField var imgUrl: String? = null
    @JvmField var musicUrl: String? = null
    @JvmField var collectStatus: Boolean = false

    @JvmField var isDownloading = false
    @JvmField var isDowned = false
    @JvmField var isPlaying = false
}
