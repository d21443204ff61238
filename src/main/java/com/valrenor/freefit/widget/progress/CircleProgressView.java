package com.valrenor.freefit.widget.progress;

import android.animation.ValueAnimator;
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
 * A ring that fills from 0 to end_progress (100) over progressDuration ms while held (the
 * hold-to-end button); the listener hears the start, every step and the end.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int endProgress;
    private final int duration;
    private float progress;
    private ValueAnimator animator;
    private CircleProgressUpdateListener listener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        endProgress = a.getInt(R.styleable.CircleProgressView_end_progress, 100);
        duration = a.getInt(R.styleable.CircleProgressView_progressDuration, 2000);
        paint.setColor(a.getColor(R.styleable.CircleProgressView_end_color, Color.RED));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressViewUpdateListener(CircleProgressUpdateListener listener) {
        this.listener = listener;
    }

    public void startProgressAnimation() {
        stopProgressAnimation();
        animator = ValueAnimator.ofFloat(0f, endProgress);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            setProgress((float) animation.getAnimatedValue());
            if (listener != null) {
                listener.onCircleProgressUpdate(this, progress);
                if (progress >= endProgress) {
                    listener.onCircleProgressFinished(this);
                }
            }
        });
        if (listener != null) {
            listener.onCircleProgressStart(this);
        }
        animator.start();
    }

    public void stopProgressAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, -90, 360f * progress / endProgress, false, paint);
    }

    public interface CircleProgressUpdateListener {
        void onCircleProgressStart(View view);

        void onCircleProgressUpdate(View view, float progress);

        void onCircleProgressFinished(View view);
    }
}
