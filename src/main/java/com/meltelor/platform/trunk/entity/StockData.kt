/*
 * Holds one stock quote as nullable strings. Gson maps it from snake_case JSON keys, and it is
 * carried between components as a Parcelable whose field order is fixed by writeToParcel and
 * createFromParcel.
 */
package com.meltelor.platform.trunk.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every value is kept as text, so numeric fields such as price or volume must be parsed by
 * callers. Keys missing from the JSON leave these null defaults.
 */
data class StockData(
    val amplitude: String? = null,        // 振幅
    @SerializedName("close_quotation") val closeQuotation: String? = null, // 收盘价
    @SerializedName("date_str") val dateStr: String? = null,        // 日期
    @SerializedName("high_quotation") val highQuotation: String? = null,  // 最高价
    @SerializedName("low_quotation") val lowQuotation: String? = null,   // 最低价
    @SerializedName("open_quotation") val openQuotation: String? = null,  // 开盘价
    val price: String? = null,            // 价格
    @SerializedName("price_change_amount") val priceChangeAmount: String? = null, // 涨跌
    @SerializedName("price_change_rate") val priceChangeRate: String? = null,   // 涨跌幅
    @SerializedName("turnover_rate") val turnoverRate: String? = null,      // 换手率
    val volume: String? = null            // 成交量
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockData> =
            object : Parcelable.Creator<StockData> {
                // Reads eleven strings in exactly the order writeToParcel writes them. Any
                // mismatch would shift values into the wrong fields. Null strings are allowed and
                // come back as null.
                override fun createFromParcel(parcel: Parcel) : StockData = StockData(
                    amplitude         = parcel.readString(),
                    closeQuotation    = parcel.readString(),
                    dateStr           = parcel.readString(),
                    highQuotation     = parcel.readString(),
                    lowQuotation      = parcel.readString(),
                    openQuotation     = parcel.readString(),
                    price             = parcel.readString(),
                    priceChangeAmount = parcel.readString(),
                    priceChangeRate   = parcel.readString(),
                    turnoverRate      = parcel.readString(),
                    volume            = parcel.readString()
                )

                override fun newArray(size: Int): Array<StockData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    /**
     * This order is the parcel layout. A new field must be added at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amplitude)
        out.writeString(closeQuotation)
        out.writeString(dateStr)
        out.writeString(highQuotation)
        out.writeString(lowQuotation)
        out.writeString(openQuotation)
        out.writeString(price)
        out.writeString(priceChangeAmount)
        out.writeString(priceChangeRate)
        out.writeString(turnoverRate)
        out.writeString(volume)
    }
}
