package com.velteno.colorpicker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** Colour picker: a saturation/value plate, a hue bar and an optional alpha bar. */
public class ColorPickerDialog {
    public final AlertDialog dialog;
    private final boolean supportsAlpha;
    private final OnColorPickerListener listener;
    private final View viewHue;
    private final ColorPlateView viewPlate;
    private final ImageView viewHueCursor;
    private final ImageView viewAlphaCursor;
    private final View viewNewColor;
    private final View viewAlphaOverlay;
    private final ImageView viewPlateCursor;
    private final ImageView viewAlphaBottom;
    private final ViewGroup viewContainer;
    private final float[] currentColorHsv = new float[3];
    private int alpha;

    @SuppressLint("ClickableViewAccessibility")
    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, OnColorPickerListener listener) {
        this.supportsAlpha = supportsAlpha;
        this.listener = listener;
        if (!supportsAlpha) {
            color = color | 0xff000000;
        }
        Color.colorToHSV(color, currentColorHsv);
        alpha = Color.alpha(color);

        final View view = LayoutInflater.from(context).inflate(R.layout.color_picker_dialog, null);
        viewHue = view.findViewById(R.id.img_hue);
        viewPlate = view.findViewById(R.id.color_plate);
        viewHueCursor = view.findViewById(R.id.hue_cursor);
        View viewOldColor = view.findViewById(R.id.view_old_color);
        viewNewColor = view.findViewById(R.id.view_new_color);
        viewPlateCursor = view.findViewById(R.id.plate_cursor);
        viewContainer = view.findViewById(R.id.container);
        viewAlphaOverlay = view.findViewById(R.id.view_overlay);
        viewAlphaCursor = view.findViewById(R.id.alpha_Cursor);
        viewAlphaBottom = view.findViewById(R.id.img_alpha_bottom);

        int alphaVisibility = supportsAlpha ? View.VISIBLE : View.GONE;
        viewAlphaOverlay.setVisibility(alphaVisibility);
        viewAlphaCursor.setVisibility(alphaVisibility);
        viewAlphaBottom.setVisibility(alphaVisibility);

        viewPlate.setHue(getHue());
        viewOldColor.setBackgroundColor(color);
        viewNewColor.setBackgroundColor(color);

        viewHue.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_UP) {
                float y = event.getY();
                if (y < 0.f) y = 0.f;
                if (y > viewHue.getMeasuredHeight()) y = viewHue.getMeasuredHeight() - 0.001f;
                float hue = 360.f - 360.f / viewHue.getMeasuredHeight() * y;
                if (hue == 360.f) hue = 0.f;
                currentColorHsv[0] = hue;
                viewPlate.setHue(getHue());
                moveHueCursor();
                colorChanged();
                updateAlphaView();
                return true;
            }
            return false;
        });

        if (supportsAlpha) {
            viewAlphaBottom.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    float y = event.getY();
                    if (y < 0.f) y = 0.f;
                    if (y > viewAlphaBottom.getMeasuredHeight()) y = viewAlphaBottom.getMeasuredHeight() - 0.001f;
                    alpha = Math.round(255.f - 255.f / viewAlphaBottom.getMeasuredHeight() * y);
                    moveAlphaCursor();
                    colorChanged();
                    return true;
                }
                return false;
            });
        }

        viewPlate.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_UP) {
                float x = event.getX();
                float y = event.getY();
                if (x < 0.f) x = 0.f;
                if (x > viewPlate.getMeasuredWidth()) x = viewPlate.getMeasuredWidth();
                if (y < 0.f) y = 0.f;
                if (y > viewPlate.getMeasuredHeight()) y = viewPlate.getMeasuredHeight();
                currentColorHsv[1] = 1.f / viewPlate.getMeasuredWidth() * x;
                currentColorHsv[2] = 1.f - (1.f / viewPlate.getMeasuredHeight() * y);
                movePlateCursor();
                colorChanged();
                return true;
            }
            return false;
        });

        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title)
                .setPositiveButton(R.string.dialog_positive, (d, which) -> {
                    if (ColorPickerDialog.this.listener != null) {
                        ColorPickerDialog.this.listener.onColorConfirm(ColorPickerDialog.this, getColor());
                    }
                })
                .setNegativeButton(R.string.dialog_negative, (d, which) -> {
                    if (ColorPickerDialog.this.listener != null) {
                        ColorPickerDialog.this.listener.onColorCancel(ColorPickerDialog.this);
                    }
                })
                .setOnCancelListener(d -> {
                    if (ColorPickerDialog.this.listener != null) {
                        ColorPickerDialog.this.listener.onColorCancel(ColorPickerDialog.this);
                    }
                })
                .create();
        dialog.setView(view, 0, 0, 0, 0);

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                moveHueCursor();
                if (ColorPickerDialog.this.supportsAlpha) moveAlphaCursor();
                movePlateCursor();
                if (ColorPickerDialog.this.supportsAlpha) updateAlphaView();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void colorChanged() {
        int color = getColor();
        viewNewColor.setBackgroundColor(color);
        if (listener != null) {
            listener.onColorChange(this, color);
        }
    }

    private void moveHueCursor() {
        float y = viewHue.getMeasuredHeight() - (getHue() * viewHue.getMeasuredHeight() / 360.f);
        if (y == viewHue.getMeasuredHeight()) y = 0.f;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHueCursor.getLayoutParams();
        layoutParams.leftMargin = (int) (viewHue.getLeft() - Math.floor(viewHueCursor.getMeasuredWidth() / 2f) - viewContainer.getPaddingLeft());
        layoutParams.topMargin = (int) (viewHue.getTop() + y - Math.floor(viewHueCursor.getMeasuredHeight() / 2f) - viewContainer.getPaddingTop());
        viewHueCursor.setLayoutParams(layoutParams);
    }

    private void movePlateCursor() {
        float x = currentColorHsv[1] * viewPlate.getMeasuredWidth();
        float y = (1.f - currentColorHsv[2]) * viewPlate.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPlateCursor.getLayoutParams();
        layoutParams.leftMargin = (int) (viewPlate.getLeft() + x - Math.floor(viewPlateCursor.getMeasuredWidth() / 2f) - viewContainer.getPaddingLeft());
        layoutParams.topMargin = (int) (viewPlate.getTop() + y - Math.floor(viewPlateCursor.getMeasuredHeight() / 2f) - viewContainer.getPaddingTop());
        viewPlateCursor.setLayoutParams(layoutParams);
    }

    private void moveAlphaCursor() {
        final int measuredHeight = viewAlphaBottom.getMeasuredHeight();
        float y = measuredHeight - ((alpha * measuredHeight) / 255.f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAlphaCursor.getLayoutParams();
        layoutParams.leftMargin = (int) (viewAlphaBottom.getLeft() - Math.floor(viewAlphaCursor.getMeasuredWidth() / 2f) - viewContainer.getPaddingLeft());
        layoutParams.topMargin = (int) ((viewAlphaBottom.getTop() + y) - Math.floor(viewAlphaCursor.getMeasuredHeight() / 2f) - viewContainer.getPaddingTop());
        viewAlphaCursor.setLayoutParams(layoutParams);
    }

    private void updateAlphaView() {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.HSVToColor(currentColorHsv), 0x0});
        viewAlphaOverlay.setBackground(gd);
    }

    private int getColor() {
        final int argb = Color.HSVToColor(currentColorHsv);
        return alpha << 24 | (argb & 0x00ffffff);
    }

    private float getHue() {
        return currentColorHsv[0];
    }

    public void show() {
        dialog.show();
    }
}
