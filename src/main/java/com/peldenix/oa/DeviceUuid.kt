/*
 * Returns a random UUID string kept in preferences under tek_uuid, and creates and stores a new
 * one whenever the stored value is missing or empty.
 */
package com.peldenix.oa

import android.content.Context
import java.util.UUID

object DeviceUuid {
    fun getUuid(context: Context): String {
        val prefs = PrefsStore.prefs(context)
        var uuid = prefs.getString("tek_uuid", "") ?: ""
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            PrefsStore.put(context, "tek_uuid", uuid)
        }
        return uuid
    }
}
