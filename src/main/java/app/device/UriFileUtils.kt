package app.device

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * A file for a uri: the file itself for a file uri, else a copy of the content in the cache
 * folder; null when the uri cannot be read.
 */
object UriFileUtils {

    fun uriToFile(context: Context, uri: Uri): File? {
        if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) {
            return uri.path?.let { File(it) }?.takeIf { it.exists() }
        }
        return try {
            val name = uri.lastPathSegment?.substringAfterLast('/') ?: "uri_file"
            val file = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file
        } catch (e: Exception) {
            null
        }
    }
}
