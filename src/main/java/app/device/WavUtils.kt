package app.device

import java.io.File
import java.io.FileInputStream

/**
 * WAV file check: a RIFF header with the WAVE form type.
 */
object WavUtils {

    fun isWavFile(filePath: String): Boolean {
        val file = File(filePath)
        if (!file.isFile || file.length() < 12) return false
        val header = ByteArray(12)
        FileInputStream(file).use { if (it.read(header) != 12) return false }
        return String(header, 0, 4, Charsets.US_ASCII) == "RIFF" &&
                String(header, 8, 4, Charsets.US_ASCII) == "WAVE"
    }
}
