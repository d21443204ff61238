/*
 * Wraps OCR output, a list of DOCRTextData entries plus a result string and a code, as a
 * Parcelable. The list is written as a count followed by each entry's own parcel data, and the
 * result and code come after it.
 */
package com.meltelor.platform.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DImageOCR(
    val data: List<DOCRTextData>,
    val result: String,
    val code: Int = 0
) : Parcelable {
    /**
     * Builds a result with no text entries; note that code comes first here but last in the
     * primary constructor.
     */
    constructor(code: Int, result: String) : this(emptyList(), result, code)

    constructor(parcel: Parcel) : this(
        // Element count first, then each element in its own parcel format
        parcel.readInt().let { count ->
            ArrayList<DOCRTextData>(count).apply {
                repeat(count) {
                    // Entries carry no class tag, so this read only matches entries written with
                    // writeToParcel, not with writeParcelable.
                    add(DOCRTextData.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader uses this count to presize the list and to know how many entries to read
        // before the result string.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(result)
        parcel.writeInt(code)
    }

    companion object CREATOR : Parcelable.Creator<DImageOCR> {
        override fun createFromParcel(parcel: Parcel): DImageOCR {
            return DImageOCR(parcel)
        }

        override fun newArray(size: Int): Array<DImageOCR?> {
            return arrayOfNulls(size)
        }
    }
}
