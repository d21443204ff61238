package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.entity.DSemantics
import com.meltelor.platform.entity.DSemanticsState
import com.meltelor.platform.intef.DCommonResultListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A streamed semantics answer reaches the listener framed by the INIT and FINISH markers.
 */
@RunWith(RobolectricTestRunner::class)
class AiSemanticsResponseListenerTest {

    @Test
    fun streamIsFramedByInitAndFinish() {
        val got = mutableListOf<DSemantics>()
        val listener = AiSemanticsResponseListener(object : DCommonResultListener<DSemantics> {
            override fun onResponse(data: DSemantics) {
                got.add(data)
            }
        }, SemanticsRepository(), DResponseType.TEXT)

        listener.onStart()
        listener.onResponse(0, "data:{\"role\":\"assistant\",\"content\":\"hello\"}", true)

        assertEquals(listOf(DSemanticsState.INIT, DSemanticsState.SENDING, DSemanticsState.FINISH), got.map { it.status })
        assertEquals("hello", got[1].content)
    }

    @Test
    fun linesWithoutDataPrefixAreDropped() {
        val got = mutableListOf<DSemantics>()
        val listener = AiSemanticsResponseListener(object : DCommonResultListener<DSemantics> {
            override fun onResponse(data: DSemantics) {
                got.add(data)
            }
        }, SemanticsRepository(), DResponseType.TEXT)

        listener.onResponse(0, "event: ping", false)

        assertEquals(0, got.size)
    }
}
