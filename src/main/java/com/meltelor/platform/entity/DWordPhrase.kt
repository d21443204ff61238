/*
 * Holds a phrase with its two meaning strings, which Gson maps from phrase_name, phrase_en_mean
 * and phrase_ch_mean, and parcels the three strings in a fixed order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DWordPhrase(
        @SerializedName("phrase_name") val phraseName: String?,
        @SerializedName("phrase_en_mean") val phraseEnMean: String?,
        @SerializedName("phrase_ch_mean") val phraseChMean: String?
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phraseName)
        dest.writeString(phraseEnMean)
        dest.writeString(phraseChMean)
    }

    class Creator : Parcelable.Creator<DWordPhrase> {
        override fun createFromParcel(parcel: Parcel): DWordPhrase {
            // Arguments are evaluated left to right, so the three reads pair with phraseName,
            // phraseEnMean and phraseChMean in the order they were written.
            return DWordPhrase(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DWordPhrase?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DWordPhrase> = Creator()
    }

}
