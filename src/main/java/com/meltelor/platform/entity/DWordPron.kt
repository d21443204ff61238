/*
 * Pairs a pronunciation string with a text string and parcels both in the order pronounce, then
 * text.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DWordPron(
        val pronounce: String?,
        val text: String?
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pronounce)
        dest.writeString(text)
    }

    class Creator : Parcelable.Creator<DWordPron> {
        override fun createFromParcel(parcel: Parcel): DWordPron {
            // The reads match that write order, and DWordMeanZh calls this creator once per item
            // in its list.
            return DWordPron(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DWordPron?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DWordPron> = Creator()
    }
}
