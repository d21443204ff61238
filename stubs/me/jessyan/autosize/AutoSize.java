// Stands for AndroidAutoSize (me.jessyan:autosize, JitPack only, not served): keeps the settings the app makes; it scales no screen density.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init(context);
    }
}
