/*
 * Holds an industry name and its string meanings, keyed in JSON by the property names since no
 * SerializedName is given, and makes them Parcelable. createFromParcel reads industry and then
 * means, the order writeToParcel writes them; a null means stays null.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DWordIndustryDict(
  val industry: String?,
  val means: List<String>?
) : Parcelable {

  override fun toString(): String {
    return "DWordIndustryDict(industry=$industry, means=${means?.joinToString(", ", "[", "]")})"
  }

  // BEGIN Parcelable
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.industry)
    parcel.writeStringList(this.means)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DWordIndustryDict> {
      override fun createFromParcel(parcel: Parcel): DWordIndustryDict {
        return DWordIndustryDict(
          industry = parcel.readString(),
          means = parcel.createStringArrayList()
        )
      }

      // Gives Android a null-filled array of the requested size.
      override fun newArray(size: Int): Array<DWordIndustryDict?> {
        return arrayOfNulls(size)
      }
    }
  }
  // END Parcelable
}
