package com.valrenor.freefit.blue

/**
 * Replies of ZK ("wircass") earbuds on the classic (SPP) link. They come framed as the other
 * earbuds' replies (first byte the command), so ParseDataUtil reads them.
 */
object ZKParseDataUtil {

    fun parseData(data: ByteArray?) {
        ParseDataUtil.parseData(data)
    }
}
