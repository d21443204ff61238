// Stand-in for the DouYin SDK's series home layout; only the members the app calls.
package com.bytedance.android.dy.sdk.api.series;

import android.view.View;

public interface ISeriesHomeLayout {
    default View getView() {
        return null;
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
