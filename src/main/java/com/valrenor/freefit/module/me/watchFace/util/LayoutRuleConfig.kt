/*
 * Holds one placement for a view: optional RelativeLayout rule verbs, four margins and a centering
 * flag.
 */
package com.valrenor.freefit.module.me.watchFace.util

data class LayoutRuleConfig(
    val horizontalRule: Int? = null,
    val verticalRule: Int? = null,
    val leftMargin: Int = 0,
    val topMargin: Int = 0,
    val rightMargin: Int = 0,
    val bottomMargin: Int = 0,
    val centerInParent: Boolean = false
)
