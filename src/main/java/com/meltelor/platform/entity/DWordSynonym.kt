/*
 * Holds a part label and an optional list of DWordMean entries, filled from JSON by Gson with the
 * word_means key mapped to wordMeans, and passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same order: part, null flag, size, then each
 * item.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordSynonym(
    val part: String?,
    @SerializedName("word_means")
    val wordMeans: List<DWordMean>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DWordSynonym> {
        override fun createFromParcel(parcel: Parcel): DWordSynonym {
            val part = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val wordMeans = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<DWordMean>(size)
                repeat(size) {
                    list.add(DWordMean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return DWordSynonym(part, wordMeans)
        }

        override fun newArray(size: Int) = arrayOfNulls<DWordSynonym>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(part)
        val wordMeans = wordMeans
        if (wordMeans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wordMeans.size)
            for (wordMean in wordMeans) {
                // Each item writes itself inline and is read back with DWordMean.CREATOR, so an
                // empty list is written as 1 then 0 and comes back as an empty list, not null.
                wordMean.writeToParcel(parcel, flags)
            }
        }
    }
}
