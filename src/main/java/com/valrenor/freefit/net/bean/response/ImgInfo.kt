/*
 * Holds one image record: an id, a sign id, an image URL, two button URLs, a find URL and a nested
 * block of Boolean flags.
 */
package com.valrenor.freefit.net.bean.response

/**
 * Every property is non-null with no default, so each constructor call must supply all seven
 * values.
 */
data class ImgInfo(
    val id: Int,
    val signId: String,
    val imgUrl: String,
    val buttonLeftUrl: String,
    val buttonRightUrl: String,
    val findUrl: String,
    val settings: Info,
){
    /**
     * Info holds twenty-nine Boolean flags; as a data class, two Info values are equal only when
     * every flag matches.
     */
    data class Info(
        val setting1: Boolean,
        val setting2: Boolean,
        val setting3: Boolean,
        val setting4: Boolean,
        val setting5: Boolean,
        val setting6: Boolean,
        val setting7: Boolean,
        val setting8: Boolean,
        val setting9: Boolean,
        val setting10: Boolean,
        val setting11: Boolean,
        val setting12: Boolean,
        val setting13: Boolean,
        val setting14: Boolean,
        val setting15: Boolean,
        val setting16: Boolean,
        val setting17: Boolean,
        val setting18: Boolean,
        val setting19: Boolean,
        val setting20: Boolean,
        val setting21: Boolean,
        val setting22: Boolean,
        val setting23: Boolean,
        val setting24: Boolean,
        val setting25: Boolean,
        val setting26: Boolean,
        val setting27: Boolean,
        val setting28: Boolean,
        val setting29: Boolean
    )
}
