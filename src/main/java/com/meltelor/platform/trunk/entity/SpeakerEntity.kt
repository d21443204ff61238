/*
 * Describes a selectable voice. Gson fills it from JSON using the annotated field names, and it is
 * passed between components as a Parcelable. The parcel writes and reads seven fields in one fixed
 * order, so both methods must change together. A built-in fallback voice is provided. An extension
 * turns an entity into a DSpeaker by joining a base URL with the icon path and attaching a speech
 * speed id.
 */
package com.meltelor.platform.trunk.entity

import android.os.Parcel
import android.os.Parcelable
import com.meltelor.platform.entity.DSpeaker
import com.meltelor.platform.entity.DSpeechSpeed
import com.google.gson.annotations.SerializedName

data class SpeakerEntity(
    val id: String,
    val name: String,
    @SerializedName("sex") val type: Int,
    @SerializedName("iconUrl") val icon: String,
    @SerializedName("audioUrl") val urls: List<String>,
    val version: String,
    val sort: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeakerEntity> = object : Parcelable.Creator<SpeakerEntity> {
            // Reads in the same order that writeToParcel writes. Each string read asserts
            // non-null, so a null field in the parcel throws.
            override fun createFromParcel(parcel: Parcel): SpeakerEntity = SpeakerEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<SpeakerEntity?> = arrayOfNulls(size)
        }

        /**
         * Fallback voice used without server data. Its icon and audio values are relative paths
         * that callers must prefix themselves.
         */
        fun default(): SpeakerEntity = SpeakerEntity(
            id = "1",
            name = "邻家女孩",
            type = 0,
            icon = "girl1.png",
            urls = listOf(
                "/audioFile/1_1.1.mp3",
                "/audioFile/1_1.0.mp3",
                "/audioFile/1_0.9.mp3",
                "/audioFile/1_0.8.mp3"
            ),
            version = "CN_EN",
            sort = 1
        )

        fun SpeakerEntity.toDSpeaker(speechSpeed: DSpeechSpeed, baseUrl: String) : DSpeaker {
            // Joins by plain concatenation with no separator added. For example, baseUrl
            // "/static/" and icon "girl1.png" give "/static/girl1.png". Only the id of speechSpeed
            // is kept, and urls and version are dropped.
            return DSpeaker(id, name, baseUrl + icon, type, sort, speechSpeed.id)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeInt(type)
            writeString(icon)
            // The list is written as a string list so createStringArrayList can rebuild it on the
            // reading side.
            writeStringList(urls)
            writeString(version)
            writeInt(sort)
        }
    }
}
