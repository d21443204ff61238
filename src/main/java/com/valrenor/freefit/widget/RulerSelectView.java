package com.valrenor.freefit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A horizontal ruler to pick a value by dragging. The range runs from start to end major marks,
 * each worth scaleFactor; each major mark is split into decimalNumber steps, and a label is drawn
 * every segmentNumber major marks. The selected value sits under the centre line.
 */
public class RulerSelectView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float start = 0f;
    private float end = 100f;
    private int scaleFactor = 1;
    private int segmentNumber = 5;
    private int decimalNumber = 10;
    /** Steps from start to the selected value. */
    private int selectedPosition;
    private float stepWidth;
    private float lastX;
    private float dragRemainder;
    private RulerSelectChangeListener rulerSelectChangeListener;

    public RulerSelectView(Context context) {
        this(context, null);
    }

    public RulerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        stepWidth = 8 * density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        centerPaint.setColor(Color.parseColor("#FF3A7BFF"));
        centerPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRulerRange(float start, float end, int scaleFactor) {
        setRulerRange(start, end, scaleFactor, segmentNumber, decimalNumber);
    }

    public void setRulerRange(float start, float end, int scaleFactor, int segmentNumber, int decimalNumber) {
        this.start = start;
        this.end = end;
        this.scaleFactor = scaleFactor;
        this.segmentNumber = Math.max(1, segmentNumber);
        this.decimalNumber = Math.max(1, decimalNumber);
        selectedPosition = Math.min(selectedPosition, maxPosition());
        invalidate();
    }

    /** Moves the ruler to value (in the same units the listener reports) and tells the listener. */
    public void setSelectedValue(float value) {
        int position = Math.round((value / scaleFactor - start) * decimalNumber);
        selectedPosition = Math.max(0, Math.min(maxPosition(), position));
        invalidate();
        if (rulerSelectChangeListener != null) {
            rulerSelectChangeListener.onRulerChange(this, selectedPosition, getSelectedValue());
        }
    }

    public float getSelectedValue() {
        return (start + (float) selectedPosition / decimalNumber) * scaleFactor;
    }

    public void setRulerSelectChangeListener(RulerSelectChangeListener listener) {
        this.rulerSelectChangeListener = listener;
    }

    private int maxPosition() {
        return Math.round((end - start) * decimalNumber);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragRemainder = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragRemainder += lastX - event.getX();
                lastX = event.getX();
                int steps = (int) (dragRemainder / stepWidth);
                if (steps != 0) {
                    dragRemainder -= steps * stepWidth;
                    int position = Math.max(0, Math.min(maxPosition(), selectedPosition + steps));
                    if (position != selectedPosition) {
                        selectedPosition = position;
                        invalidate();
                        if (rulerSelectChangeListener != null) {
                            rulerSelectChangeListener.onRulerChange(this, selectedPosition, getSelectedValue());
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float height = getHeight();
        int firstVisible = Math.max(0, selectedPosition - (int) (centerX / stepWidth) - 1);
        int lastVisible = Math.min(maxPosition(), selectedPosition + (int) (centerX / stepWidth) + 1);
        for (int i = firstVisible; i <= lastVisible; i++) {
            float x = centerX + (i - selectedPosition) * stepWidth;
            boolean major = i % decimalNumber == 0;
            canvas.drawLine(x, 0, x, major ? height / 2 : height / 4, linePaint);
            if (major && (i / decimalNumber) % segmentNumber == 0) {
                String label = String.format(Locale.ENGLISH, "%d", Math.round((start + (float) i / decimalNumber) * scaleFactor));
                float half = textPaint.measureText(label) / 2;
                // A label cut by the view's edge would read as another number.
                if (x - half >= 0 && x + half <= getWidth()) canvas.drawText(label, x, height * 0.85f, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, centerPaint);
    }

    public interface RulerSelectChangeListener {
        void onRulerChange(RulerSelectView rulerSelectView, int selectedPosition, float selectedValue);
    }
}
