/*
 * Request body that Gson writes with each property under the JSON key named in its SerializedName
 * annotation, so system is sent as systemMessage.
 */
package com.meltelor.platform.trunk.entity

import com.google.gson.annotations.SerializedName

/**
 * Only options and speaker have no defaults; speed goes out as lengthScale, defaulting to 0.8.
 */
data class MessageBody(
    @SerializedName("systemMessage")
    val system: String? = null,
    @SerializedName("prompt")

    val content: String? = null,
    @SerializedName("promptAudio")
    val promptAudio: String? = null,

    @SerializedName("options")
    val options: Map<String, String>,
    @SerializedName("speakerId")
    val speaker: String,
    @SerializedName("lengthScale")
    val speed: Float = 0.8f,
    @SerializedName("audioModel")

    val audioModel: Boolean = false
)
