package com.valrenor.freefit.widget.wave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valrenor.freefit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A core circle with rings that spread out and fade while a measurement runs (start/stop).
 */
public class DiffuseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> rings = new ArrayList<>();
    private int color;
    private int coreColor;
    private float coreRadius;
    private boolean isDiffuse;

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView);
        color = a.getColor(R.styleable.DiffuseView_diffuse_color, Color.parseColor("#803A7BFF"));
        coreColor = a.getColor(R.styleable.DiffuseView_diffuse_coreColor, Color.parseColor("#FF3A7BFF"));
        coreRadius = a.getInt(R.styleable.DiffuseView_diffuse_coreRadius, 50) * getResources().getDisplayMetrics().density;
        a.recycle();
    }

    /** colorRes: a colour resource id. */
    public void setColor(int colorRes) {
        color = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** colorRes: a colour resource id. */
    public void setCoreColor(int colorRes) {
        coreColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void start() {
        isDiffuse = true;
        invalidate();
    }

    public void stop() {
        isDiffuse = false;
        rings.clear();
        invalidate();
    }

    public boolean isDiffuse() {
        return isDiffuse;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        if (isDiffuse) {
            if (rings.isEmpty() || rings.get(rings.size() - 1) > coreRadius + (maxRadius - coreRadius) / 3) {
                rings.add(coreRadius);
            }
            paint.setColor(color);
            for (int i = rings.size() - 1; i >= 0; i--) {
                float r = rings.get(i);
                int alpha = (int) (Color.alpha(color) * (1 - (r - coreRadius) / Math.max(1f, maxRadius - coreRadius)));
                paint.setAlpha(Math.max(0, alpha));
                canvas.drawCircle(cx, cy, r, paint);
                if (r + 2 > maxRadius) {
                    rings.remove(i);
                } else {
                    rings.set(i, r + 2);
                }
            }
            postInvalidateOnAnimation();
        }
        paint.setColor(coreColor);
        canvas.drawCircle(cx, cy, coreRadius, paint);
    }
}
