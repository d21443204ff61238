/*
 * Holds five optional string lists of word forms, each bound to a JSON key by Gson, and moves them
 * between Android components as a Parcelable. Each list is written with writeStringList and read
 * back with createStringArrayList, which encode a null list themselves, so no separate marker is
 * needed. The five reads must follow the five writes in the same order, or values land in the
 * wrong fields.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordExchange(
  @SerializedName("word_ing")
  val wordIng: List<String>?,
  @SerializedName("word_done")
  val wordDone: List<String>?,
  @SerializedName("word_past")
  val wordPast: List<String>?,
  @SerializedName("word_third")
  val wordThird: List<String>?,
  @SerializedName("word_pl")
  val wordPl: List<String>?
) : Parcelable {

  override fun toString(): String {
    return "DWordExchange(wordIng=$wordIng, " +
      "wordDone=$wordDone, " +
      "wordPast=$wordPast, " +
      "wordThird=$wordThird, " +
      "wordPl=${wordPl?.joinToString(", ", "[", "]")})"
  }

  // BEGIN Parcelable
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The order of these writes is the parcel layout: wordIng, wordDone, wordPast, wordThird,
    // wordPl.
    parcel.writeStringList(this.wordIng)
    parcel.writeStringList(this.wordDone)
    parcel.writeStringList(this.wordPast)
    parcel.writeStringList(this.wordThird)
    parcel.writeStringList(this.wordPl)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DWordExchange> {
      override fun createFromParcel(parcel: Parcel): DWordExchange {
        return DWordExchange(
          wordIng = parcel.createStringArrayList(),
          wordDone = parcel.createStringArrayList(),
          wordPast = parcel.createStringArrayList(),
          wordThird = parcel.createStringArrayList(),
          wordPl = parcel.createStringArrayList()
        )
      }

      override fun newArray(size: Int): Array<DWordExchange?> {
        return arrayOfNulls(size)
      }
    }
  }
  // END Parcelable
}
