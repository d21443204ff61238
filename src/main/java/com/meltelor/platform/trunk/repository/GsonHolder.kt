package com.meltelor.platform.trunk.repository

import com.google.gson.Gson

/**
 * The platform SDK's one Gson instance.
 */
object GsonHolder {
    val gson: Gson = Gson()
}
