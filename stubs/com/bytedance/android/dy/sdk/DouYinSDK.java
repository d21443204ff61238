// Stand-in for the DouYin short-series SDK: it is never initialised here, so the layouts it makes
// have no view.
package com.bytedance.android.dy.sdk;

import android.app.Activity;

import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;

public class DouYinSDK {
    private static final DouYinSDK instance = new DouYinSDK();

    public static DouYinSDK getInstance() {
        return instance;
    }

    public ISeriesHomeLayout createSeriesHomeLayout(Activity activity, SeriesHomeLayoutConfig config) {
        return new ISeriesHomeLayout() {
        };
    }
}
