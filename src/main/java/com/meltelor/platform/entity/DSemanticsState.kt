/*
 * Lists the stages of a semantic result and makes the enum Parcelable by writing the constant's
 * name and reading it back with valueOf.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable

enum class DSemanticsState : Parcelable {
    // 初始状态
    INIT,
    // 正在搜索语义
    SEARCHING,
    // 整理语义结果中
    COLLATING,
    // 语义数据发送中
    SENDING,
    // 完成
    FINISH;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DSemanticsState> {
        override fun createFromParcel(parcel: Parcel): DSemanticsState {
            // valueOf throws IllegalArgumentException if the string matches no constant, so
            // renaming a constant breaks parcels written under the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DSemanticsState?> {
            return arrayOfNulls(size)
        }
    }
}
