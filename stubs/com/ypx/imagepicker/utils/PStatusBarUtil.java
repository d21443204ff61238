// Stand-in for ypx ImagePicker (JitPack only, not served): its status bar helper.
package com.ypx.imagepicker.utils;

import android.app.Activity;
import android.view.View;

public class PStatusBarUtil {
    public static void setStatusBar(Activity activity, int statusBarColor, boolean isFullScreen, boolean isDarkStatusBarIcon) {
        activity.getWindow().setStatusBarColor(statusBarColor);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isDarkStatusBarIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
