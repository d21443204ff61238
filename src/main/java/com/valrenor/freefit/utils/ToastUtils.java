/*
 * Shows short toasts through one shared Toast whose text is replaced on each call. It uses the
 * context passed to init, or else the App instance.
 */
package com.valrenor.freefit.utils;

import android.content.Context;
import android.widget.Toast;

import com.valrenor.freefit.App;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtils {
    private static Toast mToast;
    private static Context context;

    public static void init(final Context context) {
        // Only the application context is kept, so a static field does not hold on to an activity.
        ToastUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }

        return App.getInstance();
    }

    public static void showToast(String text) {
        // The toast is created once with ToastCompat. Later calls change its text and show it
        // again, so a new message replaces the old one.
        if (mToast == null) {
            mToast = ToastCompat.makeText(getContext(), text, Toast.LENGTH_SHORT);
            mToast.setText(text);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }
}
