/*
 * Carries a chapter's names, id, revelation place and verse count, with hand-written Parcelable
 * support for passing it through Android parcels.
 */
package com.valrenor.freefit.net.bean.response

import android.os.Parcel
import android.os.Parcelable

data class QuranInfo(
    val nameArabic: String,
    val nameZh: String,
    val nameTransliteration: String,
    val id: Int,
    val revelationPlace:Int,
    val verses:Int):Parcelable{

    override fun describeContents(): Int {
        return 0

    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that exact
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameArabic)
        dest.writeString(nameZh)
        dest.writeString(nameTransliteration)
        dest.writeInt(id)
        dest.writeInt(revelationPlace)
        dest.writeInt(verses)
    }
    companion object CREATOR: Parcelable.Creator<QuranInfo> {
        override fun createFromParcel(parcel: Parcel): QuranInfo {
            // Each readString result is asserted non-null, so a parcel holding a null string
            // throws.
            return QuranInfo(parcel.readString()!!, parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<QuranInfo?> {
            return arrayOfNulls(size)
        }
    }

}
