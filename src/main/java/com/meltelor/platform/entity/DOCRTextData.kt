/*
 * Pairs a recognised text string with its corner-point location so both travel together in one
 * parcel.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DOCRTextData(
    val text: String,
    val location: DOCRLocation
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Text goes first, then the location's eight floats; createFromParcel must read in exactly
        // this order.
        parcel.writeString(text)
        location.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<DOCRTextData> {
        override fun createFromParcel(parcel: Parcel): DOCRTextData {
            // If readString returns null, the !! throws instead of building an entry with no text.
            return DOCRTextData(
                text = parcel.readString()!!,
                location = DOCRLocation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DOCRTextData?> {
            return arrayOfNulls(size)
        }
    }
}
