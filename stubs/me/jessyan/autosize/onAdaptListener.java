// Stands for AndroidAutoSize (me.jessyan:autosize, JitPack only, not served): keeps the settings the app makes; it scales no screen density.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
