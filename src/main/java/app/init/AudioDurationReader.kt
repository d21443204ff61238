/*
 * Reads an audio file's duration from its metadata and returns it in seconds, or 0.0 when it
 * cannot be read.
 */
package app.init

import android.media.MediaMetadataRetriever

object AudioDurationReader {
    @JvmStatic
    fun readDurationSeconds(filePath: String): Double {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        var durationValue: Double

        try {
            mediaMetadataRetriever.setDataSource(filePath)

            // The metadata value is in milliseconds, so 2500 becomes 2.5; a missing value gives
            // 0.0.
            val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L

            durationValue= duration / 1000.0
            Logger.log("getAudioDurationInSeconds: $durationValue")

        } catch (e: Exception) {
            Logger.logException("getAudioDurationInSeconds: ",e)
            durationValue = 0.0
        } finally {
            mediaMetadataRetriever.release()
        }

        return durationValue
    }
}
