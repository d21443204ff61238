/*
 * Immutable holder for a device name, deviceType, an Int appType and a String aiType.
 */
package com.valrenor.freefit.net.bean.request

data class AiDeviceInfoRequest(val deviceName : String, val appType : Int,val deviceType : String, val aiType: String)
