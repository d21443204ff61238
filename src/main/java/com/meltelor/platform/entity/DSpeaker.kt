/*
 * Describes a speech-synthesis voice, including its chosen speed as a DSpeechSpeed id. It parcels
 * its six fields in declaration order, and createFromParcel reads them back in that same order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 语音合成发音人
 */
data class DSpeaker(
    val id: String,
    val name: String,
    val icon: String,
    val sex: Int,
    val sort: Int,
    val speedId: Int = DSpeechSpeed.STANDARD.id
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(sex)
        parcel.writeInt(sort)
		// speedId is stored as a raw Int rather than the enum, so any value round-trips even if it
		// matches no DSpeechSpeed id.
		parcel.writeInt(speedId)
    }

    companion object CREATOR : Parcelable.Creator<DSpeaker> {
        override fun createFromParcel(parcel: Parcel): DSpeaker {
            return DSpeaker(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt()
			)
        }

        override fun newArray(size: Int): Array<DSpeaker?> {
            return arrayOfNulls(size)
        }
    }
}
