/*
 * Wraps translated text pairs with a status code and message as a Parcelable. Pairs are written as
 * a count followed by one serialized Pair each, then the code and message; the parcel constructor
 * reads them back in that order.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DImageTranslate(
    val translate: List<Pair<String, String>>,
    val code: Int = 0,
    val message: String = ""
) : Parcelable {
    /**
     * Builds a result with no pairs, for example for a failure code with its message.
     */
    constructor(code: Int, message: String) : this(emptyList(), code, message)

    /**
     * The cast does not check elements at runtime, so a non-Pair entry would only fail where it is
     * used as a Pair.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        // Element count first, then each pair as a serializable
        parcel.readInt().let { count ->
            ArrayList<Any?>(count).apply {
                repeat(count) {
                    add(parcel.readSerializable())
                }
            } as List<Pair<String, String>>
        },
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(translate.size)
        translate.forEach {
            // Kotlin's Pair is Serializable, so each pair goes through Java serialization with
            // both of its strings.
            parcel.writeSerializable(it)
        }
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<DImageTranslate> {
        override fun createFromParcel(parcel: Parcel): DImageTranslate {
            return DImageTranslate(parcel)
        }

        override fun newArray(size: Int): Array<DImageTranslate?> {
            return arrayOfNulls(size)
        }
    }
}
