/*
 * Mutable holder for one device code, which is null by default.
 */
package com.valrenor.freefit.module.lark.bean

class AIDeviceIdBean(
    var bindDeviceCode: String? = null,//id
)
