package com.nornevel.watchlive.utils.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.presentation.features.MainActivity;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.utils.helpers.Notifications;

/**
 * Receives the "pushy.me" broadcast and posts it as a system notification on the channel of its
 * type. Tapping it opens MainActivity with the payload under NOTIFICATION_EXTRA.
 */
public class PushReceiver extends BroadcastReceiver {

  public static final String NOTIFICATION_EXTRA = "NOTIFICATION_EXTRA";

  @Override
  public void onReceive(Context context, Intent intent) {
    // No extras and no "field_source_type" are handled alike: nothing is posted.
    Bundle data = intent.getExtras();
    // The type decides the channel and the target screen; a payload without it is dropped.
    if (data == null || data.getString("field_source_type") == null) {
      return;
    }
    // A signed-out device, or a brand switched off in the notification settings, gets nothing.
    AppPreferences session = ((WatchLiveApp) context.getApplicationContext()).getAppComponent().appPreferences();
    if (!session.isPushEnabled()
        || !session.isNotificationSettingEnabled(session.getUser().getUid(), data.getString("field_id_brand"))) {
      return;
    }
    Notification notification = Notification.fromBundle(data);
    // The same nid always gives the same id, so a repeated push replaces its earlier notification
    // rather than stacking. For example, nid 503 gives "503".hashCode() = 52472.
    int notificationId = String.valueOf(notification.getNid()).hashCode();
    // With CLEAR_TOP and SINGLE_TOP, a running MainActivity is brought forward and receives the
    // payload in onNewIntent rather than as a second copy.
    Intent open = new Intent(context, MainActivity.class)
        .putExtra(NOTIFICATION_EXTRA, data)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The id is also the request code, so each nid keeps its own PendingIntent.
    // FLAG_UPDATE_CURRENT swaps in the newest payload for a repeated nid, and FLAG_IMMUTABLE is
    // required from Android 12.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, open,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    Notifications.showNotification(context, channelOf(notification), notificationId,
        pendingIntent, notification.getTitle(), notification.getContent());
  }

  /**
   * Any type not listed here, including new ones, is posted on the breaking news channel.
   */
  private static String channelOf(Notification notification) {
    switch (notification.getNotificationType()) {
      case PLAY:
        return Notifications.CHANNEL_ID_PLAY;
      case REWARD:
        return Notifications.CHANNEL_ID_REWARD;
      case LEARN:
        return Notifications.CHANNEL_ID_LEARN;
      case USER_VALIDATION:
        return Notifications.CHANNEL_ID_USER_VALIDATION;
      default:
        return Notifications.CHANNEL_ID_BREAKING_NEWS;
    }
  }
}
