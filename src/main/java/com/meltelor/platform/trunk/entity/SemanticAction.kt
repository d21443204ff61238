/*
 * Parcelable action record whose constructor must read fields in the exact order writeToParcel
 * writes them: id, action, target, a params presence flag plus params, then content.
 */
package com.meltelor.platform.trunk.entity

import android.os.Parcel
import android.os.Parcelable

data class SemanticAction(
    val id: String = "",
    val action: String = "",
    val target: String = "",
    val params: AIDataParams? = null,
    val content: String? = null
) : Parcelable {
    /**
     * readString()!! throws on a null string, but writeToParcel always writes non-null id, action
     * and target.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // params are preceded by a presence flag, see writeToParcel
        if (parcel.readInt() == 0) null else AIDataParams.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(action)
        parcel.writeString(target)
        // 0 means no params follow, 1 means AIDataParams data follows, so the constructor reads
        // params only when present.
        parcel.writeInt(if (params == null) 0 else 1)
        params?.writeToParcel(parcel, flags)
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<SemanticAction> {
        override fun createFromParcel(parcel: Parcel): SemanticAction {
            return SemanticAction(parcel)
        }

        override fun newArray(size: Int): Array<SemanticAction?> {
            return arrayOfNulls(size)
        }
    }
}
