package com.valrenor.freefit.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valrenor.freefit.R;

/**
 * The ongoing notification of a foreground service; tapping it opens the given screen.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "freefit_service";
    private static final NotificationUtils INSTANCE = new NotificationUtils();

    public static NotificationUtils getInstance() {
        return INSTANCE;
    }

    public Notification creatNotification(Context context, Class<?> activity) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, activity),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.mipmap.app_logo)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }
}
