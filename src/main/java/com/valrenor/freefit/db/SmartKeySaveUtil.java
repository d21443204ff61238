/*
 * Stores per-name permission flags in Hawk under keys prefixed "permssion_", through a lazily
 * created singleton. A flag counts as granted while its stored time string is non-empty.
 */
package com.valrenor.freefit.db;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

public class SmartKeySaveUtil {

    private static SmartKeySaveUtil smartKeySaveUtil;

    public static SmartKeySaveUtil getInstance() {
        if (smartKeySaveUtil == null) {
            smartKeySaveUtil = new SmartKeySaveUtil();
        }
        return smartKeySaveUtil;
    }

    public void savePermission(String name, String time) {
        Hawk.put("permssion_" + name, time);
    }

    public void deletePermission(String name) {
        Hawk.put("permssion_" + name, "");
    }

    /**
     * A missing key and the empty string written by deletePermission both return false.
     */
    public boolean getPermission(String name) {
        String timeString = Hawk.get("permssion_" + name, "");
        if (TextUtils.isEmpty(timeString)) {
            return false;
        }
        return true;
    }
}
