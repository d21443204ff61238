/*
 * Holds the same four fields as AiDeviceInfoRequest, plus a leading projectCode string.
 */
package com.valrenor.freefit.net.bean.request

data class AiNewDeviceInfoRequest(val projectCode : String, val deviceName : String, val appType : Int,val deviceType : String, val aiType: String)
