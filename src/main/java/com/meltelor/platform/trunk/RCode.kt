package com.meltelor.platform.trunk

object RCode {
    const val OK = 0
    const val OK1 = 200
    /**
     * getErrorMsg treats 601 apart from the two token codes.
     */
    const val OPENID_EXPIRED = 601

    // token过期
    const val TOKEN_EXPIRED_1 = 504
    /**
     * Either 504 or 510 counts as token expiry in getErrorMsg.
     */
    const val TOKEN_EXPIRED_2 = 510

    // Known expiry codes yield an empty message, any other code yields null
    fun getErrorMsg(code: Int): String? {
        return when (code) {
            TOKEN_EXPIRED_1, TOKEN_EXPIRED_2 -> "token过期"
            OPENID_EXPIRED -> "openId过期"
            else -> null
        }?.let { "" }
    }
}
