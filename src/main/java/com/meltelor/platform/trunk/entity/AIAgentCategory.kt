/*
 * Holds one agent category as read by Gson and turns it into the DAgentCategory domain type. The
 * JSON keys businessType and businessType_dictText land in type and dictText.
 */
package com.meltelor.platform.trunk.entity

import com.meltelor.platform.entity.DAgentCategory
import com.google.gson.annotations.SerializedName

data class AIAgentCategory(
    @SerializedName("businessType")
    val type: Int,
    @SerializedName("businessType_dictText")
    val dictText: String,
    val createTime: String,
    val id: String,
    val name: String,
    val sort: Int,
    val updateTime: String
) {
    companion object {
        /**
         * Only id, name and sort are carried over; type, dictText and both timestamps are dropped.
         */
        fun AIAgentCategory.toDAgentCategory(): DAgentCategory {
            return DAgentCategory(
                id = this.id,
                name = this.name,
                sort = this.sort,
            )
        }
    }
}
