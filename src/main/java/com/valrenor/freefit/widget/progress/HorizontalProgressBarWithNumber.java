package com.valrenor.freefit.widget.progress;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The draggable percentage bar of the motion settings (a seek bar from 0 to 100).
 */
public class HorizontalProgressBarWithNumber extends AppCompatSeekBar {

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }
}
