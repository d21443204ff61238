/*
 * Holds four String fields for feedback content, name, phoner and type; as a data class it gets
 * equals, copy and toString.
 */
package com.valrenor.freefit.net.bean.request

data class FeedBackSaveRequest(val feedbackContent : String,
                               val feedbackName : String ,
                               val feedbackPhoner : String ,
                               val feedbackType : String )
