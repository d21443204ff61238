/*
 * Helpers for files under the app's external storage: building and creating a directory path,
 * writing bytes off the main thread, deleting a file or a whole tree, reading a file into memory,
 * and searching a tree for the first file with a given ending. The methods share no state and can
 * be called in any order.
 */
package com.valrenor.freefit.module.me.watchFace.util

import com.valrenor.freefit.App
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileUtils {
    @JvmStatic
    fun createFilePath(dirPath: String?): String? {
        var filePath: String
        // Returns null when the app's external files directory is unavailable, before any path is
        // built.
        val externalFilesDir = App.getInstance().getExternalFilesDir(null)
        if (externalFilesDir == null) {
            return null
        }
        filePath = externalFilesDir.path
        // A leading slash is added only when it is missing. For example, "watch/" gives
        // <ext>/watch/, and the trim below makes it <ext>/watch; only one trailing slash is
        // removed.
        filePath += if (dirPath != null && dirPath.startsWith("/")) {
            dirPath
        } else {
            "/" + dirPath
        }
        if (filePath.endsWith("/")) {
            filePath = filePath.substring(0, filePath.lastIndexOf("/"))
        }
        val file = File(filePath)
        // An existing directory is reused as it is. If the path names an existing regular file,
        // mkdirs fails and null is returned.
        if (file.exists() && !file.isFile) {
            // already exists.
            return filePath
        }
        return if (file.mkdirs()) {
            filePath
        } else {
            println("FileUtils, create dir failed. filePath = $filePath")
            null
        }
    }

    fun saveBytesToFile(data: ByteArray, file: File, onDone: (Boolean) -> Unit) {
        // Each call starts its own scope, which is never cancelled. The write runs on the IO pool
        // and replaces any existing file, any exception becomes false, and the result reaches
        // onDone on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val success = try {
                FileOutputStream(file).use { it.write(data) }
                true
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) {
                onDone(success)
            }
        }
    }

    @JvmStatic
    fun deleteFile(file: File?) {
        if (file == null || !file.exists()) {
            return
        }
        if (file.isFile) {
            if (file.delete()) {
                println("FileUtils, delete file success!")
            }
        } else if (file.isDirectory) {
            // Children are deleted depth first because File.delete only removes an empty
            // directory; if a child deletion fails, its parent stays in place.
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    deleteFile(f)
                }
            }
            if (file.delete()) {
                println("FileUtils, delete directory success!")
            }
        }
    }

    /**
     * 完整读取文件，返回byte[].
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFile(filePath: String): ByteArray? {
        val file = File(filePath)
        val fis = FileInputStream(file)
        // The buffer is sized from available() and filled by one read call; a missing file throws
        // FileNotFoundException.
        val data = ByteArray(fis.available())
        fis.read(data)
        fis.close()
        return data
    }

    /**
     * 从指定目录下查找指定类型的文件（文件名）
     * @return 返回文件路径
     */
    @JvmStatic
    fun obtainUpdateFilePath(dirPath: String?, suffix: String?): String? {
        if (dirPath == null) return null
        val file = File(dirPath)
        if (!file.exists()) return null
        return if (file.isFile) {
            // Matching is a case-sensitive test on the end of the full path; a null suffix throws
            // once a file is reached.
            if (dirPath.endsWith(suffix!!)) dirPath else null
        } else if (file.isDirectory) {
            var updateFilePath: String? = null
            val files = file.listFiles()
            if (files != null) {
                // The search is depth first and stops at the first match in listFiles order, which
                // File does not sort.
                for (f in files) {
                    updateFilePath = obtainUpdateFilePath(f.path, suffix)
                    if (updateFilePath != null) {
                        break
                    }
                }
            }
            updateFilePath
        } else null
    }
}
