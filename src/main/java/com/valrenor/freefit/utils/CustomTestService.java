package com.valrenor.freefit.utils;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class CustomTestService extends Service {

    private static final String TAG = "CustomTestService";

    public static final int NOTIFICATION_ID = 1234;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // The inner service enters the foreground with the same NOTIFICATION_ID.
        startService(new Intent(this, CustomTestInnerService.class));
        startForeground(NOTIFICATION_ID, new Notification());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static class CustomTestInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(NOTIFICATION_ID, new Notification());
            // Removes the notification and stops itself straight away, so the inner service ends
            // as soon as it starts.
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
