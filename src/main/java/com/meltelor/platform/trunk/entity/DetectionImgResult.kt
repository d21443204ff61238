/*
 * Gson model of an image detection response that maps snake_case JSON keys onto camelCase
 * properties, with each located text region held as DetectionTextData.
 */
package com.meltelor.platform.trunk.entity

import com.google.gson.annotations.SerializedName

data class DetectionImgResult(
    @SerializedName("detection_location")
    val detectionLocation: List<DetectionTextData>,
    @SerializedName("detection_result")
    val detectionResult: String,
    @SerializedName("detection_soccer")
    val detectionSoccer: String
)
