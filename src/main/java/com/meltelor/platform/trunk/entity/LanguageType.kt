/*
 * Holds one language entry and converts it to DLanguageType, copying every field unchanged except
 * icon, which becomes an image URL.
 */
package com.meltelor.platform.trunk.entity

import com.meltelor.platform.entity.DLanguageType

data class LanguageType(
    val icon: String,
    val chinese: String,
    val description: String?,
    val english: String,
    val id: String,
    val isProfessional: Boolean,
    val isoCode: String,
    val sort: Int,
    val version: String,
    val version_dictText: String
) {
    companion object {
        /**
         * No separator is added, so baseUrl "b/" with icon "a.png" gives
         * "b/edu-api/admin/imgTransfer/getImg?imgUrl=a.png".
         */
        fun LanguageType.toDLanguageType(baseUrl:String): DLanguageType{
            return DLanguageType(
                baseUrl + "edu-api/admin/imgTransfer/getImg?imgUrl="+icon,
                chinese,
                description,
                english,
                id,
                isProfessional,
                isoCode,
                sort,
                version,
                version_dictText
            )
        }
    }
}
