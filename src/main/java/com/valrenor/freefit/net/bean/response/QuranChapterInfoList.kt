/*
 * Holds a numbered list of verses, each with audio url, duration, text and an optional nullable
 * translation.
 */
package com.valrenor.freefit.net.bean.response

data class QuranChapterInfoList(val num: Int, val verses: List<QuranChapterInfo>) {

    data class QuranChapterInfo(
        var quranId :String="",
        val url: String,
        val duration: String,
        val content: String,
        val id: Int,
        var verseNumber :String="",
        var translation : Translation?
    ) {
        /**
         * All fields except id are var, so they can be changed after construction.
         */
        data class Translation(val id: Int,  var translationId: Int,
                               var translationContent: String,var authorName: String)
    }
}
