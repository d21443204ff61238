/*
 * Holds one category's id, name and sort value and parcels them as two strings and then an int,
 * which createFromParcel reads back in that order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DAgentCategory(
    val id:String,
    val name:String,
    val sort:Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(sort)
    }
    companion object CREATOR : Parcelable.Creator<DAgentCategory> {
        override fun createFromParcel(parcel: Parcel): DAgentCategory {
            // A Parcel carries no field names, so reading out of order would put values into the
            // wrong fields.
            return DAgentCategory(
               parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
        )
        }
        override fun newArray(size: Int): Array<DAgentCategory?> {
            return arrayOfNulls(size)
        }
    }
}
