/*
 * Carries a part label with its meaning strings across a Parcel, writing and reading the two
 * fields in the same fixed order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

data class DWordMeanBean(val means: List<String>?, val part: String?) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(means)
        dest.writeString(part)
    }

    class Creator : Parcelable.Creator<DWordMeanBean> {
        override fun createFromParcel(parcel: Parcel): DWordMeanBean {
            // Order must match writeToParcel: the list first, then part; a null list comes back
            // null.
            return DWordMeanBean(parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DWordMeanBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DWordMeanBean> = Creator()
    }
}
