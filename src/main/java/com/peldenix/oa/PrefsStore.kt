package com.peldenix.oa

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's preferences (cached domains, the stored app key, the install uuid).
 */
internal object PrefsStore {
    private const val NAME = "tek_prefs"

    fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun put(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }
}
