package com.valrenor.freefit.blue

import android.content.Context

import com.valrenor.freefit.device.DeviceLanguageUtil
import com.orhanobut.hawk.Hawk

import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

object SendDataUtil {
    private const val TAG = "SendDataUtil"


    /**
     * App 请求同步时间
     */
    @JvmStatic
    fun syncTime(context: Context) {
        val currentDate = Date()
        //秒数
        val timestamp = (currentDate.time / 1000).toInt()
        //夏令时/另外获取时区
        val timeZone = Calendar.getInstance().timeZone
        val secondsTimezone = (timeZone.getOffset(currentDate.time) / 1000)
        val digit3Timestamp = timestamp shr 24 and 0xff
        val digit2Timestamp = timestamp shr 16 and 0xff
        val digit1Timestamp = timestamp shr 8 and 0xff
        val digit0Timestamp = timestamp and 0xff


        val digit3Timezone = secondsTimezone shr 24 and 0xff
        val digit2Timezone = secondsTimezone shr 16 and 0xff
        val digit1Timezone = secondsTimezone shr 8 and 0xff
        val digit0Timezone = secondsTimezone and 0xff

        val language = Locale.getDefault().language
        var languageIndex = DeviceLanguageUtil.getLanguageCode(context,language)
        val isShow12Hour = if (Hawk.get("IS_24_HOUR", true)) {
            1
        } else {
            2
        }

        val byte3 = digit3Timestamp.toByte()
        val byte2 = digit2Timestamp.toByte()
        val byte1 = digit1Timestamp.toByte()
        val byte0 = digit0Timestamp.toByte()

        /** 时区，单位为秒
         */

        val byte7 = digit3Timezone.toByte()
        val byte6 = digit2Timezone.toByte()
        val byte5 = digit1Timezone.toByte()
        val byte4 = digit0Timezone.toByte()

        val byte8 = isShow12Hour.toByte()
        val byte9 = languageIndex.toByte()

        val data = byteArrayOf(
            0x01, byte3, byte2, byte1, byte0, byte7, byte6, byte5, byte4,
            byte8, byte9
        )

        ConnectBlueDevice.sendData(data)
    }

    @JvmStatic
    fun getFunction() {
        // A query is answered at its opcode | 0x80, as ParseDataUtil reads 0x81 for 0x01: the function list is 0x83.
        val data = byteArrayOf(0x03)
        ConnectBlueDevice.sendData(data)
    }


    @JvmStatic
    fun queryEqSet() {
        // An earbud read: flag 0 where setEq and the other setters send 1 and the answers carry 2 or 3; what 1 is the EQ.
        val dataTemp = byteArrayOf(0xFB.toByte(), 0x01, 0x00, 0x06)
        val data = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(data)
    }

    @JvmStatic
    fun setEq(model: Int, data: ByteArray) {
        val dataTemp = ByteArray(15)
        dataTemp[0] = 0xFB.toByte()
        dataTemp[1] = 0x01
        dataTemp[2] = 0x01
        dataTemp[3] = 0x11
        dataTemp[4] = model.toByte()
        System.arraycopy(data, 0, dataTemp, 5, 10)

        val send = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(send)
    }

    @JvmStatic
    fun queryKeyCodeSet() {
        // An earbud read: flag 0 where setEq and the other setters send 1 and the answers carry 2 or 3; what 2 is the keys.
        val dataTemp = byteArrayOf(0xFB.toByte(), 0x02, 0x00, 0x06)
        val data = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(data)
    }

    @JvmStatic
    fun setKeyCode(data: ByteArray) {
        val dataTemp = ByteArray(13)
        dataTemp[0] = 0xFB.toByte()
        dataTemp[1] = 0x02
        dataTemp[2] = 0x01
        dataTemp[3] = 0x0f
        System.arraycopy(data, 0, dataTemp, 4, 9)
        val send = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(send)
    }

    @JvmStatic
    fun queryZwsvibeBattery() {
        // An earbud read: flag 0 where setEq and the other setters send 1 and the answers carry 2 or 3; what 3 is the battery.
        val dataTemp = byteArrayOf(0xFB.toByte(), 0x03, 0x00, 0x06)
        val data = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(data)
    }


