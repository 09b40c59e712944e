/*
 * Broadcast receiver that posts one reminder notification whenever it receives any intent, since
 * onReceive does not check the action. On API 26 and above it first registers a notification
 * channel configured through ChannelHelper, then builds the notification with the compat
 * NotificationBuilder on channel my_channel_02, attaches a tap intent that opens
 * MainMasterTabsActivity over its parent stack, and posts it.
 */
package com.ixlevia.components.utils;

import compat.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.MainMasterTabsActivity;

import app.util.ChannelHelper;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; registering a channel whose id already exists keeps its
        // earlier light and vibration settings, so edits here take effect only where the channel
        // has not been created yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = ChannelHelper.createChannel();
            ChannelHelper.setDescription(notificationChannel);
            ChannelHelper.enableLights(notificationChannel);
            ChannelHelper.setLightColor(notificationChannel);
            ChannelHelper.enableVibration(notificationChannel);
            // Alternating off and on durations in milliseconds: wait 100, vibrate 200, wait 300,
            // and so on.
            long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            notificationChannel.setVibrationPattern(pattern);
            ChannelHelper.setShowBadge(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Small icon drawable resources differ by platform version
        NotificationBuilder notificationBuilder = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            notificationBuilder = new NotificationBuilder(context, "my_channel_02");
            Notification notify = notificationBuilder.notification;
            notify.icon = R.drawable.ic_notification;
            notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength("Leg Workout");
            notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength("Time to start workout");
        } else {
            notificationBuilder = new NotificationBuilder(context, "my_channel_02");
            Notification notify = notificationBuilder.notification;
            notify.icon = R.drawable.notification_small_icon;
            notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength("Leg Workout");
            notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength("Time to start workout");
        }

        notificationBuilder.configure();
        // Assigned after configure, replacing the whole defaults field with sound only.
        notificationBuilder.notification.defaults = Notification.DEFAULT_SOUND;
        Intent resultIntent = new Intent(context, MainMasterTabsActivity.class);
        android.app.TaskStackBuilder stackBuilder = android.app.TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainMasterTabsActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // From API 31 a PendingIntent must state its mutability or creation throws, so
        // FLAG_MUTABLE is passed there; older versions use FLAG_UPDATE_CURRENT to refresh the
        // existing intent's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_MUTABLE);
        } else {
            notificationBuilder.contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification notification = notificationBuilder.build();
        // Set on the built notification so a tap dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // A fixed id means each new broadcast replaces the posted notification instead of adding
        // another.
        notificationManager.notify(2355, notification);
    }

}
