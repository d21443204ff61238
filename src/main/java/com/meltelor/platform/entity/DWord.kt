/*
 * Holds a word with an optional id and result, and passes it through an Android Parcel by writing
 * the three strings in field order and reading them back in that same order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DWord(
  val id: String?,
  val word: String,
  val result: String?
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(word)
    parcel.writeString(result)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<DWord> {
    override fun createFromParcel(parcel: Parcel): DWord {
      // The word is read with a non-null assertion, so a null at that position throws instead of
      // building a DWord.
      return DWord(parcel.readString(), parcel.readString()!!, parcel.readString())
    }

    override fun newArray(size: Int): Array<DWord?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DWord> = Creator()
  }
}
