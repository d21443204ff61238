/*
 * Holds one definition entry with its translation, part and optional example sentences. It
 * flattens the entry into a Parcel as three strings, then a flagged, counted list of
 * DWordCollinSentence items, and rebuilds it in the same order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DWordCollinEntity(
  val define: String?,
  val trans: String?,
  val part: String?,
  val sentences: List<DWordCollinSentence>?
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(define)
    parcel.writeString(trans)
    parcel.writeString(part)
    // A null list writes only the 0 flag, while an empty list writes 1 and then size 0, so the two
    // cases stay distinct after reading.
    if (sentences == null) {
      parcel.writeInt(0)
    } else {
      // Presence flag, then the size, then each item.
      parcel.writeInt(1)
      parcel.writeInt(sentences.size)
      for (sentence in sentences) {
        sentence.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<DWordCollinEntity> {
    override fun createFromParcel(parcel: Parcel): DWordCollinEntity {
      val define = parcel.readString()
      val trans = parcel.readString()
      val part = parcel.readString()
      val sentences: ArrayList<DWordCollinSentence>?
      if (parcel.readInt() == 0) {
        sentences = null
      } else {
        // The size read here decides how many sentence records follow. For size 2 the loop calls
        // the sentence CREATOR twice, and each call reads origin then trans.
        val size = parcel.readInt()
        sentences = ArrayList(size)
        for (i in 0 until size) {
          sentences.add(DWordCollinSentence.CREATOR.createFromParcel(parcel))
        }
      }
      return DWordCollinEntity(define, trans, part, sentences)
    }

    override fun newArray(size: Int): Array<DWordCollinEntity?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DWordCollinEntity> = Creator()
  }
}
