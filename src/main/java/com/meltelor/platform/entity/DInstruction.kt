/*
 * Carries one instruction as a target, an option and two strings, and makes it Parcelable. Target
 * and option travel as their names, and the strings follow in field order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DInstruction(
    val target: DInstructionTarget,
    val option: DInstructionOption,
    val value: String,
    val content: String
) : Parcelable {
    /**
     * valueOf only accepts names it recognizes, so a renamed target or option makes parcels
     * written with the old name fail to read.
     */
    constructor(parcel: Parcel) : this(
        DInstructionTarget.valueOf(parcel.readString()!!),
        DInstructionOption.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target.name)
        parcel.writeString(option.name)
        parcel.writeString(value)
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<DInstruction> {
        override fun createFromParcel(parcel: Parcel): DInstruction {
            return DInstruction(parcel)
        }

        override fun newArray(size: Int): Array<DInstruction?> {
            return arrayOfNulls(size)
        }
    }
}
