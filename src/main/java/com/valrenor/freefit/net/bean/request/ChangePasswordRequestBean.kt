/*
 * Holds an old and a new password string; equality compares both fields.
 */
package com.valrenor.freefit.net.bean.request

data class ChangePasswordRequestBean(val oldPassword : String, val newPassword : String)
