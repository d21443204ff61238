/*
 * Request body for a translate call. Gson serializes speaker and speed under the names speakerId
 * and lengthScale.
 */
package com.meltelor.platform.trunk.entity

import com.google.gson.annotations.SerializedName

data class TranslateBody(
    val parameters: List<String>,
    @SerializedName("speakerId") val speaker: String,
    @SerializedName("lengthScale") val speed: Float = 0.8f,
    val stream: Boolean = true,
    val audioModel: Boolean = false,
    val version: String = "1.0",
    val code: String = "translate"
)
