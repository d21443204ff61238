/*
 * Writes non-null text to android.util.Log under tag "ble-Log" at debug, error, info or warning
 * level. Nothing is written while the shared enabled flag is false.
 */
package ble.log;

import android.util.Log;

public final class BleLog {

    public static final String TAG = "ble-Log";

    //统一开关，所有日志输出
    public static boolean enabled = true;

    public static void debug(String text) {
        if (enabled && text != null) {
            Log.d(TAG, text);
        }
    }

    public static void error(String text) {
        if (enabled && text != null) {
            Log.e(TAG, text);
        }
    }

    public static void info(String text) {
        if (enabled && text != null) {
            Log.i(TAG, text);
        }
    }

    public static void warn(String text) {
        if (enabled && text != null) {
            Log.w(TAG, text);
        }
    }

}
