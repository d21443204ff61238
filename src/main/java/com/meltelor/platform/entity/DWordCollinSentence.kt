/*
 * Holds an example sentence and its translation, written to a Parcel as two nullable strings and
 * read back in the same order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DWordCollinSentence(
  val origin: String?,
  val trans: String?
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(origin)
    parcel.writeString(trans)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<DWordCollinSentence> {
    override fun createFromParcel(parcel: Parcel): DWordCollinSentence {
      // Kotlin evaluates arguments left to right, so the first readString fills origin and the
      // second fills trans.
      return DWordCollinSentence(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<DWordCollinSentence?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DWordCollinSentence> = Creator()
  }
}
