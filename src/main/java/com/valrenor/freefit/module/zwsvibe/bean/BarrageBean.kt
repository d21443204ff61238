/*
 * Plain holder for a barrage entry's index, colour and text.
 */
package com.valrenor.freefit.module.zwsvibe.bean

class BarrageBean(var index: Int = 0, var color: Int = 0, var content: String = "")
