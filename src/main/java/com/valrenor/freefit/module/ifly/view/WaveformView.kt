/*
 * Draws a scrolling bar waveform: updateWaveData keeps a window of the newest maxDataPoints
 * samples, shifted down by a baseline, and requests a redraw. onDraw then turns each stored sample
 * into a vertically centred rounded bar across the padded content area, using the size recorded in
 * onSizeChanged and the style attributes read once at construction. Samples at or below the
 * baseline, and the zero padding, show as short bars in the inactive colour; higher samples show
 * in the active colour.
 */
package com.valrenor.freefit.module.ifly.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.valrenor.freefit.R
import com.valrenor.freefit.utils.DisplayUtil

/**
 * 波形图控件
 */
class WaveformView @JvmOverloads constructor(
    mContext: Context,
    mAttrs: AttributeSet? = null,
    mDefStyleAttr: Int = 0
) : View(mContext, mAttrs, mDefStyleAttr) {

    /**
     * The stroke settings here are overridden in onDraw, which switches to FILL and sets the
     * colour for each bar.
     */
    private val mPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.colorAccent)
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }
    }

    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private val mWaveData = mutableListOf<Float>()

    /**
     * Samples are shifted down by BASE_DATA_VALUE, so a sample equal to MAX_DATA_VALUE (an offset
     * of 45) adds mHeight/2 on top of rectDefaultHeight.
     */
    private val BASE_DATA_VALUE = 45
    private val MAX_DATA_VALUE = 90
    private var maxDataPoints = 35
    private var rectRadius = 2f           // 矩形圆角
    private var rectWidthRatio = 0.35f         // 矩形宽度占比间隔,0.5代表矩形占两点之间的一半宽度
    private var activeColor = Color.RED    //激活状态的颜色
    private var inactiveColor = Color.WHITE  //未激活状态的颜色
    private var rectDefaultHeight = 3f

    init {
        // 获取 XML 定义的属性
        val typedArray =
            mContext.obtainStyledAttributes(mAttrs, R.styleable.WaveformView)
        maxDataPoints =
            typedArray.getInt(R.styleable.WaveformView_maxPoints, 35)
        rectRadius = typedArray.getDimension(
            R.styleable.WaveformView_rectRadius, DisplayUtil.dp2px(mContext, 2).toFloat()
        )
        rectWidthRatio =
            typedArray.getFloat(R.styleable.WaveformView_rectWidthRatio, 0.35f)
        activeColor = typedArray.getColor(
            R.styleable.WaveformView_activeColor, mContext.getColor(R.color.colorAccent)
        )
        inactiveColor = typedArray.getColor(
            R.styleable.WaveformView_inactiveColor, mContext.getColor(R.color.color_999999)
        )
        rectDefaultHeight = typedArray.getDimension(
            R.styleable.WaveformView_rectDefaultHeight,
            DisplayUtil.dp2px(mContext, 3).toFloat()
        )
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This is the drawable area inside the padding; onDraw adds paddingLeft and paddingTop
        // back when it places the bars.
        mWidth = w - paddingLeft - paddingRight
        mHeight = h - paddingTop - paddingBottom
    }

    fun updateWaveData(data: Float?) {
        if (data == null) return
        synchronized(mWaveData) {
            // 不足 maxDataPoints 个点时补 0
            while (mWaveData.size < maxDataPoints) {
                mWaveData.add(0f)
            }
            // Example: 60 becomes 15, while 45, 30 or any value at or below the baseline becomes
            // 0.
            val adjustedData = if (data - BASE_DATA_VALUE > 0) (data - BASE_DATA_VALUE) else 0f
            mWaveData.add(adjustedData)
            // 保持最多 maxDataPoints 个点
            while (mWaveData.size > maxDataPoints) {
                mWaveData.removeAt(0)
            }
        }
        // postInvalidate allows this method to be called from a non-UI thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mWaveData.isEmpty()) return
        // Example: a 350 px content width with 35 points gives 10 px per slot, and a ratio of 0.35
        // makes each bar 3.5 px wide.
        val pointWidth = mWidth.toFloat() / maxDataPoints
        val rectWidth = pointWidth * rectWidthRatio

        mPaint.style = Paint.Style.FILL
        // The loop runs over a snapshot list, not the list that updateWaveData changes.
        val pointsCopy = mWaveData.toList()

        for (i in pointsCopy.indices) {
            val x = i * pointWidth
            val value = pointsCopy[i]
            // Example: a value of 15 with mHeight 90 gives 15/45*90/2 = 15, plus
            // rectDefaultHeight, above and below the centre line.
            val halfHeight = rectDefaultHeight + (value / (MAX_DATA_VALUE - BASE_DATA_VALUE) * mHeight / 2)

            // 绘制矩形
            val left = x + paddingLeft
            val top = mHeight / 2 - halfHeight + paddingTop
            val right = x + rectWidth + paddingLeft
            val bottom = mHeight / 2 + halfHeight + paddingTop

            mPaint.color = if (value > 0) activeColor else inactiveColor
            canvas.drawRoundRect(left, top, right, bottom, rectRadius, rectRadius, mPaint)
        }
    }
}
