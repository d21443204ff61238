/*
 * Shows a horizontally scrolling strip of video frames under a fixed crop window with two
 * draggable handles, and turns handle pixels plus scroll offset into a clip start and end in
 * milliseconds. Each frame column spans frameWidth pixels and stands for FRAME_INTERVAL_MS, so
 * pxToTime is the one conversion used by scrolling, dragging and the ruler. Touches on a handle
 * strip are intercepted and move that handle; other touches go to the RecyclerView and scroll the
 * frames. onRangeChanged fires on every scroll step and handle move, and onScrollIdle fires after
 * a snap to a frame boundary.
 */
package com.valrenor.freefit.module.me.watchFace.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrenor.freefit.module.me.watchFace.adapter.FrameTimelineAdapter
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ClipTimelineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Each frame column stands for 1250 ms, so ticks fall at 0, 1.25, 2.5 s and so on, and
         * only every fourth tick (0 s, 5 s, 10 s) lands on a whole second and gets a label.
         */
        const val FRAME_INTERVAL_MS = 1250L   // 每帧 1.25 秒
        /**
         * Floor on clip length: every path that sets clipEndMs forces it to at least clipStartMs
         * plus this value, even when the handles are closer together than that in pixels.
         */
        const val MIN_RANGE_MS = 1000L       // 最小裁剪 1 秒
        /**
         * Width in raw pixels of each white handle, drawn just outside the crop window;
         * onInterceptTouchEvent uses the same strip as the hit area.
         */
        const val HANDLE_WIDTH = 50f
    }

    // 一屏显示 8 帧
    private val frameWidth: Float by lazy {
        (resources.displayMetrics.widthPixels - 2 * paddingPx()) / 8
    }

    // 尺子刻度
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 2f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        textSize = 26f
    }

    // ------------------ 基本参数 ------------------
    private val recyclerView = RecyclerView(context)

    init {
        setWillNotDraw(false)

        // 初始化 RecyclerView
        recyclerView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        // The padding equals paddingPx, which is also leftLimit and the amount subtracted in every
        // pixel-to-time conversion, so content x 0 sits at view x paddingPx; clipToPadding false
        // keeps frames visible inside the padding while scrolling.
        recyclerView.setPadding(paddingPx().toInt(), 0, paddingPx().toInt(), 0)
        recyclerView.clipToPadding = false
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Any scroll, including the small one made by snapScrollToFrame, recomputes the
                // clip from the new offset before reporting it.
                updateClipTimeFromScroll()
                onRangeChanged?.invoke(clipStartMs, clipEndMs)
                invalidate()            // 触发重绘
            }

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Snapping may scroll a few pixels, which runs onScrolled again, so the range
                    // passed to onScrollIdle is the snapped one.
                    snapScrollToFrame()
                    onScrollIdle?.invoke(clipStartMs, clipEndMs)
                }
            }
        })
    }

    /**
     * Only read in onSizeChanged, so setTimes must run before the view is sized to change where
     * the right handle starts.
     */
    private var times = 10000L              // 总时长（ms）

    // 裁剪区间（ms）
    private var clipStartMs = 0L
    private var clipEndMs = 1000L

    // 裁剪框在 View 中的像素位置
    private var fixedStartX = 0f
    private var fixedEndX = 0f
    /**
     * Set in onSizeChanged to eight frame widths; until then it is 0, and so is minRangePx.
     */
    private var framesWidth = 0f

    // 四区域 Paint
    private val dimPaint = Paint().apply { color = 0x66000000 }          // 裁剪区域外的暗区（透明度 40%）
    private val rangePaint = Paint().apply { color = 0x5533B5E5 }        // 裁剪区域（透明度 33%）
    private val handlePaint = Paint().apply { color = 0xFFFFFFFF.toInt() }// 白色矩形（Handle）

    // 播放进度（ms）
    private var playerCurrentMs = 0L                // 当前播放进度（ms）
    private val indicatorPaint = Paint().apply {
        color = 0xFFFF3B30.toInt()        // 红色
    }

    // 触摸状态
    private var drag = Drag.NONE

    private var lastX = 0f

    /**
     * Called on every scroll step and handle move with the current start and end in ms.
     */
    var onRangeChanged: ((startMs: Long, endMs: Long) -> Unit)? = null
    var onScrollIdle: ((startMs: Long, endMs: Long) -> Unit)? = null

    fun setFrames(items: List<FrameTimelineAdapter.FrameItem>) {
        recyclerView.adapter = FrameTimelineAdapter(items, frameWidth.toInt())
    }

    /* ---------------------- 工具方法 ---------------------- */
    private fun paddingPx() = 30 * context.resources.displayMetrics.density
    /**
     * Example: with frameWidth 100 px, 250 px maps to 250 / 100 * 1250 = 3125 ms; the fraction is
     * truncated toward zero.
     */
    private fun pxToTime(px: Float): Long = (px / frameWidth * FRAME_INTERVAL_MS).toLong()

    // 最小区间宽度为帧总宽度的 1/10
    private val minRangePx: Float
        get() = framesWidth / 10
    private val leftLimit get() = paddingPx()
    /**
     * rightLimit uses the view width while frameWidth uses the screen width; clampLeft keeps the
     * left handle at or right of leftLimit and at least minRangePx left of both the right handle
     * and rightLimit.
     */
    private val rightLimit get() = width.toFloat() - paddingPx()


    /* 限制左右 Handle 的位置 */
    private fun clampLeft(x: Float) =
        x.coerceIn(leftLimit, max(leftLimit, min(fixedEndX - minRangePx, rightLimit - minRangePx)))

    /**
     * Keeps the right handle at most rightLimit and at least minRangePx to the right of both the
     * left handle and leftLimit.
     */
    private fun clampRight(x: Float) =
        x.coerceIn(max(fixedStartX + minRangePx, leftLimit + minRangePx), rightLimit)

    /**
     * Converts the fixed handle positions to content coordinates by removing the padding and
     * adding the scroll offset. Example: frameWidth 100, padding 90, offset 250, fixedStartX 90
     * and fixedEndX 490 give 250 and 650 px, that is 3125 and 8125 ms.
     */
    private fun updateClipTimeFromScroll() {
        val offset = recyclerView.computeHorizontalScrollOffset().toFloat()
        val fixedStartAbs = fixedStartX - paddingPx() + offset
        val fixedEndAbs = fixedEndX - paddingPx() + offset

        clipStartMs = pxToTime(fixedStartAbs)
        clipEndMs = (clipStartMs + MIN_RANGE_MS).coerceAtLeast(pxToTime(fixedEndAbs))
    }

    private fun snapScrollToFrame() {
        val offset = recyclerView.computeHorizontalScrollOffset().toFloat()
        // Rounds to the nearest frame boundary: offset 260 with frameWidth 100 gives index 3 and
        // target 300, so the list scrolls 40 px further.
        val index = (offset * 1f / frameWidth).roundToInt()
        val target = index * frameWidth
        recyclerView.scrollBy((target - offset).toInt(), 0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 默认放到 0 起，长度按时间占比计算；
        fixedStartX = paddingPx()  // 对称留出 padding
        // The right handle starts at the pixel length of times past the left handle, capped at
        // rightLimit; 10000 ms is 8 frames, eight frame widths.
        fixedEndX = (fixedStartX + times * frameWidth / FRAME_INTERVAL_MS)
            .coerceAtMost(rightLimit)
        framesWidth = frameWidth * 8f
    }

    /* ---------------------- 对外接口 ---------------------- */
    fun updatePlayPosition(timeMs: Long) {
        playerCurrentMs = timeMs
        invalidate() // 立即重绘指示条
    }

    fun setTimes(times: Long) {
        this.times = times
    }

    /* ---------------------- 绘制 ---------------------- */
    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so the ruler, dimming, crop window, handles and play indicator
        // overlay the frames, in that order.
        super.dispatchDraw(canvas)
        drawTimeRuler(canvas)
        // 1. 暗区（裁剪区域外的半透明黑色）
        canvas.drawRect(0f, 0f, fixedStartX, height.toFloat(), dimPaint)
        canvas.drawRect(fixedEndX, 0f, width.toFloat(), height.toFloat(), dimPaint)

        // 2. 裁剪区域（33% 透明度）
        canvas.drawRect(fixedStartX, 0f, fixedEndX, height.toFloat(), rangePaint)

        //   3. Handle（左右白色矩形）
        canvas.drawRect(fixedStartX - HANDLE_WIDTH, 0f, fixedStartX, height.toFloat(), handlePaint)
        canvas.drawRect(fixedEndX, 0f, fixedEndX + HANDLE_WIDTH, height.toFloat(), handlePaint)
        drawIndicator(canvas, fixedStartX, fixedEndX)

    }

    private fun drawIndicator(canvas: Canvas, fixedStartX: Float, fixedEndX: Float) {
        val rangeMs = clipEndMs - clipStartMs
        // Guards the division below; every update path keeps the range at least MIN_RANGE_MS.
        if (rangeMs <= 0) return

        // 当前播放时间在裁剪区间内的百分比
        val percent = (playerCurrentMs - clipStartMs)
            .toFloat() / rangeMs

        // Example: clip 2000 to 6000 ms with the player at 3000 ms gives 0.25, a quarter of the
        // way across; times outside the clip pin the line to an edge.
        val centerX = fixedStartX + (fixedEndX - fixedStartX) * percent.coerceIn(0f, 1f)

        val lineWidth = 2f
        canvas.drawRect(centerX - lineWidth, 0f, centerX + lineWidth, height.toFloat(), indicatorPaint)
    }

    /**
     * 绘制时间刻度尺
     */
    private fun drawTimeRuler(canvas: Canvas) {
        val scrollX = recyclerView.computeHorizontalScrollOffset().toFloat()

        // Starts at the frame boundary at or left of the scroll position and draws extra ticks
        // past the visible count so the right edge stays covered mid-scroll.
        val startIndex = (scrollX / frameWidth).toInt()
        val visibleCount = (width / frameWidth).toInt() + 2

        for (i in 0..visibleCount) {
            val index = startIndex + i
            val absX = index * frameWidth
            val viewX = absX - scrollX + paddingPx()      // 转成 View 坐标
            val timeMs = index * FRAME_INTERVAL_MS

            // index * 1250 is a multiple of 1000 only when index is a multiple of 4.
            val isMajor = timeMs % 1000 == 0L
            val tickHeight = if (isMajor) 28f else 14f

            canvas.drawLine(viewX, 0f, viewX, tickHeight, tickPaint)

            if (isMajor) {
                val sec = (timeMs / 1000).toString() + "s"
                canvas.drawText(sec, viewX + 4, tickHeight + 24, textPaint)
            }
        }
    }

    /* ---------------------- 触摸拦截 ---------------------- */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        drag = when {
            // Hit areas are the handle strips outside the window; claiming the gesture sends it,
            // this DOWN included, to onTouchEvent, where drag is already set.
            x < fixedStartX && fixedStartX - x < HANDLE_WIDTH -> Drag.LEFT
            x > fixedEndX && x - fixedEndX < HANDLE_WIDTH -> Drag.RIGHT
            else -> Drag.NONE
        }
        return drag != Drag.NONE
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Uses a wider 100 px zone than the hit test; the request travels from this view
                // to its ancestors so an enclosing scroller does not take over a handle drag.
                val nearLeft = abs(ev.x - fixedStartX) < 100f
                val nearRight = abs(ev.x - fixedEndX) < 100f
                if (nearLeft || nearRight) recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                recyclerView.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /* ---------------------- 触摸事件 ---------------------- */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                if (drag != Drag.NONE) {
                    // 拖动 Handle，拦截父容器的滑动
                    recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
                // Without a handle hit, returning false leaves the gesture to other handlers.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                lastX = x

                when (drag) {
                    Drag.LEFT -> {
                        fixedStartX = clampLeft(fixedStartX + dx)

                        // Times here come from handle pixels minus padding only; the scroll offset
                        // is added back when the finger lifts.
                        clipStartMs = pxToTime(fixedStartX - paddingPx())
                        clipEndMs =
                            (clipStartMs + MIN_RANGE_MS)
                                .coerceAtLeast(pxToTime(fixedEndX - paddingPx()))
                        onRangeChanged?.invoke(clipStartMs, clipEndMs)

                        invalidate()
                    }

                    Drag.RIGHT -> {
                        fixedEndX = clampRight(fixedEndX + dx)

                        clipStartMs = pxToTime(fixedStartX - paddingPx())
                        clipEndMs = (clipStartMs + MIN_RANGE_MS)
                            .coerceAtLeast(pxToTime(fixedEndX - paddingPx()))

                        onRangeChanged?.invoke(clipStartMs, clipEndMs)
                        invalidate()
                    }

                    Drag.NONE -> {
                        // Outside a handle, the frames scroll by the finger movement with the sign
                        // flipped so content follows the finger.
                        recyclerView.scrollBy((-dx).roundToInt(), 0)
                        return false
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                drag = Drag.NONE
                recyclerView.parent?.requestDisallowInterceptTouchEvent(false)
                snapScrollToFrame()
                val offset = recyclerView.computeHorizontalScrollOffset().toFloat()
                // The snap runs first so this offset, and the times sent to onScrollIdle, match
                // the snapped position.
                var startScrollMs = pxToTime(fixedStartX + offset - paddingPx())
                val endScrollMs = pxToTime(fixedEndX + offset - paddingPx())
                clipStartMs = startScrollMs
                clipEndMs =
                    (clipStartMs + MIN_RANGE_MS)
                        .coerceAtLeast(endScrollMs)
                onScrollIdle?.invoke(clipStartMs, clipEndMs) // 停止滑动时回调一次
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    /* ---------------------- 枚举 ---------------------- */
    private enum class Drag { NONE, LEFT, RIGHT }
}
