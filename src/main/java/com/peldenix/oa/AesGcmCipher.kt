/*
 * Encrypts and decrypts UTF-8 text with AES-GCM. The output of encrypt is Base64 (no line wraps)
 * of a random 12-byte IV followed by the ciphertext with its tag. decrypt expects exactly that
 * layout and the same key. Both methods catch every exception: encrypt then returns an empty
 * string and decrypt returns null.
 */
package com.peldenix.oa

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-GCM encryption.
 */
internal object AesGcmCipher {

    fun encrypt(data: String, key: ByteArray): String {
        return try {
            val secretKey = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // A fresh random IV on each call avoids reusing a GCM nonce under one key. The length
            // of 12 must match the split in decrypt.
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val parameterSpec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec)
            // The 128-bit tag adds 16 bytes, so "hello" (5 bytes) becomes 21 bytes of ciphertext
            // and 33 bytes once the IV is combined.
            val encryptedData = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            // Combine IV + encryptedData (the cipher appends the auth tag)
            val combined = ByteArray(iv.size + encryptedData.size)
            System.arraycopy(iv, 0, combined, 0, iv.size)
            System.arraycopy(encryptedData, 0, combined, iv.size, encryptedData.size)

            // To Base64
            Base64.encodeToString(combined, Base64.NO_WRAP)
        } catch (e: Exception) {
            DebugLog.log("OA", "", e)
            ""
        }
    }

    fun decrypt(encryptedData: String, key: ByteArray): String? {
        return try {
            val combined = Base64.decode(encryptedData, Base64.NO_WRAP)
            // extract IV and EncryptedData
            val iv = ByteArray(12)
            // Input that decodes to fewer than 12 bytes makes this size negative, and the
            // exception ends in null.
            val cipherText = ByteArray(combined.size - iv.size)

            System.arraycopy(combined, 0, iv, 0, iv.size)
            System.arraycopy(combined, iv.size, cipherText, 0, cipherText.size)

            val secretKey = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val parameterSpec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec)

            // doFinal checks the tag, so a wrong key or altered bytes throw here and yield null
            // instead of garbage text.
            val decryptedData = cipher.doFinal(cipherText)
            String(decryptedData, Charsets.UTF_8)
        } catch (e: Exception) {
            DebugLog.log("OA", "", e)
            null
        }
    }
}
