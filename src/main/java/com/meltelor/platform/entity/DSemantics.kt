/*
 * Carries a semantic result (text, optional audio content, a processing state and an optional
 * instruction list) between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: content, audioContent, status, then a
 * presence flag and, when the list is present, a count followed by each DInstruction.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * 语义数据
 */
data class DSemantics(
    val content: String = "",
    val audioContent: String?,
    val status: DSemanticsState,
    val instructions: List<DInstruction>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(audioContent)
        // The status is written as its enum name by DSemanticsState, and is read back by its
        // CREATOR in the same position.
        status.writeToParcel(parcel, flags)
        val instructions = this.instructions
        if (instructions == null) {
            // 0 marks an absent list
            parcel.writeInt(0)
        } else {
            // A present list writes 1 and then its size, so an empty list reads back as empty
            // rather than null.
            parcel.writeInt(1)
            parcel.writeInt(instructions.size)
            for (instruction in instructions) {
                instruction.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DSemantics> {
        override fun createFromParcel(parcel: Parcel): DSemantics {
            // content is never null when written, so the !! holds for parcels made by
            // writeToParcel; audioContent may be null and is read without it.
            val content = parcel.readString()!!
            val audioContent = parcel.readString()
            val status = DSemanticsState.CREATOR.createFromParcel(parcel)
            val instructions: ArrayList<DInstruction>?
            if (parcel.readInt() == 0) {
                instructions = null
            } else {
                val size = parcel.readInt()
                instructions = ArrayList(size)
                for (i in 0 until size) {
                    instructions.add(DInstruction.CREATOR.createFromParcel(parcel))
                }
            }
            return DSemantics(content, audioContent, status, instructions)
        }

        override fun newArray(size: Int): Array<DSemantics?> {
            return arrayOfNulls(size)
        }
    }

}
