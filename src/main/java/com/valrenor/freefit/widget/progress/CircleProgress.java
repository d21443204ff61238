package com.valrenor.freefit.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valrenor.freefit.R;

/**
 * The step ring: the finished share of targetSteps in finishColor over unFinishColor, the current
 * steps in the middle and an optional line (the target) under them.
 */
public class CircleProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int finishColor;
    private final int unFinishColor;
    private int targetSteps;
    private int currentSteps;
    private String bottomString;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        finishColor = a.getColor(R.styleable.CircleProgress_finishColor, Color.parseColor("#FF3A7BFF"));
        unFinishColor = a.getColor(R.styleable.CircleProgress_unFinishColor, Color.LTGRAY);
        textPaint.setColor(a.getColor(R.styleable.CircleProgress_centerTextColor, Color.BLACK));
        targetSteps = a.getInt(R.styleable.CircleProgress_steps, 8000);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(10 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getTargetSteps() {
        return targetSteps;
    }

    public void setTargetSteps(int targetSteps) {
        this.targetSteps = targetSteps;
        invalidate();
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public void setCurrentSteps(int currentSteps) {
        this.currentSteps = currentSteps;
        invalidate();
    }

    public void setBottomString(String bottomString) {
        this.bottomString = bottomString;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        ringPaint.setColor(unFinishColor);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (targetSteps > 0 && currentSteps > 0) {
            ringPaint.setColor(finishColor);
            canvas.drawArc(oval, -90, 360f * Math.min(1f, (float) currentSteps / targetSteps), false, ringPaint);
        }
        textPaint.setTextSize(size / 6);
        canvas.drawText(String.valueOf(currentSteps), size / 2, size / 2, textPaint);
        if (bottomString != null) {
            textPaint.setTextSize(size / 14);
            canvas.drawText(bottomString, size / 2, size * 0.68f, textPaint);
        }
    }
}
