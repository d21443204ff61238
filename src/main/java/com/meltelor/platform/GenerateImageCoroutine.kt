package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DEquipment
import com.meltelor.platform.intef.DCommonResultListener

/**
 * Generates an image from [text] for the device name of [equipment].
 */
suspend fun GenerateImageCoroutine(
    text: String, equipment: DEquipment, listener: DCommonResultListener<String?>
) {
    // Only the device name of equipment is passed on; its other fields are not used here.
    ManagerRegistry.standardManager.generateImage(text, equipment.deviceName, listener)
}
