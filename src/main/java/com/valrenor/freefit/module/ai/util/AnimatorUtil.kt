/*
 * Turns a view a further 180 degrees from whatever rotation it has now, over 200 ms at constant
 * speed, so each call flips it again.
 */
package com.valrenor.freefit.module.ai.util

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object AnimatorUtil {

    fun startAnimator(view: View) {
        val currentAngle = view.rotation
        val animator = ObjectAnimator.ofFloat(view, "rotation", currentAngle, currentAngle + 180f)
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.start()
    }
}
