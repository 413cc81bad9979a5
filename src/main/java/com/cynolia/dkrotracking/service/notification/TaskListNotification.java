/*
 * Reacts to task created, deleted or updated pushes. handle parses the payload into
 * TaskListNotificationData and starts UpdateTaskListIntentService for the task's start date. It
 * then builds a Portuguese status message from the action. A notification is posted only when the
 * current time lies between the task's start and due dates; otherwise the service start is the
 * only effect. TaskListUpdateNotificationBuilder sets the text, sound and priority, and a tap
 * opens HomeActivity.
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
import com.cynolia.dkrotracking.service.UpdateTaskListIntentService;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import java.util.Date;
import java.util.UUID;

public class TaskListNotification {

    interface Action {
        String TASK_CREATED = "taskCreated";
        String TASK_DELETED = "taskDeleted";
        String TASK_UPDATED = "taskUpdated";
    }

    public void handle(Context context, @NonNull String notificationAction, String data) {
        // All three actions share one path; any other action string is ignored entirely.
        switch (notificationAction) {
            case Action.TASK_DELETED:
            case Action.TASK_UPDATED:
            case Action.TASK_CREATED:

                TaskListNotificationData notificationData = JsonHelper.gsonNewInstance()
                        .fromJson(data, TaskListNotificationData.class);

                // The service is started before the time check, so it runs even for tasks outside
                // their start-to-due window.
                context.startService(UpdateTaskListIntentService.getIntent(context, notificationData.getTaskStartDate()));

                // This must run after parsing because the message embeds taskDescription; for
                // example, action "taskDeleted" with description "Reunião" gives "O compromisso
                // Reunião foi excluído".
                notificationData.setNotificationMessage(notificationAction);

                // Both bounds are strict and each reads the clock separately: with start 09:00 and
                // due 10:00, a push at 09:30 shows a notification, while one at 10:30 only starts
                // the service.
                if (new Date().before(notificationData.getTaskDueDate()) &&
                        new Date().after(notificationData.getTaskStartDate())) {
                    Notification notification = TaskListUpdateNotificationBuilder.build(context, notificationData);

                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

                    notificationManager.notify((int) Math.abs(UUID.randomUUID().getLeastSignificantBits()), notification);
                }

                break;
        }
    }

    /**
     * notificationMessage is derived from the action by setNotificationMessage rather than used as
     * payload content.
     */
    static class TaskListNotificationData {
        private long userId;

        private String userDisplayName;

        private long taskId;

        private String taskTitle;

        private Date taskStartDate;

        private Date taskDueDate;

        private String taskDescription;

        private String notificationMessage;

        public long getUserId() {
            return userId;
        }

        public String getUserDisplayName() {
            return userDisplayName;
        }

        public long getTaskId() {
            return taskId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public Date getTaskStartDate() {
            return taskStartDate;
        }

        public Date getTaskDueDate() {
            return taskDueDate;
        }

        public String getTaskDescription() {
            return taskDescription;
        }

        public String getNotificationMessage() {
            return notificationMessage;
        }

        /**
         * An action outside the three leaves notificationMessage unchanged, so it stays null
         * unless it was set before.
         */
        public void setNotificationMessage(String notificationAction) {
            switch (notificationAction) {
                case Action.TASK_CREATED:
                    this.notificationMessage = "O compromisso " + this.getTaskDescription() + " foi criado";
                    break;
                case Action.TASK_DELETED:
                    this.notificationMessage = "O compromisso " + this.getTaskDescription() + " foi excluído";
                    break;
                case Action.TASK_UPDATED:
                    this.notificationMessage = "O compromisso " + this.getTaskDescription() + " foi atualizado";
            }
        }
    }

    private static class TaskListUpdateNotificationBuilder {
        private final NotificationCompat.Builder builder;

        static Notification build(Context context, TaskListNotificationData notificationData) {

            return new TaskListUpdateNotificationBuilder(new NotificationCompat.Builder(context, "general"), notificationData).build();
        }

        public TaskListUpdateNotificationBuilder(NotificationCompat.Builder builder, TaskListNotificationData notificationData) {
            this.builder = builder;

            addData(notificationData);
            addIntent(notificationData);
        }

        private void addData(TaskListNotificationData notificationData) {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // No content title is set; the status message from setNotificationMessage is the only
            // text shown.
            this.builder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(notificationData.getNotificationMessage())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(alarmSound);
        }

        private void addIntent(TaskListNotificationData notificationData) {
            Intent intent = new Intent(this.builder.mContext, HomeActivity.class); //TODO check where we should redirect user

            PendingIntent pIntent = PendingIntent.getActivity(this.builder.mContext,
                    49742, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            this.builder.setContentIntent(pIntent);
        }

        public Notification build() {
            return this.builder.build();
        }
    }
}
