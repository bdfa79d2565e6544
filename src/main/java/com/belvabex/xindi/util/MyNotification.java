/*
 * Shows one ongoing notification under a fixed id and updates it in place. The constructor creates
 * the channel, and showCustomizeNotification builds the custom view and posts it. The change
 * methods then edit that same Notification's views or intent and post it again. They need
 * showCustomizeNotification called first, since notification stays null until then;
 * removeNotification cancels it by id.
 */
package com.belvabex.xindi.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.belvabex.xindi.R;

/**
 * A progress notification with a custom layout; the layout holds notification_title,
 * notification_text and the ProgressBar notification_progress.
 */
public class MyNotification {

    private static final String CHANNEL_ID = "download";

    public Notification notification;
    private final Context context;
    private final NotificationManager manager;
    private final int id;
    private PendingIntent contentIntent;

    public MyNotification(Context context, PendingIntent contentIntent, int id) {
        this.context = context;
        this.contentIntent = contentIntent;
        this.id = id;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 on, a notification posted to a channel that does not exist is not shown, so
        // the channel is created before any post.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showCustomizeNotification(int iconRes, String title, int layoutRes) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
        views.setTextViewText(R.id.notification_title, title);
        // The bar's maximum is 100, so changeProgressStatus takes percentages: 42 fills it to
        // 42/100 and shows "42%".
        views.setProgressBar(R.id.notification_progress, 100, 0, false);
        notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setTicker(title)
                .setContent(views)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
        // Posting again under the same id replaces the shown notification rather than adding a
        // second one.
        manager.notify(id, notification);
    }

    public void changeProgressStatus(int progress) {
        notification.contentView.setProgressBar(R.id.notification_progress, 100, progress, false);
        notification.contentView.setTextViewText(R.id.notification_text, progress + "%");
        manager.notify(id, notification);
    }

    public void changeNotificationText(String text) {
        notification.contentView.setTextViewText(R.id.notification_text, text);
        manager.notify(id, notification);
    }

    public void changeContentIntent(PendingIntent intent) {
        // Kept in the field as well, so a later showCustomizeNotification builds with the new
        // intent.
        contentIntent = intent;
        notification.contentIntent = intent;
        manager.notify(id, notification);
    }

    public void removeNotification() {
        manager.cancel(id);
    }
}
