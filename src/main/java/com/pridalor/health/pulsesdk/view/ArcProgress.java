package com.pridalor.health.pulsesdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Title: Arc progress bar
 * Description: A form of progress bar shaped like an arc
 */
public class ArcProgress extends ProgressBar {

    public Paint arcPaint; // Boundary painter

    public Paint tickPaint; // tick painter

    public RectF arcRect;  // arc area

    public int strokeWidth;  // Arc thickness

    public int unProgressColor;  // The color of the incompletely filled area of the arc

    public int progressColor;// The color of the progress-filled area of the arc

    public float radius;  // radius

    public int paintColor; // painter color

    public int tickStep;  // The interval of scale, the larger tickStep, the sparser the scale

    public int tickWidth; // scale width

    public final int defaultStrokeWidth = dpToPx(8); // radian default width

    public final int defaultTickWidth = dpToPx(2);



    public Bitmap cacheBitmap;
    public Canvas cacheCanvas;
    public OnCenterDraw centerDraw;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    // Represents the display mode, that is, how the progress is displayed. When DisplayMode is 0, the progress bar is displayed in a filled
    // form
// Otherwise the progress bar is displayed in scale mode
    public int displayMode = 0;

    public final int defaultRadius = dpToPx(100);

    public boolean drawBackground;

    /**
     * The angle of the gap left open in the arc, the default is 0
     */
    public int gapAngle = 0;
    /**
     * The angle at which the arc start drawing, the default is 270 degree, with a variation of 0 degrees to 360 degrees.
     */
    public int startAngle;

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void initialize() {

        // initial value
        strokeWidth = defaultStrokeWidth;
        unProgressColor = 0xffe7e8ea;
        progressColor = 0xff00c1bc;
        tickWidth = defaultTickWidth;
        tickStep = 4;
        radius = defaultRadius;
        paintColor = 0xffe7e8ea;

        tickStep = Math.min(4, 8); // tickStep minimum value is 2
        tickStep = Math.max(tickStep, 2);
        drawBackground = false;
        startAngle = 270;
        gapAngle = 0;

        // initialization brush
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(paintColor);

        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);// Set line thickness
        arcPaint.setStyle(Paint.Style.STROKE);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(tickWidth);
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getUnProgressColor() {
        return unProgressColor;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
            cacheCanvas = null;
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        float progressFraction = getProgress() * 1.0f / getMax();

        float left = strokeWidth / 2 + arcRect.right / 2;  // The x value of the center of the circle
        float top = strokeWidth / 2 + arcRect.right / 2;  // The y value of the center of the circle

        if (centerDraw != null) {
            if (cacheCanvas == null) {
                cacheBitmap = Bitmap.createBitmap((int) radius * 2, (int) radius * 2, Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas(cacheBitmap);
            }
            cacheCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // Call the interface for centered drawing, you can draw numbers, words, or text
            centerDraw.draw(cacheCanvas, arcRect, left, top, strokeWidth, getProgress());
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        // After deducting the gapAngle, the actual angle needs to be drawn
        int sweepAngle = 360 - gapAngle;
        // Arc's starting angle
        int startToDraw = startAngle + (gapAngle / 2);
        // The number of ticks drawn according to gapAngle and progress
        int progressToDraw;
        // Number of scales after deducting gap Angle
        int tickNumber = sweepAngle / tickStep;
        // Progress rendering angle
        progressToDraw = (int) (tickNumber * progressFraction);

        if (displayMode == 0) { // When this attribute value is 0, the progress bar is displayed in fill form
            // Current rendering Angle
            final float sweepProgressAngle = sweepAngle * progressFraction;

            arcPaint.setColor(unProgressColor);
            canvas.drawArc(arcRect, startToDraw + (sweepProgressAngle), 360 - gapAngle - sweepProgressAngle, false, arcPaint);

            arcPaint.setColor(progressColor);    // Progress rendering
            canvas.drawArc(arcRect, startToDraw, sweepProgressAngle, false, arcPaint);
        } else {
            // Draw a thick background arc when drawBackground is set
            if (drawBackground) {
                canvas.drawArc(arcRect, startToDraw, sweepAngle, false, arcPaint);
            }

            canvas.rotate(startToDraw + 90, left, top);
            for (int i = 0; i < tickNumber; i++) {
                if (i < progressToDraw) {
                    tickPaint.setColor(progressColor);
                } else {
                    tickPaint.setColor(unProgressColor);
                }
                // draw scale
                canvas.drawLine(left, strokeWidth / 2 + strokeWidth, left, strokeWidth - strokeWidth / 2, this.tickPaint);
                // rotate to the next scale
                canvas.rotate(tickStep, left, top);
            }
        }

        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthSpecMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (radius * 2 + (strokeWidth * 2)), MeasureSpec.EXACTLY);
        }

        if (heightSpecMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (radius * 2 + (strokeWidth * 2)), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        final float left = strokeWidth;
        final float top = strokeWidth;
        final float right = left + radius * 2;
        final float bottom = top + radius * 2;

        arcRect = new RectF(left, top, right, bottom);
    }

    public void setOnCenterDraw(OnCenterDraw centerDraw) {
        this.centerDraw = centerDraw;
    }

    public interface OnCenterDraw {
        void draw(Canvas canvas, RectF arcRect, float circleX, float circleY, float strokeWidth, int progress);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setUnProgressColor(int color) {
        unProgressColor = color;
        invalidate();
    }

}
