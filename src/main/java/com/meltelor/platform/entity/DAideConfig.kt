/*
 * Holds one configuration record as plain immutable values, including a list of DAideAction
 * entries; unlike the sibling entities here, it has no parcel support.
 */
package com.meltelor.platform.entity

data class DAideConfig(
    val aideActionList: List<DAideAction>,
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
)
