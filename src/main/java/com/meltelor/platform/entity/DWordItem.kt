package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One word of a root or affix part, with its meaning.
 */
data class DWordItem(val word: String?, val mean: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(word)
        dest.writeString(mean)
    }

    class Creator : Parcelable.Creator<DWordItem> {
        override fun createFromParcel(parcel: Parcel): DWordItem = DWordItem(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DWordItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DWordItem> = Creator()
    }
}
