/*
 * A serializable item that pairs a display name with an icon resource id.
 */
package com.valrenor.freefit.module.zwsvibe.device.bean

import java.io.Serializable

data class DeviceFunctionBean(var name: String = "", var resId: Int = 0) : Serializable