    @JvmStatic
    fun queryBlueName() {
        // An earbud read: flag 0 where setEq and the other setters send 1 and the answers carry 2 or 3; what 4 is the name.
        val dataTemp = byteArrayOf(0xFB.toByte(), 0x04, 0x00, 0x06)
        val data = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(data)
    }

    @JvmStatic
    fun setBlueName(blueName: String?) {
        val blueNameData =
            if (blueName == null) "".toByteArray(StandardCharsets.US_ASCII) else blueName.toByteArray(
                StandardCharsets.US_ASCII
            )
        val maxByte: Int = Hawk.get("max_blue_name_length", 0)
        if (blueNameData.size > maxByte) {
            return
        }
        val dataTemp = ByteArray(4 + blueNameData.size)
        dataTemp[0] = 0xFB.toByte()
        dataTemp[1] = 0x04
        dataTemp[2] = 0x01
        dataTemp[3] = (blueNameData.size + 6).toByte()
        System.arraycopy(blueNameData, 0, dataTemp, 4, blueNameData.size)
        val send = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(send)
    }

    @JvmStatic
    fun queryAnc() {
        // An earbud read: flag 0 where setEq and the other setters send 1 and the answers carry 2 or 3; what 5 is the ANC mode.
        val dataTemp = byteArrayOf(0xFB.toByte(), 0x05, 0x00, 0x06)
        val data = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(data)
    }

    @JvmStatic
    fun setAnc(state: Int) {
        // An earbud setting as setEq builds it (0xFB, what, flag 1, length with the sum, value); what 5 is the ANC mode.
        val dataTemp = byteArrayOf(0xFB.toByte(), 0x05, 0x01, 0x07, state.toByte())
        val send = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(send)
    }

    @JvmStatic
    fun findHeadphones(state: Int) {
        // An earbud setting as setEq builds it (0xFB, what, flag 1, length with the sum, value); what 6 is find.
        val dataTemp = byteArrayOf(0xFB.toByte(), 0x06, 0x01, 0x07, state.toByte())
        val send = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(send)
    }

    @JvmStatic
    fun queryAudioModel() {
        // An earbud read: flag 0 where setEq and the other setters send 1 and the answers carry 2 or 3; what 7 is the audio mode.
        val dataTemp = byteArrayOf(0xFB.toByte(), 0x07, 0x00, 0x06)
        ConnectBlueDevice.sendData(addCheckSun(dataTemp))
    }

    @JvmStatic
    fun setAudioModel(model: Int) {
        // An earbud setting as setEq builds it (0xFB, what, flag 1, length with the sum, value); what 7 is the audio mode.
        val dataTemp = byteArrayOf(0xFB.toByte(), 0x07, 0x01, 0x07, model.toByte())
        val send = addCheckSun(dataTemp)
        ConnectBlueDevice.sendData(send)
    }

    @JvmStatic
    fun turnOff(model: Int) {
        val dataTemp = ByteArray(2)
        dataTemp[0] = 0xad.toByte()
        dataTemp[1] = model.toByte()
        ConnectBlueDevice.sendData(dataTemp)
    }

    @JvmStatic
    fun querySoftwareVersion() {
        // A query is answered at its opcode | 0x80: the version is 0x9F.
        val dataTemp = byteArrayOf(0x1F)
        ConnectBlueDevice.sendData(dataTemp)
    }


    @JvmStatic
    fun resetDevice() {
        // The watch's restoreFactory frame (0x02 0xF1).
        val dataTemp = byteArrayOf(0x02, 0xF1.toByte())
        ConnectBlueDevice.sendData(dataTemp)
    }


    // 末尾追加两字节和校验，低字节在前
    private fun addCheckSun(data: ByteArray): ByteArray {
        val index = data.size
        val send = ByteArray(index + 2)
        System.arraycopy(data, 0, send, 0, data.size)
        var check = 0
        for (datum in data) {
            check += datum.toInt() and 0xff
        }
        send[send.size - 2] = check.toByte()
        send[send.size - 1] = (check shr 8).toByte()
        return send
    }


}
