/*
 * Lists two device kinds, each with a lowercase deviceName string.
 */
package com.meltelor.platform.entity

enum class DEquipment(val deviceName: String) {
    WATCH("watch"),
    PHONE("phone"),
}
