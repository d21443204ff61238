/*
 * Turns a LayoutRuleConfig into fresh RelativeLayout parameters and sets them on a view, so the
 * view is placed by those rules and margins when its RelativeLayout parent lays it out.
 */
package com.valrenor.freefit.module.me.watchFace.util

import android.view.View
import android.widget.RelativeLayout

object LayoutUtils {

    /**
     * 应用 RelativeLayout 布局规则
     */
    fun applyRelativeLayoutRules(view: View, config: LayoutRuleConfig) {
        // A new WRAP_CONTENT set replaces any size, rules and margins the view had before, so the
        // result depends only on this config.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // The one-argument addRule sets the verb with no anchor view. A null rule adds nothing.
        config.horizontalRule?.let {
            layoutParams.addRule(it)
        }

        config.verticalRule?.let {
            layoutParams.addRule(it)
        }

        if (config.centerInParent) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        // Margins are always assigned, so config defaults of 0 clear any earlier margins.
        layoutParams.leftMargin = config.leftMargin
        layoutParams.topMargin = config.topMargin
        layoutParams.rightMargin = config.rightMargin
        layoutParams.bottomMargin = config.bottomMargin

        view.layoutParams = layoutParams
    }
}
