/*
 * Receives byte arrays through onSendData and a separate onFinishSend signal.
 */
package com.meltelor.platform.intef

interface DDataSendDispatcher {

    fun onSendData(data: ByteArray)

    fun onFinishSend()

}
