/*
 * Voice settings whose Gson names map several fields to other JSON keys.
 */
package com.meltelor.platform.trunk.entity

import com.google.gson.annotations.SerializedName

data class VoiceConfig (
    val id: String?,
    @SerializedName("speakerId")val speakerId: String?,
    @SerializedName("lengthScale")val speed: Float,
    @SerializedName("createBy")val cBy: String?,
    @SerializedName("createTime")val cTime: String?,
    ) {
    companion object {
        /**
         * No id or speaker, and speed 1.0.
         */
        fun default() = VoiceConfig(null, null, 1.0F, null,null)
    }
}
