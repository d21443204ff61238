/*
 * Gson request body with text, a speaker and tuning values under snake_case keys; sdpRatio and
 * both noise scales are sent as strings, not numbers.
 */
package com.meltelor.platform.trunk.entity

import com.google.gson.annotations.SerializedName

/**
 * t defaults to current epoch seconds, computed at each construction; 5,999 ms truncates to 5.
 */
data class STTBody(
    val text: String,
    @SerializedName("speaker_id")   val speakerId: String,
    @SerializedName("length_scale") val lengthScale: Float = 1.0f,
    @SerializedName("model_id")     val modelId: Int = 0,
    @SerializedName("sdp_ratio")    val sdpRatio: String = "0.2",
    @SerializedName("noise_scale")  val noiseScale: String = "0.5",
    @SerializedName("noise_scale_w")val noiseScaleW: String = "0.8",
    val language: String = "auto",
    val t: Long = System.currentTimeMillis() / 1000
)
