/*
 * Holds a new password with validateParam, validateCode and validateMethod strings.
 */
package com.valrenor.freefit.net.bean.request

data class ForgetBean(val validateParam : String, val validateCode : String, val newPassword : String, val validateMethod: String)
