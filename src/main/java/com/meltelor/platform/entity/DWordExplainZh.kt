/*
 * Wraps a single optional list of DWordMeanZh entries taken from the explain_zh JSON key and makes
 * it Parcelable. The parcel holds a 0/1 null marker and, when the marker is 1, the count followed
 * by each entry, written by its own writeToParcel and read by DWordMeanZh.CREATOR.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordExplainZh(
  @SerializedName("explain_zh")
  val explainZh: List<DWordMeanZh>?
) : Parcelable {
  override fun toString(): String {
    // A null list prints as explainZh=null; otherwise the items are shown in brackets, separated
    // by commas.
    return "DWordExplainZh(explainZh=${explainZh?.joinToString(", ", "[", "]")})"
  }

  // BEGIN Parcelable
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (this.explainZh == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(this.explainZh.size)
      this.explainZh.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DWordExplainZh> {
      override fun createFromParcel(parcel: Parcel): DWordExplainZh {
        return DWordExplainZh(
          explainZh = if (parcel.readInt() == 0) {
            null
          } else {
            List(parcel.readInt()) { DWordMeanZh.CREATOR.createFromParcel(parcel) }
          }
        )
      }

      override fun newArray(size: Int): Array<DWordExplainZh?> {
        return arrayOfNulls(size)
      }
    }
  }
  // END Parcelable
}
