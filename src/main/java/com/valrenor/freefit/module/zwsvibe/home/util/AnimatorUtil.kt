/*
 * Runs two view animations: a one-off linear half-turn rotation, and an endless pulse that scales
 * an ImageView between 1 and 1.5 times, 500 ms per leg. In the pulse, each finished leg starts the
 * next one for as long as a shared flag stays set.
 */
package com.valrenor.freefit.module.zwsvibe.home.util

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

object AnimatorUtil {

    /**
     * There is one flag for all views, so while any pulse runs, startScaleAnimation does nothing,
     * even for a different view.
     */
    private var isAnimating = false

    fun startAnimator(view: View) {
        val rotationBegin: Float = view.getRotation()
        // The turn is relative to the current angle, so a view at 90 degrees turns to 270.
        val rotationEnd = rotationBegin + 180f
        val anim = ObjectAnimator.ofFloat(view, "rotation", rotationBegin, rotationEnd)
        anim.setDuration(200)
        anim.setInterpolator(LinearInterpolator())
        anim.start()
    }

    fun startScaleAnimation(imageView: ImageView) {
        if (isAnimating) return
        isAnimating = true
        scaleUp(imageView)
    }

    // 将 imageView 放大至 1.5 倍，放大完成后继续判断是否满足条件
    private fun scaleUp(imageView: ImageView) {
        imageView.animate().scaleX(1.5f).scaleY(1.5f).setDuration(500).withEndAction {
            if (isAnimating) scaleDown(imageView)
        }.start()
    }

    // 将 imageView 缩小至 1 倍，缩小完成后继续判断是否满足条件
    private fun scaleDown(imageView: ImageView) {
        imageView.animate().scaleX(1f).scaleY(1f).setDuration(500).withEndAction {
            if (isAnimating) scaleUp(imageView)
        }.start()
    }

    // 停止循坏动画，并将 imageView 恢复成 1 倍
    fun stopScaleAnimation(imageView: ImageView) {
        isAnimating = false
        imageView.animate().cancel()
        imageView.scaleX = 1f
        imageView.scaleY = 1f
    }
}
