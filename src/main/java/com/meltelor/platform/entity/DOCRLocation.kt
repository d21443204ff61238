/*
 * Describes a text region by its four corner points and flattens them into a parcel as consecutive
 * coordinates, rebuilding them in the same order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DOCRLocation(
    val leftTop: DOCRCoordinate,
    val rightTop: DOCRCoordinate,
    val leftBottom: DOCRCoordinate,
    val rightBottom: DOCRCoordinate
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Corners are written inline with no marker, in the order leftTop, rightTop, leftBottom,
        // rightBottom; at two floats each, one location takes eight floats.
        leftTop.writeToParcel(parcel, flags)
        rightTop.writeToParcel(parcel, flags)
        leftBottom.writeToParcel(parcel, flags)
        rightBottom.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<DOCRLocation> {
        override fun createFromParcel(parcel: Parcel): DOCRLocation {
            // Reads corners in the write order; swapping any two would silently transpose points
            // rather than fail.
            return DOCRLocation(
                leftTop = DOCRCoordinate.CREATOR.createFromParcel(parcel),
                rightTop = DOCRCoordinate.CREATOR.createFromParcel(parcel),
                leftBottom = DOCRCoordinate.CREATOR.createFromParcel(parcel),
                rightBottom = DOCRCoordinate.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DOCRLocation?> {
            return arrayOfNulls(size)
        }
    }
}
