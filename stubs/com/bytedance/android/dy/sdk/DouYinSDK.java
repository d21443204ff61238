// Stand-in for the DouYin short-series SDK: it is never initialised here, so its home layout has
// no view and its feed layout is an empty view with no series in it.
package com.bytedance.android.dy.sdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.android.dy.sdk.api.series.ISeriesFeedLayout;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig;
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

    public ISeriesFeedLayout createSeriesFeedLayout(Activity activity, SeriesFeedLayoutConfig config) {
        View view = new View(activity);
        return () -> view;
    }
}
