package com.valrenor.freefit.net.bean.response

/**
 * The answer to a new user's first password; the server sends no fields the app reads.
 */
class NewUserSettingBean
