package com.valrenor.freefit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One column (year, month, day, hour or minute) of the custom date picker layout; no screen
 * inflates that layout, so the column has no content of its own.
 */
public class DatePickerView extends View {

    public DatePickerView(Context context) {
        super(context);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
