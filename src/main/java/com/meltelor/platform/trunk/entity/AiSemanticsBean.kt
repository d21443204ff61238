/*
 * Holds one semantic message record (role, text, optional state, audio and play text, search flag,
 * optional actions) and carries it across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order, since a parcel holds no
 * field names. Each nullable nested object is preceded by an int flag of 0 or 1, and the action
 * list also by its size.
 */
package com.meltelor.platform.trunk.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AiSemanticsBean(
    val role: String = "",
    val content: String = "",
    val status: SemanticState? = null,
    @SerializedName("audio_content") val audioContent: String? = null,
    @SerializedName("play_content") val playContent: String? = null,
    @SerializedName("is_search") val isSearch: Boolean = false,
    val actions: List<SemanticAction>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiSemanticsBean> =
            object : Parcelable.Creator<AiSemanticsBean> {
                override fun createFromParcel(source: Parcel): AiSemanticsBean =
                    AiSemanticsBean(
                        role = source.readString()!!,
                        content = source.readString()!!,
                        status = if (source.readInt() == 0) null else SemanticState.CREATOR.createFromParcel(source),
                        audioContent = source.readString(),
                        playContent = source.readString(),
                        isSearch = source.readInt() != 0,
                        actions = if (source.readInt() == 0) {
                            null
                        } else {
                            // For example, two actions arrive as flag 1, then size 2, then each
                            // action's fields in turn.
                            val size = source.readInt()
                            ArrayList<SemanticAction>(size).apply {
                                repeat(size) {
                                    add(SemanticAction.CREATOR.createFromParcel(source))
                                }
                            }
                        }
                    )

                override fun newArray(size: Int): Array<AiSemanticsBean?> =
                    arrayOfNulls(size)
            }
        /**
         * Shared preset assistant records with empty text and INIT or FINISH state.
         */
        val initAiSemanticsBean = AiSemanticsBean("assistant", "", SemanticState("INIT"), "", "", false, null)
        val endAiSemanticsBean = AiSemanticsBean("assistant", "", SemanticState("FINISH"), "", "", false, null)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(role)
        dest.writeString(content)
        // The flag lets the reader tell whether nested state fields follow.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
        dest.writeString(audioContent)
        dest.writeString(playContent)
        // Booleans travel as an int, and any nonzero value reads back as true.
        dest.writeInt(if (isSearch) 1 else 0)
        if (actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader can size its list and loop exactly
            // that many times.
            dest.writeInt(actions.size)
            actions.forEach { semanticAction ->
                semanticAction.writeToParcel(dest, flags)
            }
        }
    }
}
