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
     * Compares two versions part by part, each dot-separated part by the number its leading digits
     * make; a missing or non-numeric part counts as 0. Negative when a is older than b, positive
     * when it is newer, 0 when they are the same.
     */
    public static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? leadingNumber(pa[i]) : 0;
            long y = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (x != y) return Long.compare(x, y);
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        String trimmed = part.trim();
        int end = 0;
        while (end < trimmed.length() && Character.isDigit(trimmed.charAt(end))) end++;
        try {
            return Long.parseLong(trimmed.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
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
