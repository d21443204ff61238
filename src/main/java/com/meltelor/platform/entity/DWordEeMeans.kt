/*
 * Groups a list of DWordEeMeanBean entries under a part string, read from JSON by Gson and
 * parcelled for Android; part has no SerializedName, so its JSON key is the property name. The
 * parcel layout is part, a 0/1 null marker, the list size, and then each bean's own parcel data.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordEeMeans(
  val part: String?,
  @SerializedName("means")
  val means: List<DWordEeMeanBean>?
) : Parcelable {
  override fun toString(): String {
    return "DWordEeMeans(part=$part, means=${means?.joinToString(", ", "[", "]")})"
  }

  // BEGIN Parcelable
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.part)
    if (this.means == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(this.means.size)
      this.means.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DWordEeMeans> {
      override fun createFromParcel(parcel: Parcel): DWordEeMeans {
        return DWordEeMeans(
          part = parcel.readString(),
          means = if (parcel.readInt() == 0) {
            null
          } else {
            List(parcel.readInt()) { DWordEeMeanBean.CREATOR.createFromParcel(parcel) }
          }
        )
      }

      override fun newArray(size: Int): Array<DWordEeMeans?> {
        return arrayOfNulls(size)
      }
    }
  }
  // END Parcelable
}
