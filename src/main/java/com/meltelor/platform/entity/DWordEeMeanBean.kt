/*
 * Carries a meaning string and an optional DwordSentence list, filled from JSON by Gson and sent
 * between Android components as a Parcelable. Writing and CREATOR reading must handle the fields
 * in the same order, and each item is handed to DwordSentence's own parcel methods.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordEeMeanBean(
  @SerializedName("word_mean")
  val wordMean: String?,
  @SerializedName("word_items")
  val wordItems: List<DwordSentence>?
) : Parcelable {
  override fun toString(): String {
    return "DWordEeMeanBean(wordMean=$wordMean, wordItems=${wordItems?.joinToString(", ", "[", "]")})"
  }

  // BEGIN Parcelable
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.wordMean)
    // A 0/1 marker keeps null apart from empty: a null list writes only 0, while an empty list
    // writes 1 and then size 0.
    if (this.wordItems == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(this.wordItems.size)
      this.wordItems.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DWordEeMeanBean> {
      override fun createFromParcel(parcel: Parcel): DWordEeMeanBean {
        return DWordEeMeanBean(
          wordMean = parcel.readString(),
          wordItems = if (parcel.readInt() == 0) {
            null
          } else {
            List(parcel.readInt()) { DwordSentence.CREATOR.createFromParcel(parcel) }
          }
        )
      }

      override fun newArray(size: Int): Array<DWordEeMeanBean?> {
        return arrayOfNulls(size)
      }
    }
  }
  // END Parcelable
}
