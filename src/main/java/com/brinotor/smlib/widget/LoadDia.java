package com.brinotor.smlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading spinner over the game list.
 */
public class LoadDia extends Dialog {

    public LoadDia(Context context) {
        super(context);
        FrameLayout frame = new FrameLayout(context);
        ProgressBar bar = new ProgressBar(context);
        frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(frame);
        setCancelable(true);
    }
}
