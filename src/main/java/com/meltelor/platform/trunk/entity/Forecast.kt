/*
 * Carries one day's forecast as nullable strings, with Gson mapping the snake_case or lowercase
 * JSON keys onto the camelCase properties, and flattens it to a Parcel in a fixed order that
 * CREATOR reads back.
 */
package com.meltelor.platform.trunk.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Forecast(
    @SerializedName("date_as") var dateAs: String? = null,
    var date: String? = null,
    var weather: String? = null,
    @SerializedName("windpower") var windPower: String? = null,
    @SerializedName("temperature_min") var temperatureMin: String? = null,
    @SerializedName("temperature_max") var temperatureMax: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Parcel fields are positional, so this write order must match the read order in
     * createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dateAs)
        out.writeString(date)
        out.writeString(weather)
        out.writeString(windPower)
        out.writeString(temperatureMin)
        out.writeString(temperatureMax)
    }

    class Creator : Parcelable.Creator<Forecast> {
        override fun createFromParcel(parcel: Parcel): Forecast {
            // The six reads follow the constructor's parameter order, and a null written by
            // writeString reads back as null.
            return Forecast(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Forecast?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<Forecast> = Creator()
    }
}
