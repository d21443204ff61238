/*
 * Holds source and target text with a list of audio strings, and parcels them in that order so
 * they can cross Android component boundaries.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DTranslateMessage(
    val originalText: String,
    val targetText: String,
    val audioList: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalText)
        dest.writeString(targetText)
        dest.writeStringList(audioList)
    }

    companion object CREATOR : Parcelable.Creator<DTranslateMessage> {
        override fun createFromParcel(parcel: Parcel): DTranslateMessage {
            return DTranslateMessage(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.createStringArrayList()!!
			)
        }

        override fun newArray(size: Int): Array<DTranslateMessage?> {
            return arrayOfNulls(size)
        }
    }

}
