/*
 * Parcelable sport entry holding a name, an icon resource, a byte type code and a checked flag,
 * which defaults to false.
 */
package com.valrenor.freefit.module.sport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportBean(var sportName: String, var sportIcon: Int, var type: Byte, var isChecked: Boolean = false) : Parcelable
