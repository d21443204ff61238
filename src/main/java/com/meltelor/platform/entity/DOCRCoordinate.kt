/*
 * A single 2D point that can be written to and rebuilt from an Android Parcel as two consecutive
 * floats.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DOCRCoordinate(
    val x: Float,
    val y: Float
) : Parcelable {

    /**
     * Zero declares that no file descriptors are stored in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // x is written before y, and createFromParcel reads them in the same order; DOCRLocation
        // relies on this fixed two-float layout.
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    /**
     * The Parcelable runtime looks up this object through the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<DOCRCoordinate> {
        override fun createFromParcel(parcel: Parcel): DOCRCoordinate {
            return DOCRCoordinate(
                x = parcel.readFloat(),
                y = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<DOCRCoordinate?> {
            return arrayOfNulls(size)
        }
    }
}
