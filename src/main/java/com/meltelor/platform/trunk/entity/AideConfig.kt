/*
 * Holds one aide configuration, including its action list, and converts it to DAideConfig by
 * putting a base URL in front of its image paths. The conversion maps each AideAction with the
 * same baseUrl, so the config and all its actions share one prefix.
 */
package com.meltelor.platform.trunk.entity

import com.meltelor.platform.trunk.entity.AideAction.Companion.toDAideAction

import com.meltelor.platform.entity.DAideAction
import com.meltelor.platform.entity.DAideConfig

/**
 * Aide config
 *
 */
data class AideConfig(
    val aideActionList: List<AideAction>,
    val aideProjectId: String,
    val bgUrl: String,
    val description: String,
    val exteriorUrl: String,
    val high: Int,
    val id: String,
    val idCode: String,
    val name: String,
    val status: Int,
    val statusTxt: String,
    val unit: Int,
    val unitTxt: String,
    val updateTime: String,
    val wide: Int
) {

    companion object {
        /**
         * Declared as an extension inside the companion, so callers must import
         * AideConfig.Companion.toDAideConfig, as this file does for toDAideAction.
         */
        fun AideConfig.toDAideConfig(baseUrl: String): DAideConfig {
            val aideActionList: List<DAideAction> = this.aideActionList.map { it.toDAideAction(baseUrl) }
            return DAideConfig(
                aideActionList = aideActionList,
                aideProjectId = this.aideProjectId,
                bgUrl = baseUrl + this.bgUrl,
                description = this.description,
                exteriorUrl = baseUrl + this.exteriorUrl,
                high = this.high,
                id = this.id,
                idCode = this.idCode,
                name = this.name,
                status = this.status,
                statusTxt = this.statusTxt,
                unit = this.unit,
                unitTxt = this.unitTxt,
                updateTime = this.updateTime,
                wide = this.wide
            )
        }
    }
}
