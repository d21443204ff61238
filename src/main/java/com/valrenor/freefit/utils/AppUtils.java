package com.valrenor.freefit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;

/**
 * App facts and the gate in front of every device action.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * False, with a toast, while the watch reports a work state (App.state, set from its 0xAE
     * frames, e.g. charging); a device action must wait until it is idle again.
     */
    public static boolean checked(Context context) {
        if (App.state != 0) {
            ToastUtils.showToast(context.getString(R.string.charging_toast));
            return false;
        }
        return true;
    }
}
