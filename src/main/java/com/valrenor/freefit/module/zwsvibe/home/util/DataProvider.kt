/*
 * Supplies line or candlestick chart entries for a date string and formatter; either list may be
 * null.
 */
package com.valrenor.freefit.module.zwsvibe.home.util

import com.norrenex.data.CandleEntry
import com.norrenex.data.Entry
import com.norrenex.utils.Fill

interface DataProvider {
    fun getLineData(dateString: String, formatter: Fill.FORMATTER) : List<Entry>?

    fun getCandleStickData(dateString: String, formatter: Fill.FORMATTER): List<CandleEntry?>?
}
