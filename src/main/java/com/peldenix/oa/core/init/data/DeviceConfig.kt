/*
 * Holds a device id; resolution starts empty and language comes from the default Locale.
 */
package com.peldenix.oa.core.init.data

import java.util.Locale

data class DeviceConfig(
    val deviceId: String
) {
    var resolution: String = ""
    var systemLanguage: String = Locale.getDefault().language
}
