package app.crypto

import android.util.Base64
import app.device.KeyValueStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts values kept on the device (the cached login id) with AES-GCM under a key made once
 * per installation and kept in the SDK's store. Output: Base64(iv + cipher text).
 */
object HybridCipher {

    private const val KEY_NAME = "hybrid_cipher_key"
    private const val IV_SIZE = 12

    private fun key(): SecretKeySpec {
        val stored = KeyValueStore.getString(KEY_NAME)
        val raw = if (stored.isNullOrEmpty()) {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().encoded.also {
                KeyValueStore.putString(KEY_NAME, Base64.encodeToString(it, Base64.NO_WRAP))
            }
        } else {
            Base64.decode(stored, Base64.NO_WRAP)
        }
        return SecretKeySpec(raw, "AES")
    }

    fun encrypt(plain: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(), GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String): String {
        val data = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(128, data, 0, IV_SIZE))
        return String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE))
    }
}
