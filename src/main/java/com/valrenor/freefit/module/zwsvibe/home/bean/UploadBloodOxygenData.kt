/*
 * Groups gender, date, age, weight, height and sao2, each stored as a String.
 */
package com.valrenor.freefit.module.zwsvibe.home.bean

data class UploadBloodOxygenData(
    val gender: String,
    val date: String,
    val age: String,
    val weight: String,
    val height: String,
    val sao2: String
)
