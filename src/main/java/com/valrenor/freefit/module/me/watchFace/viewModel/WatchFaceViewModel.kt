/*
 * Holds one watch face's display and purchase fields, built from one of three network response
 * types, and passes them between Android components as a Parcelable. Fields are written in
 * writeToParcel and read back in CREATOR.createFromParcel, so the two must keep the same order and
 * types. Booleans travel as ints.
 */
package com.valrenor.freefit.module.me.watchFace.viewModel

import android.os.Parcel
import android.os.Parcelable

import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.net.bean.response.WatchFaceDetail

data class WatchFaceViewModel(
    var id: Int = 0,
    var url: String = "",
    var name: String = "",
    val type: Int = 102,
    var viewAd: Boolean = false,
    var isNeedPay: Boolean = false,
    var price: String = "",
    var buyFlag: Boolean = true,
    var applePayId: String = "",
    var applePriceId: Int = 0,
    var googlePayId: String = "",
    var adDay: Int = 3
): Parcelable{
    companion object CREATOR : Parcelable.Creator<WatchFaceViewModel> {
        override fun createFromParcel(parcel: Parcel): WatchFaceViewModel {
            // Reads follow writeToParcel's order exactly. Each readString()!! throws if the parcel
            // holds null at that position.
            return WatchFaceViewModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<WatchFaceViewModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null price, applePayId or googlePayId becomes "", and a null buyFlag becomes true. The
     * response's charge field fills isNeedPay.
     */
    constructor(
        bean: WatchFaceCentreList.BackGround
    ) : this(
        bean.backgroundId,
        bean.url,
        bean.backgroundName,
        bean.type,
        bean.viewAd,
        bean.charge,
        bean.price ?: "",
        bean.buyFlag ?: true,
        bean.applePayId ?: "",
        bean.applePriceId,
        bean.googlePayId ?: "",
        bean.adDay
    )

    /**
     * Uses the same field mapping and null fallbacks as the background-list constructor, but for a
     * detail response.
     */
    constructor(
        bean: WatchFaceDetail.Detail
    ) : this(
        bean.backgroundId,
        bean.url,
        bean.backgroundName,
        bean.type,
        bean.viewAd,
        bean.charge,
        bean.price ?: "",
        bean.buyFlag ?: true,
        bean.applePayId ?: "",
        bean.applePriceId,
        bean.googlePayId ?: "",
        bean.adDay
    )

    /**
     * Sets only url and name, with a null name becoming "". Every other field keeps its default,
     * such as id 0, type 102 and adDay 3.
     */
    constructor(
        image: DeviceRecommendImageUrls.RecommendImage
    ) : this(
        url = image.backgroundUrl,
        name = image.backgroundName?:""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeInt(type)
        // Writes true as 1 and false as 0. On reading, 1 != 0 restores true.
        dest.writeInt(if (viewAd) 1 else 0)
        dest.writeInt(if (isNeedPay) 1 else 0)
        dest.writeString(price)
        dest.writeInt(if (buyFlag) 1 else 0)
        dest.writeString(applePayId)
        dest.writeInt(applePriceId)
        dest.writeString(googlePayId)
        dest.writeInt(adDay)
    }
}
