/*
 * Posts a status-bar notification with a custom layout that shows the given text and icon, but
 * only while notifications are enabled and the game activity is stopped. Both public methods feed
 * showNotification, one from a string resource and one from raw text.
 */
package com.belleria.war2victory.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.GameActivityBelleria;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;

public final class Notifier
{
  /**
   * A single fixed id, so each new notification replaces the previous one.
   */
  private static final int NOTIFICATION_ID = LayoutIds2.notification_id;
  public static boolean enabled;
  
  static
  {
    // Read once, when the class is first used, from the "setting" preferences with a default of
    // true; GameActivity.activeInstance must already be set by then.
    enabled = GameActivity.activeInstance.getSharedPreferences("setting", 0).getBoolean("7", true);
  }
  
  public static void showResText(int textRes)
  {
    showNotification(DrawableIds.notification_icon, GameActivity.activeInstance.getText(textRes));
  }
  
  // Only notifies while the game activity is stopped
  private static void showNotification(int icon, CharSequence tickerText)
  {
    Context context = GameActivity.activeInstance;
    if ((enabled) && (GameActivity.activeInstance.stopped))
    {
      NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
      Notification notification = new Notification();
      GameActivity activity = GameActivity.activeInstance;
      // Tapping the notification opens GameActivityBelleria through this PendingIntent.
      PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, GameActivityBelleria.class).setFlags(536870912), 134217728);
      PendingIntent.getActivity(activity, 0, new Intent(activity, GameActivityBelleria.class).setFlags(131072), 134217728);
      notification.contentIntent = contentIntent;
      notification.tickerText = tickerText;
      notification.icon = icon;
      // The custom RemoteViews shows the same text and icon as the ticker.
      RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds2.notification_layout);
      views.setTextViewText(ViewIds.notification_text, tickerText);
      views.setImageViewResource(ViewIds.notification_image, icon);
      notification.flags = 16;
      notification.contentView = views;
      notificationManager.notify(NOTIFICATION_ID, notification);
    }
  }
  
  public static void showText(CharSequence text)
  {
    showNotification(DrawableIds.notification_icon, text);
  }
}
