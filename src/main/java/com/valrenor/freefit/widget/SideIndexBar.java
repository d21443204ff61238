package com.valrenor.freefit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z (and #) index down the side of a list; touching a letter reports it. maxOffset is how
 * far the touched letter bulges out (0 keeps the bar straight).
 */
public class SideIndexBar extends View {
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxOffset;
    private int touchedIndex = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        invalidate();
    }

    public int getMaxOffset() {
        return maxOffset;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * INDEX_ITEMS.length);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                if (onSelectIndexItemListener != null) {
                    onSelectIndexItemListener.onSelectIndexComplete();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / INDEX_ITEMS.length;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#FF3A7BFF") : Color.GRAY);
            float x = getWidth() / 2f - (i == touchedIndex ? maxOffset : 0);
            canvas.drawText(INDEX_ITEMS[i], x, itemHeight * (i + 0.75f), paint);
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);

        /** The finger left the bar. */
        void onSelectIndexComplete();
    }
}
