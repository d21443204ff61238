package com.valrenor.freefit.blue

import kotlin.jvm.JvmStatic

/**
 * Commands to ZK ("wircass") earbuds over the classic (SPP) link. Their command bytes are
 * blank in this tree, like the blank commands of SendDataUtil, so each sends an empty frame
 * with the two-byte sum.
 */
object ZKSendDataUtil {

    @JvmStatic
    fun queryDeviceInfo(type: Int) {
        ConnectBlueDevice.sendData(addCheckSum(byteArrayOf()))
    }

    @JvmStatic
    fun setKeyCode(keyType: Int, keyValue: Int) {
        ConnectBlueDevice.sendData(addCheckSum(byteArrayOf()))
    }

    @JvmStatic
    fun findHeadphones(state: Int) {
        ConnectBlueDevice.sendData(addCheckSum(byteArrayOf()))
    }

    // 末尾追加两字节和校验，低字节在前
    private fun addCheckSum(data: ByteArray): ByteArray {
        val send = ByteArray(data.size + 2)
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
