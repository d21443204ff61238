package crypto

import android.util.Base64
import app.device.KeyValueStore
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA (PKCS#1 v1.5) encryption of the open_id payload with the platform's public key. The key
 * (Base64 X.509) is a setting, "dana_rsa_public_key" in the SDK's store; the payload is cut into
 * blocks that fit the key, and the result is Base64.
 */
object RSAUtil {

    const val PUBLIC_KEY = "dana_rsa_public_key"

    fun encrypt(plain: String): String {
        val keyText = KeyValueStore.getString(PUBLIC_KEY)
        check(!keyText.isNullOrEmpty()) { "no public key" }
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(keyText, Base64.NO_WRAP))) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val block = key.modulus.bitLength() / 8 - 11
        val data = plain.toByteArray()
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < data.size) {
            val length = minOf(block, data.size - offset)
            out.write(cipher.doFinal(data, offset, length))
            offset += length
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
