/*
 * Keeps the app's process in the foreground by running a service that posts a persistent
 * notification which opens MainActivity when tapped. Each start command calls startNotify.
 * startNotify creates a high-importance channel on Android 8.0 and later, builds the notification
 * and hands it to startForeground. Returning START_STICKY lets the system recreate the service
 * after killing it, and the recreated start command posts the notification again. Bound clients
 * receive a KillBinder whose service field points back at this instance.
 */
package com.valrenor.freefit.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.elvishew.xlog.XLog;

/**
 * 要保持当前服务运行，系统可以随意的关闭它
 * 表现方式就是通知栏有一个通知
 */

public class KillNotificationsService extends Service {
    NotificationManager manager;
    String CHANNEL_ID = "Bluetooth_id";

    /**
     * A single binder is created per service instance, and onBind returns that same object to
     * every client that binds.
     */
    private final IBinder mBinder = new KillBinder(this);


    /**
     * Carries the service reference so that a client in the same process can cast the binder it
     * receives and call the service directly.
     */
    public class KillBinder extends Binder {
        public final Service service;

        public KillBinder(Service service) {
            this.service = service;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every startService call, so repeated starts rebuild the notification and re-post
        // it under the same id.
        startNotify();
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }

    public void startNotify() {
        XLog.e("KillNotificationsService...展示连接信息" + "--" + "startNotify");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent nfIntent = new Intent(this, MainActivity.class);

        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 for this
        // intent before making a new one. FLAG_IMMUTABLE supplies the mutability flag that Android
        // 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Creating a channel whose id already exists does not change its importance, so calling
        // this on every start is harmless.
        String channelId = createNotificationChannel("my_channel_ID", "my_channel_NAME", NotificationManager.IMPORTANCE_HIGH);


        Notification notification = new NotificationCompat.Builder(this, channelId).setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.deviceIsUsing))
                .setContentIntent(pendingIntent).setSmallIcon(R.mipmap.app_logo).setAutoCancel(false)
                .setOngoing(false).setPriority(Notification.PRIORITY_HIGH).setWhen(System.currentTimeMillis()).build();
        // FLAG_NO_CLEAR is set after build so that a clear-all does not dismiss the notification,
        // even though setOngoing is false.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // startForeground rejects an id of 0. Reusing one fixed id replaces the earlier
        // notification instead of adding another.
        startForeground(0x4111, notification);
    }


    private String createNotificationChannel(String channelId, String channelName, int importance) {
        // Channels exist only from Android 8.0 (API 26). Below that, null is returned and
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(channelId,
                    channelName, importance);
            NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            service.createNotificationChannel(chan);
            return channelId;
        } else {
            return null;
        }
    }

    @Override
    public void onCreate() {
        XLog.e("KillNotificationsService...展示连接信息" + "--" + "onCreate");
    }
}
