/*
 * Carries a word with its list of DWordPron entries through a Parcel. writeToParcel and Creator
 * share one layout: word, a 0/1 presence flag, then the count and each item's own fields, so a
 * change on either side must be mirrored on the other. Gson fills wordItems from the JSON key
 * word_items.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordMeanZh(
        val word: String?,
        @SerializedName("word_items") val wordItems: List<DWordPron>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(word)
        // presence flag, then size and items
        if (wordItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wordItems.size)
            for (item in wordItems) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<DWordMeanZh> {
        override fun createFromParcel(parcel: Parcel): DWordMeanZh {
            val word = parcel.readString()
            // Flag 0 restores null. An empty list is written with flag 1 and size 0, so it comes
            // back as an empty list, not null.
            val wordItems = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<DWordPron>(size)
                for (i in 0 until size) {
                    items.add(DWordPron.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return DWordMeanZh(word, wordItems)
        }

        override fun newArray(size: Int): Array<DWordMeanZh?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DWordMeanZh> = Creator()
    }

}
