/*
 * Holds one nullable device binding code, null by default.
 */
package com.valrenor.freefit.module.ifly.bean

class AIDeviceIdBean(
    var bindDeviceCode: String? = null
) {
}
