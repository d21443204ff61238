/*
 * Holds a global blood glucose sync flag, initially true.
 */
package com.valrenor.freefit.base.constant

object Constant {
    var SYNCBLOODGLUCOSE = true

    fun setSyncBloodGlucose(sync: Boolean) {
        SYNCBLOODGLUCOSE = sync
    }
}
