/*
 * Request data holding one new password string for user settings.
 */
package com.valrenor.freefit.net.bean.request

data class NewUserSettingRequestBean(val newPassword: String)
