/*
 * Turns raw JSON from a long-running speech-to-text session into partial and final text for a
 * PartCallBack. Only onSourceResponse reaches the callback. A result without stamp sentences is
 * appended to resultData and reported as partial. A result with stamp sentences is reported as
 * final and clears the buffer.
 */
package com.valrenor.freefit.module.ai.util

import com.valrenor.freefit.module.ifly.bean.AiServiceResultBean
import com.valrenor.freefit.module.ifly.bean.Result
import com.meltelor.platform.intef.DSTTResultListener
import com.google.gson.Gson

class SpeechToTextLongTimeListener(private val callBack: AiViewModel.PartCallBack?) :
    DSTTResultListener {
    /**
     * Holds the text gathered since the last final result.
     */
    var resultData = ""
    override fun onResponse(data: String) {
    }

    override fun onSourceResponse(data: String) {
        println("trace--------data==$data")
        try {
            // Single quotes are replaced with double quotes so that Gson can parse the payload as
            // JSON.
            val aiServiceBean = Gson().fromJson(data.replace("'", "\""), AiServiceResultBean::class.java)
            if (aiServiceBean != null) {
                var str = aiServiceBean.text
                println("trace--------bean.stamp_sents.size==${aiServiceBean.stamp_sents.size}--${aiServiceBean.stamp_sents}")
                if (aiServiceBean.stamp_sents.size > 0) {
                    val punc = (aiServiceBean.stamp_sents[0] as Result).punc
                    // Strips a leading punctuation mark; for example, ",hello" with punc ","
                    // becomes "hello".
                    if (punc.isNotEmpty() && str.startsWith(punc)) {
                        str = str.replaceFirst(punc, "")
                    }
                    // The final text is the current result alone, not the buffered partials plus
                    // it.
                    resultData = ""
                    callBack?.callBack(str, true)
                } else {
                    // Partials accumulate, so "he" followed by "llo" reports "he" and then
                    // "hello".
                    resultData += str
                    callBack?.callBack(resultData, false)
                }
            }
        } catch (e: Exception) {
            // Bad JSON or a failed cast is only printed, and that result is skipped.
            e.printStackTrace()
        }
    }

    override fun onError(code: Int, message: String) {
        println("trace--------message==$code--$message")
    }

    override fun onFinish() {

    }
}
