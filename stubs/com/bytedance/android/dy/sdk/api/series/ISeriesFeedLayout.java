// Stand-in for the DouYin SDK's series feed layout; only the members the app calls.
package com.bytedance.android.dy.sdk.api.series;

import android.view.View;

public interface ISeriesFeedLayout {
    View getView();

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

    /** Whether the layout used the back press itself. */
    default boolean onBackPressed() {
        return false;
    }
}
