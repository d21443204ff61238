/*
 * Holds one flat set of optional parameters whose JSON keys are mapped through Gson SerializedName
 * annotations. The fields cover weather, music, stock, clock, contact, selection, calendar and
 * destination data, alongside a common option, value and app name. The class implements Parcelable
 * by hand: writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order to rebuild the object. Any field that is added, removed or moved
 * must be changed in both methods together, or every later read picks up the wrong data.
 */
package com.meltelor.platform.trunk.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AIDataParams(
    val option: String = "",
    val value: String = "",
    @SerializedName("app_name") val appName: String = "",
    var current: CurrentWeather? = null,
    var forecasts: MutableList<Forecast>? = null,
    var content: String? = null,
    @SerializedName("play_music_url") val playMusicUrl: String? = null,
    @SerializedName("song_name") val songName: String? = null,
    val singer: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("stock_name") val stockName: String? = null,
    @SerializedName("current_price") val currentPrice: String? = null,
    @SerializedName("data") val stockData: StockData? = null,
    @SerializedName("diff_percentage") val diffPercentage: String? = null,
    @SerializedName("diff_price") val diffPrice: String = "",
    @SerializedName("clock_name") val clockName: String? = null,
    @SerializedName("date_time") val dateTime: String = "",
    @SerializedName("frequency") val frequency: String = "",
    @SerializedName("name_or_phone") val nameOrPhone: String? = null,
    @SerializedName("select_content") val selectContent: String? = null,
    @SerializedName("calendar") val calendar: String? = null,
    @SerializedName("destination") val mapDestination: String? = null,

    ) : Parcelable {

    // Nullable nested values are preceded by a 0/1 presence flag; the list also carries its size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These three strings are non-null, so the reader can assert them back with !!.
        parcel.writeString(option)
        parcel.writeString(value)
        parcel.writeString(appName)
        // Copying the var property into a local lets Kotlin smart-cast it to non-null, which it
        // cannot do for a mutable property.
        val current = current
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            current.writeToParcel(parcel, flags)
        }
        val forecasts = forecasts
        if (forecasts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two forecasts write 1, then 2, then each forecast's own fields, and the
            // reader consumes them in exactly that order.
            parcel.writeInt(forecasts.size)
            for (forecast in forecasts) {
                forecast.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(content)
        parcel.writeString(playMusicUrl)
        parcel.writeString(songName)
        parcel.writeString(singer)
        parcel.writeString(imageUrl)
        parcel.writeString(stockName)
        parcel.writeString(currentPrice)
        val stockData = stockData
        if (stockData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stockData.writeToParcel(parcel, flags)
        }
        parcel.writeString(diffPercentage)
        // diffPrice, dateTime and frequency are non-null strings, so reading them back with !!
        // holds for parcels written by this method.
        parcel.writeString(diffPrice)
        parcel.writeString(clockName)
        parcel.writeString(dateTime)
        parcel.writeString(frequency)
        parcel.writeString(nameOrPhone)
        parcel.writeString(selectContent)
        parcel.writeString(calendar)
        parcel.writeString(mapDestination)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    /**
     * Mirrors writeToParcel step for step, so each read must consume exactly what the matching
     * write produced.
     */
    class Creator : Parcelable.Creator<AIDataParams> {
        override fun createFromParcel(parcel: Parcel): AIDataParams {
            val option = parcel.readString()!!
            val value = parcel.readString()!!
            val appName = parcel.readString()!!
            // A zero flag means the writer stored null and skipped the nested object; otherwise
            // the fields of CurrentWeather follow at this point.
            val current = if (parcel.readInt() == 0) null else CurrentWeather.CREATOR.createFromParcel(parcel)
            val forecasts: MutableList<Forecast>?
            if (parcel.readInt() == 0) {
                forecasts = null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized to the written count, and the loop stops after exactly
                // that many items. A size of zero therefore gives an empty list rather than null.
                forecasts = ArrayList(size)
                var i = 0
                while (i != size) {
                    forecasts.add(Forecast.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val content = parcel.readString()
            val playMusicUrl = parcel.readString()
            val songName = parcel.readString()
            val singer = parcel.readString()
            val imageUrl = parcel.readString()
            val stockName = parcel.readString()
            val currentPrice = parcel.readString()
            // This tests != 0 instead of == 0 as above; with the writer's 0/1 flags, both forms
            // pick the same branch.
            val stockData = if (parcel.readInt() != 0) StockData.CREATOR.createFromParcel(parcel) else null
            val diffPercentage = parcel.readString()
            val diffPrice = parcel.readString()!!
            val clockName = parcel.readString()
            val dateTime = parcel.readString()!!
            val frequency = parcel.readString()!!
            val nameOrPhone = parcel.readString()
            val selectContent = parcel.readString()
            val calendar = parcel.readString()
            val mapDestination = parcel.readString()
            // Arguments are passed by position, so their order must follow the constructor's
            // parameter order exactly.
            return AIDataParams(
                option, value, appName, current, forecasts, content, playMusicUrl, songName, singer,
                imageUrl, stockName, currentPrice, stockData, diffPercentage, diffPrice, clockName,
                dateTime, frequency, nameOrPhone, selectContent, calendar, mapDestination
            )
        }

        /**
         * Only allocates the array; every entry stays null until the caller fills it.
         */
        override fun newArray(size: Int): Array<AIDataParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AIDataParams> = Creator()
    }
}
