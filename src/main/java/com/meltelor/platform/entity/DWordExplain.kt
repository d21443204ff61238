/*
 * Pairs a string list with a list of DWordMeanBean entries, both mapped from JSON by Gson and
 * parcelled for Android. The string list relies on writeStringList's own null handling, while the
 * bean list uses a 0/1 marker and a size before its items, so reads must mirror writes exactly.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordExplain(
  @SerializedName("case_word")
  val caseWord: List<String>?,
  @SerializedName("word_means")
  val wordMeans: List<DWordMeanBean>?
) : Parcelable {
  override fun toString(): String {
    return "DWordExplain(caseWord=$caseWord, wordMeans=${wordMeans?.joinToString(", ", "[", "]")})"
  }

  // BEGIN Parcelable
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(this.caseWord)
    if (this.wordMeans == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(this.wordMeans.size)
      this.wordMeans.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DWordExplain> {
      override fun createFromParcel(parcel: Parcel): DWordExplain {
        return DWordExplain(
          caseWord = parcel.createStringArrayList(),
          wordMeans = if (parcel.readInt() == 0) {
            null
          } else {
            List(parcel.readInt()) { DWordMeanBean.CREATOR.createFromParcel(parcel) }
          }
        )
      }

      override fun newArray(size: Int): Array<DWordExplain?> {
        return arrayOfNulls(size)
      }
    }
  }
  // END Parcelable
}
