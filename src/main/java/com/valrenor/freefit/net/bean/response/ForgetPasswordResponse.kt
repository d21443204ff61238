package com.valrenor.freefit.net.bean.response

/**
 * The answer to a password reset by code; the server sends no fields the app reads.
 */
class ForgetPasswordResponse
