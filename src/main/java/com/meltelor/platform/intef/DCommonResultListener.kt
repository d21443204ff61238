/*
 * Extends the shared result callbacks with one onResponse taking a typed result.
 */
package com.meltelor.platform.intef

interface DCommonResultListener<T>: DResultListener {

    fun onResponse(data: T)
}
