/*
 * Base64-encodes a string's bytes and passes that text to a native routine, returning "" for empty
 * input, a null result or any exception.
 */
package com.tormeria.license

import android.text.TextUtils
import com.tormeria.license.binary.Base64

object Utils {

    external fun nativeEncrypt(data: String): String?

    fun encrypt(data: String): String {
        if (TextUtils.isEmpty(data)) return ""
        try {
            return nativeEncrypt(String(Base64.encodeBase64(data.toByteArray())))
                ?: return ""
        } catch (e: Exception) {
        }
        return ""
    }

    init {
        // Runs on first use of Utils, before nativeEncrypt can be called.
        System.loadLibrary("wk-license-native-lib")
    }

}
