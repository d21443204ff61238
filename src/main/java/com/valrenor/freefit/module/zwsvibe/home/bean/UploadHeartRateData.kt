/*
 * Bundles six string values, from gender to hr, into one immutable data record.
 */
package com.valrenor.freefit.module.zwsvibe.home.bean

data class UploadHeartRateData(val gender:String,
                               val date:String,
                               val age:String,
    val weight:String,
    val height:String,
    val hr:String
)
