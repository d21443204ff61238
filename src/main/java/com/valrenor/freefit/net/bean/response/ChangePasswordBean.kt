package com.valrenor.freefit.net.bean.response

/**
 * The answer to a password change; the server sends no fields the app reads.
 */
class ChangePasswordBean
