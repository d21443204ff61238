package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One meaning of a synonym group and the words that share it.
 */
data class DWordMean(val mean: String?, val words: List<String>?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mean)
        dest.writeStringList(words)
    }

    class Creator : Parcelable.Creator<DWordMean> {
        override fun createFromParcel(parcel: Parcel): DWordMean = DWordMean(parcel.readString(), parcel.createStringArrayList())

        override fun newArray(size: Int): Array<DWordMean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DWordMean> = Creator()
    }
}
