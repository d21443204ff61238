/*
 * Request body that holds a device's sport settings as four on/off switches.
 */
package com.valrenor.freefit.net.bean.request

data class FreeFitSportSetBeanRequest(
    val autoPause: Boolean,
    val voicePlayback: Boolean,
    val screenAlwaysOn: Boolean,
    val highestHeartRateReminder: Boolean,
    val deviceSource: String
    )
