/*
 * Holds an AI code, an integer aiType, a project code and four feature flags, all read-only.
 */
package com.valrenor.freefit.net.bean.response

data class BindAiMacInfo(
    val aiCode: String,
    val aiType: Int,
    val aiExplore: Boolean,
    val aiTranslation: Boolean,
    val aiToImage: Boolean,
    val sendTranslation: Boolean,
    val projectCode: String
)
