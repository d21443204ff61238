/*
 * Pairs recognized text with its position as nested float lists.
 */
package com.meltelor.platform.trunk.entity

data class DetectionTextData(
    val position: List<List<Float>>,
    val txt: String
)
