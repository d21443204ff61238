/*
 * Carries a current-weather reading as nullable strings, which Gson fills using the SerializedName
 * keys, and passes it between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, because the parcel is read back by position.
 */
package com.meltelor.platform.trunk.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Current weather
 *
 */
class CurrentWeather(
    var city: String? = null,
    var province: String? = null,
    var temperature: String? = null,
    var weather: String? = null,

    @SerializedName("windpower")
    var windPower: String? = null,
    var humidity: String? = null,

    @SerializedName("temperature_min")
    var temperatureMin: String? = null,

    @SerializedName("temperature_max")
    var temperatureMax: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so absent fields come back as null after the round
        // trip.
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(temperature)
        parcel.writeString(weather)
        parcel.writeString(windPower)
        parcel.writeString(humidity)
        parcel.writeString(temperatureMin)
        parcel.writeString(temperatureMax)
    }

    companion object CREATOR : Parcelable.Creator<CurrentWeather> {
        override fun createFromParcel(parcel: Parcel): CurrentWeather {
            // Reads the eight strings back in constructor parameter order, which matches the write
            // order field by field.
            return CurrentWeather(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android uses this to build typed arrays when it unparcels lists.
         */
        override fun newArray(size: Int): Array<CurrentWeather?> {
            return arrayOfNulls(size)
        }
    }
}
