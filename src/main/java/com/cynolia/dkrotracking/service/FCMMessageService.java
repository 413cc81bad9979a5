/*
 * Receives Firebase Cloud Messaging data messages and, only while a session exists, hands each one
 * to a handler chosen by its "group" field. The "action" and "payload" fields are passed along to
 * that handler. Messages that arrive without a session are dropped and unknown groups are ignored.
 * Any exception raised while reading or handling a message is caught and logged to Crashlytics
 * rather than thrown.
 */
package com.cynolia.dkrotracking.service;

import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.service.notification.ChatNotification;
import com.cynolia.dkrotracking.service.notification.GenericNotification;
import com.cynolia.dkrotracking.service.notification.TaskListNotification;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FCMMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (SessionHelper.hasSession()) {
            try {
                Map<String, String> remoteMessageData = remoteMessage.getData();
                String group = remoteMessageData.get("group");
                String action = remoteMessageData.get("action");
                String payload = remoteMessageData.get("payload");

                // A message without a "group" key yields null here. Switching on a null String
                // throws NullPointerException, which the catch below logs.
                switch (group) {
                    case NotificationGroup.CHAT:
                        new ChatNotification().handle(this, action, payload);
                        break;
                    case NotificationGroup.TASK_LIST:
                        new TaskListNotification().handle(this, action, payload);
                        break;
                    case NotificationGroup.NOTIFICATION:
                        // Generic notifications receive only the payload; the action is not
                        // passed.
                        new GenericNotification().handle(this, payload);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log("Error receiving notifications");
            }
        }
    }

    /**
     * Values of the "group" field, used as switch case labels, so they must stay compile-time
     * constant strings.
     */
    interface NotificationGroup {
        String CHAT = "chat";
        String TASK_LIST = "taskList";
        String NOTIFICATION = "notification";
    }
}
