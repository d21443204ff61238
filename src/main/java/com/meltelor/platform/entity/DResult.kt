/*
 * Wraps a result with a code, a message and an optional payload; the defaults are code 0, a
 * localised success message and null data.
 */
package com.meltelor.platform.entity

import app.device.LocalizedStrings

data class DResult<T>(
    val code: Int = 0,
    val message: String = LocalizedStrings.success(),
    val data: T? = null
)
