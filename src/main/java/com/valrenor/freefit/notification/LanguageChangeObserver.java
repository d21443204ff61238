/*
 * Turns system locale-change broadcasts into calls on one listener. The constructor only builds
 * the receiver; events arrive after register and stop after unregister, both on the same stored
 * context.
 */
package com.valrenor.freefit.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.valrenor.freefit.App;

public class LanguageChangeObserver {
    private final Context context;
    private final LanguageChangeListener listener;
    private final BroadcastReceiver receiver;

    public LanguageChangeObserver(Context context, LanguageChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter already limits delivery to this action, but it is checked again
                // before the listener runs.
                if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                    System.out.println("chong--------------languageUpdate---" + App.getInstance().getResources().getConfiguration().getLocales().get(0).getLanguage());
                    if (listener != null) {
                        listener.onLanguageChanged();
                    }
                }
            }
        };

    }
    public void register() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        // The flags overload of registerReceiver exists only from API 26, so older releases use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= 26) {
            this.context.registerReceiver(this.receiver, intentFilter,2);
        } else {
            this.context.registerReceiver(this.receiver, intentFilter);
        }
    }


    public void unregister() {
        // Android throws if this receiver is not registered, so call it once per successful
        // register.
        this.context.unregisterReceiver(this.receiver);
    }


    public interface LanguageChangeListener {
        void onLanguageChanged();
    }
}
