/*
 * Holds a user's tenant id, user name and two tokens, and parcels all four as strings in
 * declaration order so they can be passed between Android components.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户信息
 */
data class DUser(
	/** 租户ID */
    val tenantId: String = "",
	/** 用户名 */
    val userName: String = "",
	/** Token */
    val token: String = "",
    /** Refresh Token */
    val refreshToken: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tenantId)
        parcel.writeString(userName)
        parcel.writeString(token)
        parcel.writeString(refreshToken)
    }

    companion object CREATOR : Parcelable.Creator<DUser> {
        override fun createFromParcel(parcel: Parcel): DUser {
            // Every field defaults to an empty string rather than null, so a parcel from
            // writeToParcel carries four non-null strings and each !! holds; reordering either
            // method would shift the values into the wrong fields.
            return DUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DUser?> {
            return arrayOfNulls(size)
        }
    }

}
