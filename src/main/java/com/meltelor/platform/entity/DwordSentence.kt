/*
 * Holds one sentence with its source, text and textCn (mapped from the JSON key text_cn by Gson)
 * and moves it between Android components as a Parcelable. Any of the three strings may be null.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DwordSentence(
    val source: String?,
    val text: String?,
    @SerializedName("text_cn")
    val textCn: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DwordSentence> {
        override fun createFromParcel(parcel: Parcel): DwordSentence {
            return DwordSentence(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DwordSentence?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This order must match createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(text)
        parcel.writeString(textCn)
    }

    override fun describeContents(): Int {
        return 0
    }

}
