/*
 * Carries one chat message as four strings and makes it Parcelable. The parcel constructor reads
 * the fields in the exact order writeToParcel writes them.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DChatMessage(
    val messageId: String,
    val conversationId: String,
    val content: String,
    val audioBase64: String
) : Parcelable {
    /**
     * Each readString is forced with !!, so a parcel missing a field throws instead of building a
     * message with nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(conversationId)
        parcel.writeString(content)
        parcel.writeString(audioBase64)
    }

    /**
     * Android looks up this CREATOR to rebuild messages and arrays from parcels.
     */
    companion object CREATOR : Parcelable.Creator<DChatMessage> {
        override fun createFromParcel(parcel: Parcel): DChatMessage {
            return DChatMessage(parcel)
        }

        override fun newArray(size: Int): Array<DChatMessage?> {
            return arrayOfNulls(size)
        }
    }
}
