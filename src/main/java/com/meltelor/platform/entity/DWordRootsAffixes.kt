/*
 * Describes a root or affix entry, three strings plus a DWordPart list, and moves it through a
 * Parcel. Writing and reading follow one layout: type, typeInfo, typeValue, a 0/1 presence flag,
 * then the count and each part. Each DWordPart then writes its own part label and DWordItem list,
 * so the whole tree goes into one flat stream. Gson maps type_info, type_value and word_parts onto
 * the fields.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordRootsAffixes(
        val type: String?,
        @SerializedName("type_info") val typeInfo: String?,
        @SerializedName("type_value") val typeValue: String?,
        @SerializedName("word_parts") val wordParts: List<DWordPart>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(typeInfo)
        dest.writeString(typeValue)
        // presence flag, then size and items
        if (wordParts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wordParts.size)
            for (item in wordParts) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun toString(): String {
        // Prints wordParts through the list's toString, which shows each DWordPart in its
        // data-class form.
        return "DWordRootsAffixes(type=$type, typeInfo=$typeInfo, typeValue=$typeValue, wordParts=$wordParts)"
    }

    class Creator : Parcelable.Creator<DWordRootsAffixes> {
        override fun createFromParcel(parcel: Parcel): DWordRootsAffixes {
            val type = parcel.readString()
            val typeInfo = parcel.readString()
            val typeValue = parcel.readString()
            // A null list reads back as null, and an empty one as an empty list.
            val wordParts = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<DWordPart>(size)
                for (i in 0 until size) {
                    items.add(DWordPart.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return DWordRootsAffixes(type, typeInfo, typeValue, wordParts)
        }

        override fun newArray(size: Int): Array<DWordRootsAffixes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DWordRootsAffixes> = Creator()
    }

}
