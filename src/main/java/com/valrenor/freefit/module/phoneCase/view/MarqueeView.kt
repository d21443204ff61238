/*
 * Scrolls one line of text leftward without end, drawing repeated copies spaced by a gap, and can
 * also render the text once into a bitmap. The setters change the shared Paint and re-measure
 * textWidth. onDraw combines textWidth and the gap with the wall-clock time since the last frame
 * to move offsetX, then asks for the next animation frame, so scrolling continues while the view
 * keeps drawing. textToBitmap reuses the same Paint, so its size, color and typeface match the
 * scrolling text.
 */
package com.valrenor.freefit.module.phoneCase.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.valrenor.freefit.camera.fragments.utils.rotaAngle
import kotlin.math.ceil

class MarqueeView : View {
    private var text: String = " "

    private var typeface : Typeface? = null

    private var textColor: Int = Color.BLACK

    private var textSizePx: Float = 50f

    private var speedPxPerSec = 100f          // 横滚速度
    private var gapDp = 80f                   // 元素间距

    /**
     * Every setter that changes glyph metrics must re-measure textWidth, because onDraw spaces the
     * copies by that width.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
    /**
     * X position of the first copy. It starts at 0 and moves left, and the wrap in onDraw pulls it
     * back by one period.
     */
    private var offsetX = 0f                  // 当前偏移
    private var textWidth = 0f
    /**
     * The first frame measures elapsed time from construction, not from when the view was
     * attached.
     */
    private var lastTime = System.currentTimeMillis()
    private var gapPx = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = textColor
        // COMPLEX_UNIT_PX returns the value unchanged, so the text size is 50 raw pixels, while
        // the gap is scaled by density (80dp is 240px at density 3).
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            textSizePx,
            resources.displayMetrics
        )
        gapPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            gapDp,
            resources.displayMetrics
        )
    }

    /* -------------------- 对外 API -------------------- */

    fun setText(text: String) {
        this.text = text
        textWidth = paint.measureText(text)
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        paint.color = color
        invalidate()
    }

    fun setTextSizePx(size: Float) {
        textSizePx = size
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            size,
            resources.displayMetrics
        )
        textWidth = paint.measureText(text)
        invalidate()
    }

    fun setSpeed(pxPerSec: Float) { speedPxPerSec = pxPerSec }

    fun setTypeface(tf : Typeface){
        typeface = tf
        paint.typeface = tf
        // Fake bold widens the glyphs, so the width is measured after both paint changes.
        paint.isFakeBoldText = true
        textWidth = paint.measureText(text)
        invalidate()
    }

    /* -------------------- 绘制 -------------------- */

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Fallback for when no setter has measured the text yet.
        if (textWidth == 0f) textWidth = paint.measureText(text)
        val totalWidth = textWidth + gapPx

        // 根据经过的时间推进偏移
        val now = System.currentTimeMillis()
        val deltaSec = (now - lastTime) / 1000f
        lastTime = now

        offsetX -= speedPxPerSec * deltaSec
        // Wraps by one period so the pattern looks continuous: with textWidth 200 and gapPx 240
        // the period is 440, and an offset of -450 becomes -10.
        if (offsetX < -totalWidth) offsetX += totalWidth

        // 在view宽度范围内循环绘制
        var startX = offsetX
        // Centres the glyph box vertically because ascent is negative: with height 100, ascent -40
        // and descent 10 the baseline is 50 + 15 = 65.
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f
        // offsetX is not above 0 here, so copies cover the view from its left edge until one
        // starts past the right edge.
        while (startX < width) {
            canvas.drawText(text, startX, baseline, paint)
            startX += totalWidth
        }

        // Requesting the next frame here keeps the animation running without a separate timer.
        postInvalidateOnAnimation()
    }

    fun textToBitmap(paddingPx: Int, textMaxWidth: Int): Bitmap {
        // 1. 强制左对齐
        paint.textAlign = Paint.Align.LEFT

        // 2. 获取字高
        val fm = paint.fontMetrics

        // 3. 取整（向上）
        val textW = ceil(paint.measureText(text).toDouble()).toInt()
        // Height spans ascent to descent, so no glyph is clipped vertically.
        val textH = ceil((fm.descent - fm.ascent).toDouble()).toInt()

        // 4. 生成位图，宽度不超过 textMaxWidth
        val bmp = Bitmap.createBitmap(
            (textW + paddingPx * 2).coerceAtMost(textMaxWidth),
            textH + paddingPx * 2,
            Bitmap.Config.ARGB_8888
        )
        // Width is capped at textMaxWidth, so any longer text is cut off on the right.
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // 5. 基线 = 顶部 + (-ascent)
        canvas.drawText(text, paddingPx.toFloat(), paddingPx.toFloat() - fm.ascent, paint)
        // The bitmap is passed through rotaAngle(90) before it is returned.
        return bmp.rotaAngle(90)
    }
}
