/*
 * Shows a plain title-and-message notification for a generic push payload. handle parses the JSON
 * data into OpenAppNotification, OpenAppNotificationBuilder applies icon, title, text, high
 * priority and the default notification sound, and the result is posted under a random id. Tapping
 * it opens HomeActivity with no extras.
 */
package com.cynolia.dkrotracking.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import java.util.UUID;

public class GenericNotification {

    public GenericNotification() {
    }

    /**
     * Unlike the other handlers there is no action switch: every payload passed here produces a
     * notification.
     */
    public void handle(Context context, String data) {
        OpenAppNotification notificationData =
                JsonHelper.gsonNewInstance().fromJson(data, OpenAppNotification.class);

        Notification notification = OpenAppNotificationBuilder.build(context, notificationData);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // A random id per call, so successive generic notifications stack rather than replace one
        // another.
        notificationManager.notify((int) Math.abs(UUID.randomUUID().getLeastSignificantBits()), notification);
    }

    /**
     * The fields have setters as well as getters, but handle only reads them after parsing.
     */
    static class OpenAppNotification {
        private String title;
        private String message;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    private static class OpenAppNotificationBuilder {
        private final NotificationCompat.Builder builder;

        static Notification build(Context context, OpenAppNotification notificationData) {

            return new GenericNotification.OpenAppNotificationBuilder(new NotificationCompat.Builder(context, "general"), notificationData).build();
        }

        public OpenAppNotificationBuilder(NotificationCompat.Builder builder, OpenAppNotification notificationData) {
            this.builder = builder;

            addData(notificationData);
            addIntent(notificationData);
        }

        private void addData(OpenAppNotification notificationData) {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            this.builder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(notificationData.getTitle())
                    .setContentText(notificationData.getMessage())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(alarmSound);
        }

        private void addIntent(OpenAppNotification notificationData) {
            Intent intent = new Intent(this.builder.mContext, HomeActivity.class); //TODO check where we should redirect user

            // The request code is a constant, so all generic notifications share one
            // PendingIntent; FLAG_UPDATE_CURRENT keeps that single intent, and since no extras are
            // added every tap opens HomeActivity the same way.
            PendingIntent pIntent = PendingIntent.getActivity(this.builder.mContext,
                    451235, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            this.builder.setContentIntent(pIntent);
        }

        public Notification build() {
            return this.builder.build();
        }
    }
}
