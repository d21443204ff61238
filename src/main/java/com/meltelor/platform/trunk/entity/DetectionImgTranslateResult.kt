/*
 * Holds the translated text returned for a detected image.
 */
package com.meltelor.platform.trunk.entity

data class DetectionImgTranslateResult(
    val translate: String
)
