/*
 * Posts high-priority notifications and registers the app's notification channels. initChannels
 * creates one NotificationChannel per channel id on API 26 and above, through createChannel, and
 * registers each with the system NotificationManager. showNotification builds a NotificationCompat
 * notification with sound, vibration, lights and accent color, then posts it under the caller's
 * id. The channel id it is given should be one of the constants here. On API 26 and above, a
 * notification is only shown in a channel that has been registered.
 */
package com.nornevel.watchlive.utils.helpers;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import org.hautehorlogerie.watchlive.R;

public class Notifications {

    /**
     * Channel ids shared between channel registration and showNotification.
     */
    public static final String CHANNEL_ID_BREAKING_NEWS = "CHANNEL_ID_BREAKING_NEWS";
    public static final String CHANNEL_ID_REWARD = "CHANNEL_ID_REWARD";
    public static final String CHANNEL_ID_LEARN = "CHANNEL_ID_LEARN";
    public static final String CHANNEL_ID_PLAY = "CHANNEL_ID_PLAY";
    public static final String CHANNEL_ID_USER_VALIDATION = "CHANNEL_ID_USER_VALIDATION";


    /**
     * Shortcut that always posts on the reward channel.
     */
    public static void showRewardNotification(Context context, int notificationId, PendingIntent
            intent, String title, String message) {
        showNotification(context, CHANNEL_ID_REWARD, notificationId, intent, title, message);
    }

    /**
     * Posting again with the same notificationId replaces the earlier notification; setAutoCancel
     * dismisses it when the user taps it.
     */
    public static void showNotification(Context context, String channelId, int notificationId,
                                         PendingIntent intent, String title, String message) {
        // The default notification sound, applied on the builder for devices older than API 26,
        // where channels do not control sound.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setTicker(title)
                .setSound(soundUri)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setLights(ContextCompat.getColor(context, R.color.colorAccent), 600, 600)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);

        NotificationManager notifManager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        notifManager.notify(notificationId, builder.build());
    }


    /**
     * channelName is a string resource id, resolved to the visible channel title; returns null
     * below API 26, where channels do not exist.
     */
    private static NotificationChannel createChannel(Context context, String channelId, int
            channelName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String notificationChannelTitle = context.getString(channelName);
        // IMPORTANCE_HIGH lets notifications in this channel make sound and appear as heads-up.
        NotificationChannel notificationChannel =
                new NotificationChannel(channelId, notificationChannelTitle, NotificationManager
                        .IMPORTANCE_HIGH);

        // Configure the notification channel.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.colorAccent));
        notificationChannel.enableVibration(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.setShowBadge(true);
        // A null AudioAttributes argument keeps the platform default attributes for the sound.
        notificationChannel.setSound(soundUri, null);
        return notificationChannel;
    }

    /**
     * Should run before any showNotification call on API 26+, typically at app start; calling it
     * again is harmless, since re-creating an existing channel only updates it.
     */
    public static void initChannels(Context context) {
        createNotificationChannels(context);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannels(Context context) {

        // Repeats createChannel's guard, so the channel objects below are never null when
        // registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // Create the channels
        NotificationChannel pushChannel = createChannel(context, CHANNEL_ID_REWARD, R.string.app_name);
        NotificationChannel playChannel = createChannel(context, CHANNEL_ID_PLAY, R.string
                .brand_play_title);
        NotificationChannel rewardChannel = createChannel(context, CHANNEL_ID_REWARD, R.string
                .rewards_rewards);
        NotificationChannel breakingChannel = createChannel(context, CHANNEL_ID_BREAKING_NEWS, R
                .string.brand_follow_title);
        NotificationChannel learnChannel = createChannel(context, CHANNEL_ID_LEARN, R.string
                .brand_learn_title);
        NotificationChannel userValChannel = createChannel(context, CHANNEL_ID_USER_VALIDATION, R
                .string.header_account_validation);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a manager the method ends quietly and no channel is registered.
        if (notificationManager == null) {
            return;
        }

        // Register the channels
        notificationManager.createNotificationChannel(pushChannel);
        notificationManager.createNotificationChannel(playChannel);
        // pushChannel registered just before uses the same CHANNEL_ID_REWARD; re-registering an
        // existing id updates its name, so the reward channel ends up titled with rewards_rewards.
        notificationManager.createNotificationChannel(rewardChannel);
        notificationManager.createNotificationChannel(breakingChannel);
        notificationManager.createNotificationChannel(userValChannel);
        notificationManager.createNotificationChannel(learnChannel);
    }
}
