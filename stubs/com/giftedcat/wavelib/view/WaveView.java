// Stand-in for giftedcat wavelib (JitPack only, not served): the measuring screens' wave view.
package com.giftedcat.wavelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
