/*
 * Wraps one text string so it can pass between Android components as a Parcelable, written and
 * read back as that single string.
 */
package com.meltelor.platform.trunk.entity

import android.os.Parcel
import android.os.Parcelable

data class SemanticState(
    val text: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SemanticState> = object : Parcelable.Creator<SemanticState> {
            // The non-null assertion makes reading a parcel that holds a null string throw.
            override fun createFromParcel(parcel: Parcel): SemanticState = SemanticState(parcel.readString()!!)

            override fun newArray(size: Int): Array<SemanticState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(text)
}
