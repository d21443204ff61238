/*
 * Holds one agent record and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the ten fields in declaration order, and CREATOR.createFromParcel reads
 * them back positionally in that same order, so any field added or moved must be changed in both
 * places together.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DAgent(
    val id:String,
    val name:String,
    val sort:Int,
    val description:String,
    val persona:String,
    val questionCount:Int = 0,
    val question:List<String>?,
    val avatarUrl:String? = null,
    val backgroundUrl:String?=null,
    val code:String?=null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(sort)
        out.writeString(description)
        out.writeString(persona)
        out.writeInt(questionCount)
        // A null list is written as a null marker, and createStringArrayList then returns null, so
        // a null question comes back as null.
        out.writeStringList(question)
        out.writeString(avatarUrl)
        out.writeString(backgroundUrl)
        out.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<DAgent> {
        override fun createFromParcel(parcel: Parcel): DAgent {
            return DAgent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<DAgent?> {
            return arrayOfNulls(size)
        }
    }
}
