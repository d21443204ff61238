/*
 * Carries a tagged list of DwordSentence entries through a Parcel. Unlike the sibling classes, the
 * list goes first and the tag string last, in both writeToParcel and Creator, so the two must be
 * kept in step.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DWordPracticalSentence(
        val sentences: List<DwordSentence>?,
        val tag: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag, then size and items
        if (sentences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sentences.size)
            for (item in sentences) {
                item.writeToParcel(dest, flags)
            }
        }
        // The tag follows the list's items, so the reader reaches it only after every sentence has
        // been read back.
        dest.writeString(tag)
    }

    class Creator : Parcelable.Creator<DWordPracticalSentence> {
        override fun createFromParcel(parcel: Parcel): DWordPracticalSentence {
            // Flag 0 yields null; any other value is followed by a count and that many sentences.
            val sentences = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<DwordSentence>(size)
                for (i in 0 until size) {
                    items.add(DwordSentence.CREATOR.createFromParcel(parcel))
                }
                items
            }
            val tag = parcel.readString()
            return DWordPracticalSentence(sentences, tag)
        }

        override fun newArray(size: Int): Array<DWordPracticalSentence?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DWordPracticalSentence> = Creator()
    }
}
