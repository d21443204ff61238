/*
 * Holds firmware details from a response; file size, number and force-update status stay Strings,
 * and updateTime is a list of Ints.
 */
package com.valrenor.freefit.net.bean.response

data class FirmwareVersionInfo(
    val bluetoothName: String,
    val firmwareDesc: String,
    val firmwareFileSize: String,
    val firmwareFileUrl: String,
    val firmwareId: Int,
    val firmwareName: String,
    val firmwareNo: String,
    val forceUpdateStatus: String,
    val updateTime: List<Int>
)
