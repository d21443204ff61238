/*
 * Initialization inputs; appUuid and appChannel are mutable, default to empty, and are left out of
 * equals.
 */
package com.peldenix.oa.core.init.data

data class InitConfig(
    val channelId: String,
    val appKey: String,
    val deviceConfig: DeviceConfig
) {
    var appUuid: String = ""
    var appChannel: String = ""
}
