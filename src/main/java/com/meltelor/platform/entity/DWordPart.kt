/*
 * Carries a part label with its DWordItem list through a Parcel, using the same layout on write
 * and read: part, a 0/1 presence flag, then the count and each item as DWordItem writes it. Gson
 * maps the JSON key word_items onto wordItems. DWordRootsAffixes nests these objects in its own
 * parcel data.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordPart(
        val part: String?,
        @SerializedName("word_items") val wordItems: List<DWordItem>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(part)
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

    class Creator : Parcelable.Creator<DWordPart> {
        override fun createFromParcel(parcel: Parcel): DWordPart {
            val part = parcel.readString()
            val wordItems = if (parcel.readInt() == 0) {
                null
            } else {
                // For a list of two items the stream holds 1, 2, then both items' fields back to
                // back. Reading stops exactly where the next field of an enclosing object begins.
                val size = parcel.readInt()
                val items = ArrayList<DWordItem>(size)
                for (i in 0 until size) {
                    items.add(DWordItem.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return DWordPart(part, wordItems)
        }

        override fun newArray(size: Int): Array<DWordPart?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DWordPart> = Creator()
    }
}
