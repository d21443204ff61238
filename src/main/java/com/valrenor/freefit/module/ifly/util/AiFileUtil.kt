/*
 * Writes a list of PCM byte chunks to disk as a WAV file on a background IO coroutine and reports
 * success through CallBack. The public savaPcmData overloads copy the caller's list, launch on
 * Dispatchers.IO and call the private suspend savePcmData. That function uses createFile to
 * prepare the directory and remove any old target, then writes a 44-byte header from getWavHeader
 * followed by every chunk in order. The header always declares mono, 16-bit, 16000 Hz PCM, so the
 * chunks must already be in that format. The callback runs on an IO worker thread, not on the
 * caller's thread.
 */
package com.valrenor.freefit.module.ifly.util

import android.os.Environment
import android.util.Log
import com.valrenor.freefit.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AiFileUtil {

    interface CallBack{
        /**
         * Receives true only when a file was written, and false when the path, the file setup or
         * the write failed.
         */
        fun callBack(result:Boolean)
    }

    @JvmStatic
    fun savaPcmData(pcmDatas: ArrayList<ByteArray>,  callBack: CallBack?){
        savaPcmData("aiConversation.wav", pcmDatas, callBack)
    }

    @JvmStatic
    fun savaPcmData(fileName:String?, pcmDatas: ArrayList<ByteArray>,callBack: CallBack?){
        // The copy is shallow: the list is new but the byte arrays are shared, so the caller must
        // not overwrite them before the save ends.
        val copy = ArrayList(pcmDatas)
        // The scope is created for this call and not kept, so nothing cancels the save once it has
        // started.
        CoroutineScope(Dispatchers.IO).launch {
            callBack?.callBack(savePcmData(fileName,copy)!=null)
        }
    }

    @JvmStatic
    fun savaPcmData(pcmDatas: ArrayList<ByteArray>, callBack: CallBack?, filePath: String?, fileName: String?){
        // A copy is saved, since the caller may clear its list as soon as this returns.
        val copy = ArrayList(pcmDatas)
        CoroutineScope(Dispatchers.IO).launch {
            // An explicit null filePath replaces the default, so createFile returns null and the
            // callback gets false.
            val saved = savePcmData(fileName, copy, filePath) != null
            callBack?.callBack(saved)
        }
    }

    @JvmStatic
    fun createFile(filePath: String?,fileName:String?,isDelete:Boolean): File? {
        // A null path returns null instead of throwing.
        filePath?:return null
        var file: File? = null
        file = try{
            File(filePath)
        }catch (e:Exception){
            return null
        }
        if (!file.exists()) {
            // mkdirs also creates missing parent folders, and a failure ends the call with null.
            val result = file.mkdirs()
            if (!result) {
                Log.e("FileOperation", "Failed to create directory: " + file.absolutePath)
                return null
            }
        }
        // With a null or empty fileName the directory itself is returned.
        if(fileName!=null&&fileName.isNotEmpty()){
            file = File(filePath,fileName)
            if (file.exists()) {
                // If the file exists and isDelete is false, the existing file is returned
                // untouched.
                if(isDelete){
                    val deleteResult = file.delete()
                    if (!deleteResult) {
                        Log.e("FileOperation", "Failed to delete file: " + file.absolutePath)
                        return null
                    }
                }
            }else{
                // createNewFile can throw IOException, which is not caught here and reaches the
                // catch in savePcmData.
                val createResult = file.createNewFile()
                if (!createResult) {
                    Log.e("FileOperation", "Failed to create file: " + file.absolutePath)
                    return null
                }
            }
        }
        return file
    }

     private suspend fun savePcmData(fileName:String?,pcmData: ArrayList<ByteArray>,
         filePath: String? = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath+"/speech"):File? = withContext(Dispatchers.IO) {
        try {
            // By default saves under the app's Music folder in "speech". Passing isDelete as true removes the
            // old file, and FileOutputStream creates it again on open.
            val file = createFile(filePath,fileName,true)
            file?:return@withContext null
            // 打开或创建文件用于写入，使用追加模式作为第二个参数
            FileOutputStream(file, true).use { fos ->
                // 写入 WAV 文件头
                val wavHeader = getWavHeader(pcmData)
                // The header's sizes are computed from the full list before any data is written,
                // so the list must not change during the write.
                fos.write(wavHeader)
                // 写入 PCM 数据
                for (pcmDataChunk in pcmData) {
                    // Chunks are written back to back in list order, with nothing between them.
                    fos.write(pcmDataChunk)
                }
            }
            return@withContext file
        } catch ( e: IOException) {
            e.printStackTrace()
            return@withContext null
        }
    }

    /**
     * 获取 WAV 文件头
     *
     * @param pcmData PCM 数据
     * @return WAV 文件头数组
     */

    private fun getWavHeader(pcmData: ArrayList<ByteArray>): ByteArray {
        // The sum is an Int. For example, two 3200-byte chunks give 6400 bytes of data, which is
        // 0.2 s at 32000 bytes per second.
        var totalSize = 0
        for (pcmDataChunk in pcmData) {
            totalSize += pcmDataChunk.size
        }
        // 44 bytes is 12 for RIFF, 24 for the fmt chunk and 8 for the data chunk head.
        val header = ByteBuffer.allocate(44)
        // RIFF stores multi-byte numbers little-endian, so every putInt and putShort depends on
        // this order.
        header.order(ByteOrder.LITTLE_ENDIAN)
        // RIFF 标识符
        header.put("RIFF".toByteArray(Charsets.US_ASCII))
        // 文件总大小 - 8
        header.putInt(totalSize + 36)
        // WAVE 标识符
        header.put("WAVE".toByteArray(Charsets.US_ASCII))
        // fmt 标识符
        header.put("fmt ".toByteArray(Charsets.US_ASCII))
        // fmt 子块大小
        header.putInt(16)
        // 音频格式 (PCM)
        header.putShort(1.toShort())
        // 声道数
        header.putShort(1.toShort())
        // 采样率
        header.putInt(16000)
        // 字节率 (采样率 * 通道数 * 位深 / 8)
        header.putInt(16000 * 1 * 16 / 8)
        // 块对齐 (声道数 * 位深 / 8)
        header.putShort((1 * 16 / 8).toShort())
        // 位深
        header.putShort(16.toShort())
        // data 标识符
        header.put("data".toByteArray(Charsets.US_ASCII))
        // pcm数据大小
        header.putInt(totalSize)

        var arry = Arrays.toString(header.array())
        //打印字节数组

        System.out.println("alex------data==$arry")
        // array() returns the buffer's backing array, and all 44 of its positions have been
        // filled.
        return header.array()
    }


    /**
     * Builds the same 44 bytes by splitting each Int into little-endian bytes by hand; 16000 is
     * 0x3E80, which gives 0x80, 0x3E, 0, 0.
     */
    private fun getWavHeader2(pcmData: ArrayList<ByteArray>): ByteArray {
        var totalSize = 0
        for (arry in pcmData){
            totalSize+=arry.size
        }

        // RIFF 头部
        val riff = byteArrayOf(
            'R'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(), 'F'.code.toByte(),
            (totalSize + 36 and 0xFF).toByte(), (totalSize + 36 shr 8 and 0xFF).toByte(),
            (totalSize + 36 shr 16 and 0xFF).toByte(), (totalSize + 36 shr 24 and 0xFF).toByte()
        )

        // WAVE 头部
        val wave = byteArrayOf('W'.code.toByte(), 'A'.code.toByte(), 'V'.code.toByte(), 'E'.code.toByte())

        // fmt 子块
        val fmt = byteArrayOf(
            'f'.code.toByte(), 'm'.code.toByte(), 't'.code.toByte(), ' '.code.toByte(),
            16, 0, 0, 0, // fmt 子块大小
            1, 0, // 音频格式，PCM
            1, 0, // 通道数，单声道
            (16000 and 0xFF).toByte(), (16000 shr 8 and 0xFF).toByte(),
            (16000 shr 16 and 0xFF).toByte(), (16000 shr 24 and 0xFF).toByte(), // 采样率
            (32000 and 0xFF).toByte(), (32000 shr 8 and 0xFF).toByte(),
            (32000 shr 16 and 0xFF).toByte(), (32000 shr 24 and 0xFF).toByte(), // 字节率，采样率 * 通道数 * 位深 / 8
            2, 0, // 块对齐，通道数 * 位深 / 8
            16, 0 // 位深
        )

        // data 子块
        val data = byteArrayOf(
            'd'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'a'.code.toByte(),
            (totalSize and 0xFF).toByte(), (totalSize shr 8 and 0xFF).toByte(),
            (totalSize shr 16 and 0xFF).toByte(), (totalSize shr 24 and 0xFF).toByte()
        )

        // The pieces are 8, 4, 24 and 8 bytes, and the concatenation keeps that order.
        return riff + wave + fmt + data
    }
}
