/*
 * Turns recording packets from a FreeFitDevice into decoded PCM chunks and saves them to a file.
 * parsonData reads the kind byte at index 1: kind 0 opens a decoder and sets the frame length,
 * kind 1 splits the payload into frames and decodes each, and kind 2 saves the collected PCM and
 * frees the decoder. The start flag, decoder handle, frame length and PCM list are shared
 * singleton state, so a start packet must come before data and stop packets.
 */
package com.valrenor.freefit.device.util

import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.ifly.util.AiFileUtil
import com.valrenor.freefit.module.ai.util.AiOpusSoUtil
import com.valrenor.freefit.module.me.watchFace.util.ImagePickerUtils

/**
 * @description (opus对象
 */

object OpusRecordUtil {

    private var isStart = false
    private var decoder = 0L
    private val datas = ArrayList<ByteArray>();
    /**
     * Bytes per Opus frame; replaced by byte 2 of each accepted start packet.
     */
    private var frameLength = 80

    private fun startOpusRecord(length: Int) {
        datas.clear()
        frameLength = length
        isStart = true
        decoder = AiOpusSoUtil.initDecoderOpus()
    }

    private fun addOpusData(data: ByteArray) {
        // A payload that is not an exact multiple of frameLength is dropped whole, e.g. with
        // frameLength 80 a 160-byte payload gives two frames and a 150-byte one gives none.
        if (isStart && data.size % frameLength == 0) { //录音中，并且数据为整帧
            addPcmData(data)
        }
    }

    private fun addPcmData(datasByte: ByteArray?) {
        if (datasByte != null && datasByte.size >= frameLength) {
            val packetNum =
                datasByte.size / frameLength
            (0 until packetNum).forEach {
                val am = ByteArray(frameLength)
                // Copies frame number it, e.g. frame 1 with length 80 covers bytes 80 to 159.
                System.arraycopy(datasByte, it * frameLength, am, 0, frameLength)
                val pcmData =
                    AiOpusSoUtil.decoderOpus(decoder, am, frameLength)
                // Frames the decoder returns null for are skipped.
                if (pcmData != null) {
                    datas.add(pcmData)
                }
            }
        }
    }

    private fun stopOpusRecord() {
        val recordDir = ImagePickerUtils.recordDir
        val fileName = System.currentTimeMillis().toString() + ""
        AiFileUtil.savaPcmData(datas, null, recordDir, fileName);
        println("chong----------datas.size==" + datas.size)
        datas.clear()
        isStart = false
        // A zero handle means no decoder is open, so a stop without a start frees nothing.
        if (decoder != 0L) {
            AiOpusSoUtil.destroyDecoderOpus(decoder)
            decoder = 0L
        }
    }

    @JvmStatic
    fun parsonData(data: ByteArray?, freeFitDevice: FreeFitDevice) {
        if (data != null && data.size >= 2) {
            val kind = ((data[1]).toInt() and 0xff)
            when (kind) {

                0 -> {//开始录音
                    // A start packet needs a length byte, and a repeated start while recording is
                    // only answered with an empty reply.
                    if (data.size < 3 || isStart) {
                        freeFitDevice.sendData(ByteArray(0))
                        return
                    }
                    // Masking with 0xff reads the length byte as 0 to 255.
                    val length = data[2].toInt() and 0xff
                    startOpusRecord(length)
                    freeFitDevice.sendData(ByteArray(0))
                }
                1 -> {//录音数据
                    // Strips the two header bytes, so a 162-byte packet yields a 160-byte payload.
                    val recordDatas = ByteArray(data.size - 2)
                    System.arraycopy(data, 2, recordDatas, 0, data.size - 2)
                    addOpusData(recordDatas)
                }
                2 -> {//结束录音
                    // Saves whatever PCM was collected, even when no recording was started.
                    stopOpusRecord()
                    if (isStart) {
                        freeFitDevice.sendData(ByteArray(0))
                    } else {
                        freeFitDevice.sendData(ByteArray(0))
                    }
                }
            }
        }
    }


}
