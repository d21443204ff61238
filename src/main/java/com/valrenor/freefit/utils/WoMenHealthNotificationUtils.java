/*
 * Posts one app notification with the given text that opens MainActivity when tapped, and removes
 * it later. startNotification stores the NotificationManager in a field and cancelNotification
 * reuses it, so cancelling before any start does nothing. Both use the same notification ID, so a
 * second start replaces the first notification instead of adding another.
 */
package com.valrenor.freefit.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;

public class WoMenHealthNotificationUtils {
    private static WoMenHealthNotificationUtils instance;
    NotificationManager notificationManager;

    public static WoMenHealthNotificationUtils getInstance() {
        if (instance == null) {
            instance = new WoMenHealthNotificationUtils();
        }
        return instance;
    }

    public void startNotification(Context context,String content) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // On Android O and later, a high-importance channel with a fixed ID is registered on every
        // call. On older versions the helper returns null for the channel ID.
        String notificationChannelId = createNotificationChannel(
                "my_channel_ID", "my_channel_NAME", NotificationManager.IMPORTANCE_HIGH, context);
        Notification notification = new NotificationCompat.Builder(context, notificationChannelId)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.app_logo)
                .setAutoCancel(false)
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .build();
        // Plain assignment replaces every flag the builder set instead of adding to them, so the
        // notification is marked ongoing despite setOngoing(false).
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(9527, notification);
    }

    public void cancelNotification() {
        if (notificationManager != null) notificationManager.cancel(9527);
    }

    private String createNotificationChannel(String channelID,
                                             String channelNAME,
                                             int level,
                                             Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
            manager.createNotificationChannel(channel);
            return channelID;
        } else {
            return null;
        }
    }
}
