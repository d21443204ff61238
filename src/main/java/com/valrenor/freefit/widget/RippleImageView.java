package com.valrenor.freefit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The search icon of the device search screen; the screen runs its ripple animation on it.
 */
public class RippleImageView extends AppCompatImageView {

    public RippleImageView(Context context) {
        super(context);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
