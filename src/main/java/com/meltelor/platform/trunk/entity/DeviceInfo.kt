/*
 * Holds one device record as immutable non-null values; as a data class it gets equals, hashCode,
 * toString and copy built from all sixteen constructor properties.
 */
package com.meltelor.platform.trunk.entity

data class DeviceInfo(
    val appId: String,
    val appName: String,
    val businessId: String,
    val businessName: String,
    val createBy: String,
    val createTime: String,
    val deviceModel: String,
    val deviceType: String,
    val deviceType_dictText: String,
    val id: String,
    val licensingModel: String,
    val purchaseNum: Int,
    val status: String,
    val status_dictText: String,
    val updateBy: String,
    val updateTime: String
)
