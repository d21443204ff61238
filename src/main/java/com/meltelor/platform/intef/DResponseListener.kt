/*
 * Adds a response with sequence number, result text and finish flag.
 */
package com.meltelor.platform.intef

interface DResponseListener: DResultListener {

    fun onResponse(sequence: Int, result: String, isFinish: Boolean)

}
