/*
 * Carries words, an explanation and a list of meaning strings as a Parcelable, writing the three
 * fields in the order createFromParcel reads them.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DWordSynonymExplain(
        val words: String?,
        val explain: String?,
        val means: List<String>?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DWordSynonymExplain> {
        override fun createFromParcel(parcel: Parcel) = DWordSynonymExplain(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<DWordSynonymExplain>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(words)
        parcel.writeString(explain)
        // writeStringList writes a null list as a marker that createStringArrayList turns back
        // into null, so null survives the round trip.
        parcel.writeStringList(means)
    }
}
