/*
 * Plain holder pairing icon and background resources with name and content.
 */
package com.valrenor.freefit.module.zwsvibe.bean

class EqFunctionBean(
    var iconResId: Int = 0, var bgResId: Int = 0, var name: String? = null, var content: String? = null
)
