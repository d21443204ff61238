/*
 * Holds three nullable strings: heart-rate analysis, outlier detection and trend text.
 */
package com.valrenor.freefit.module.zwsvibe.home.bean

data class HeartRateResultData(
    val HeartRateAnalysis: String?,
    val OutlierDetection: String?,
    val TrendAnalysis: String?
)
