/*
 * Wraps an optional list of DWordCollinEntity items for passing through a Parcel. It writes a
 * presence flag, a count and then each entry's own record, and reads them back in that order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DWordCollins(
  val entries: List<DWordCollinEntity>?
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (entries == null) {
      parcel.writeInt(0)
    } else {
      // Presence flag, then the size, then each item.
      parcel.writeInt(1)
      parcel.writeInt(entries.size)
      for (entry in entries) {
        entry.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<DWordCollins> {
    override fun createFromParcel(parcel: Parcel): DWordCollins {
      val entries: ArrayList<DWordCollinEntity>?
      if (parcel.readInt() == 0) {
        entries = null
      } else {
        // Entries are read one after another with no per-entry length. Each DWordCollinEntity read
        // must consume exactly what its write produced, or every later entry is misread.
        val size = parcel.readInt()
        entries = ArrayList(size)
        for (i in 0 until size) {
          entries.add(DWordCollinEntity.CREATOR.createFromParcel(parcel))
        }
      }
      return DWordCollins(entries)
    }

    override fun newArray(size: Int): Array<DWordCollins?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DWordCollins> = Creator()
  }
}
