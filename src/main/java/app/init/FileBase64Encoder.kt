/*
 * Reads a whole file into memory and returns it Base64-encoded with the DEFAULT flag, which
 * inserts line breaks; any IOException returns null.
 */
package app.init

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object FileBase64Encoder {
    @JvmStatic
    fun encodeFileToBase64(file: File): String? {
        return try {
            val bytes = ByteArray(file.length().toInt())
            FileInputStream(file).use { it.read(bytes) }
            Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: IOException) {
            null
        }
    }
}
