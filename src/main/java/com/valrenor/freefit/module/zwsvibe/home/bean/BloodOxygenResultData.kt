/*
 * Holds three nullable strings: oxygen analysis, outlier detection and trend text.
 */
package com.valrenor.freefit.module.zwsvibe.home.bean

data class BloodOxygenResultData(
    val BloodOxygenAnalysis: String?,
    val OutlierDetection: String?,
    val TrendAnalysis: String?
)
