package com.valrenor.freefit.module.me.prayer.util

import com.valrenor.freefit.R

/**
 * Calculation methods for prayer times. Angles are the sun's altitude in degrees (negative below
 * the horizon); ishaInterval, when set, puts isha that many minutes after maghrib; the *Time
 * values are minute offsets added to each computed time. The constant's name is what
 * "prayer_set_name" stores.
 */
enum class PrayerConfig(
    val fajrAngle: Double,
    val ishaAngle: Double?,
    val ishaInterval: Int?,
    val asrFactor: Double,
    val nameRes: Int,
    val summaryRes: Int,
    val fajrTime: Int = 0,
    val sunriseTime: Int = 0,
    val dhuhrTime: Int = 0,
    val asrTime: Int = 0,
    val maghribTime: Int = 0,
    val ishaTime: Int = 0
) {
    MWL(-18.0, -17.0, null, 1.0, R.string.prayer_method_mwl, R.string.prayer_method_mwl_summary, dhuhrTime = 1),
    ISNA(-15.0, -15.0, null, 1.0, R.string.prayer_method_isna, R.string.prayer_method_isna_summary, dhuhrTime = 1),
    EGYPTIAN(-19.5, -17.5, null, 1.0, R.string.prayer_method_egyptian, R.string.prayer_method_egyptian_summary, dhuhrTime = 1),
    KARACHI(-18.0, -18.0, null, 1.0, R.string.prayer_method_karachi, R.string.prayer_method_karachi_summary, dhuhrTime = 1),
    UMM_AL_QURA(-18.5, null, 90, 1.0, R.string.prayer_method_umm_al_qura, R.string.prayer_method_umm_al_qura_summary),
    DUBAI(-18.2, -18.2, null, 1.0, R.string.prayer_method_dubai, R.string.prayer_method_dubai_summary,
        sunriseTime = -3, dhuhrTime = 3, asrTime = 3, maghribTime = 3),
    QATAR(-18.0, null, 90, 1.0, R.string.prayer_method_qatar, R.string.prayer_method_qatar_summary),
    KUWAIT(-18.0, -17.5, null, 1.0, R.string.prayer_method_kuwait, R.string.prayer_method_kuwait_summary),
    SINGAPORE(-20.0, -18.0, null, 1.0, R.string.prayer_method_singapore, R.string.prayer_method_singapore_summary, dhuhrTime = 1),
    TURKEY(-18.0, -17.0, null, 1.0, R.string.prayer_method_turkey, R.string.prayer_method_turkey_summary,
        sunriseTime = -7, dhuhrTime = 5, asrTime = 4, maghribTime = 7);

    /** The row chosen on the prayer settings screen. */
    var isSelected: Boolean = false
}
