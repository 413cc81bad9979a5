/*
 * Turns a "newMessage" push payload into a chat notification. handle parses the JSON data into
 * NewMessageNotification, asks ChatManager's shared instance to connect to the sender's chat, then
 * has NewMessageNotificationBuilder assemble the notification and posts it under a random id. The
 * builder sets text, sound and priority, then attaches a PendingIntent that opens HomeActivity
 * with a chat route and the sender's id and name.
 */
package com.cynolia.dkrotracking.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.manager.ChatManager;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import java.util.UUID;

public class ChatNotification {

    interface Action {
        String NEW_MESSAGE = "newMessage";
    }

    /**
     * Any action other than "newMessage" falls through the switch and does nothing: no parsing, no
     * chat connection and no notification.
     */
    public void handle(Context context, @NonNull String notificationAction, String data) {
        switch (notificationAction) {
            case Action.NEW_MESSAGE:
                NewMessageNotification notificationData = JsonHelper.gsonNewInstance().fromJson(data, NewMessageNotification.class);

                ChatManager chatManager = ChatManager.getInstance();

                // The chat connection is requested before the notification is built, so it starts
                // even if building or posting fails afterwards.
                chatManager.connectToChat(notificationData.getUserId());

                Notification notification = NewMessageNotificationBuilder.build(context, notificationData);

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

                // A fresh random id on each call means each message gets its own entry instead of
                // replacing the previous one from the same sender.
                notificationManager.notify((int) Math.abs(UUID.randomUUID().getLeastSignificantBits()), notification);

                break;
        }
    }

    /**
     * Shape of the JSON payload; it has only getters, so its fields are filled solely by the
     * parser.
     */
    private static class NewMessageNotification {
        private long userId;

        private String userDisplayName;

        private String message;

        public long getUserId() {
            return userId;
        }

        public String getUserDisplayName() {
            return userDisplayName;
        }

        public String getMessage() {
            return message;
        }
    }

    private static class NewMessageNotificationBuilder {
        private final NotificationCompat.Builder builder;

        static Notification build(Context context, NewMessageNotification notificationData) {

            // "general" is the notification channel id the notification is built for.
            return new NewMessageNotificationBuilder(new NotificationCompat.Builder(context, "general"), notificationData).build();
        }

        /**
         * addIntent reads the builder's context, so the builder passed in must have been created
         * with one; both steps run before build() is called.
         */
        public NewMessageNotificationBuilder(NotificationCompat.Builder builder, NewMessageNotification notificationData) {
            this.builder = builder;

            addData(notificationData);
            addIntent(notificationData);
        }

        private void addData(NewMessageNotification notificationData) {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            this.builder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(notificationData.getUserDisplayName())
                    .setContentText(notificationData.getMessage())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(alarmSound);
        }

        private void addIntent(NewMessageNotification notificationData) {
            Intent intent = new Intent(this.builder.mContext, HomeActivity.class); //TODO check where we should redirect user

            // The activity receives three extras: the value "chat" under the key held in
            // R.string.PUSH_ROUTE, plus the sender's userId and displayName.
            intent.putExtra(this.builder.mContext.getString(R.string.PUSH_ROUTE), "chat");

            intent.putExtra("userId", notificationData.getUserId());
            intent.putExtra("displayName", notificationData.getUserDisplayName());

            // One request code per sender, so FLAG_UPDATE_CURRENT updates only that sender's extras.
            PendingIntent pIntent = PendingIntent.getActivity(this.builder.mContext,
                    (int) notificationData.getUserId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            this.builder.setContentIntent(pIntent);
        }

        public Notification build() {
            return this.builder.build();
        }
    }
}
