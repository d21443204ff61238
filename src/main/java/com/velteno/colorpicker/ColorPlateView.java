package com.velteno.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** Saturation (left to right) and value (top to bottom) plate for one hue. */
public class ColorPlateView extends View {
    private Paint paint;
    private Shader valueShader;
    private final float[] color = {1.f, 1.f, 1.f};

    public ColorPlateView(Context context) {
        super(context);
    }

    public ColorPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPlateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            paint = new Paint();
            valueShader = new LinearGradient(0.f, 0.f, 0.f, getMeasuredHeight(), 0xffffffff, 0xff000000, Shader.TileMode.CLAMP);
        }
        int rgb = Color.HSVToColor(color);
        Shader saturationShader = new LinearGradient(0.f, 0.f, getMeasuredWidth(), 0.f, 0xffffffff, rgb, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(valueShader, saturationShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0.f, 0.f, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    void setHue(float hue) {
        color[0] = hue;
        invalidate();
    }
}
