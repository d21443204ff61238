/*
 * Holds a word lookup result whose parts are mostly optional, which Gson can fill through the
 * SerializedName keys and which crosses a Parcel as one record. writeToParcel and createFromParcel
 * must handle fields in the same order: the flag, then six optional objects each behind a presence
 * int, then two strings. Each nested object writes and reads itself, and is read back through its
 * own CREATOR, so its layout must match on both sides too.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordBase(
  val chinese: Boolean,
  val exchange: DWordExchange? = null,
  val explain: DWordExplain? = null,
  @SerializedName("explain_zh") val explainZh: DWordExplainZh? = null,
  @SerializedName("pron_am") val pronAm: DWordPron? = null,
  @SerializedName("pron_en") val pronEn: DWordPron? = null,
  @SerializedName("pron_zh") val pronZh: DWordPron?,
  val pronounce: String?,
  val word: String?
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The Boolean is stored as an int of 1 or 0, and reading treats any nonzero value as true.
    parcel.writeInt(if (chinese) 1 else 0)
    // Each nullable object is preceded by a 0/1 presence flag.
    if (exchange == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      exchange.writeToParcel(parcel, flags)
    }
    if (explain == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      explain.writeToParcel(parcel, flags)
    }
    if (explainZh == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      explainZh.writeToParcel(parcel, flags)
    }
    if (pronAm == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      pronAm.writeToParcel(parcel, flags)
    }
    if (pronEn == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      pronEn.writeToParcel(parcel, flags)
    }
    if (pronZh == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      pronZh.writeToParcel(parcel, flags)
    }
    parcel.writeString(pronounce)
    parcel.writeString(word)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<DWordBase> {
    override fun createFromParcel(parcel: Parcel): DWordBase {
      // Arguments are evaluated left to right, so each readInt consumes the presence flag just
      // before the object it guards. The three DWordPron reads map to pronAm, pronEn and pronZh by
      // position alone.
      return DWordBase(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else DWordExchange.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DWordExplain.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DWordExplainZh.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DWordPron.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DWordPron.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DWordPron.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<DWordBase?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DWordBase> = Creator()
  }
}
