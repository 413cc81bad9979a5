/*
 * Feeds the data pushes that Firebase hands to FCMMessageService straight into onMessageReceived,
 * then reads the Robolectric shadows to see the services and notifications that result. A task
 * push always asks UpdateTaskListIntentService to refresh the task's start day, but it notifies
 * only when the task is already in progress. Announcements notify with their own title and open
 * Home. Chat pushes notify per sender, and a tap goes through Home to that sender's conversation.
 */
package com.cynolia.dkrotracking.service;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.nextScreen;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.manager.ChatManager;
import com.cynolia.dkrotracking.view.activity.ChatActivity;
import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes as Firebase hands them to the app: task changes, announcements and chat messages
 * with the conversation their tap opens.
 */
@RunWith(AppTestRunner.class)
public class FCMMessageServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each push gets a newly created service instance; the payload map is serialized with
     * JsonHelper into the "payload" data field next to "group".
     */
    private FCMMessageService receive(String group, String action, Map<String, Object> payload) {
        FCMMessageService service = Robolectric.buildService(FCMMessageService.class).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder("dkro@fcm.googleapis.com")
                .addData("group", group).addData("payload", JsonHelper.getJson(payload));
        // Announcements are sent without an action, so the "action" key is left out entirely
        // rather than sent empty.
        if (action != null) {
            message.addData("action", action);
        }
        service.onMessageReceived(message.build());
        return service;
    }

    /**
     * All notifications posted so far, read from the shadow NotificationManager.
     */
    private List<Notification> shown() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * The class of the activity that the notification's tap PendingIntent would start.
     */
    private static String opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /**
     * A negative count of hours gives a time in the past.
     */
    private static Date hoursFromNow(int hours) {
        return new Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(hours));
    }

    @Test
    public void aTaskChangeRefreshesItsDayAndOnlyATaskInProgressIsNotified() {
        signIn("bruno", "bruno123");
        Date tomorrow = hoursFromNow(24);

        FCMMessageService later = receive("taskList", "taskCreated", Map.of("taskId", 9001, "taskDescription", "Inventário",
                "taskStartDate", tomorrow, "taskDueDate", hoursFromNow(26)));
        // The refresh is read from the shadow of the service that handled the push.
        Intent refresh = shadowOf(later).getNextStartedService();
        assertEquals(UpdateTaskListIntentService.class.getName(), refresh.getComponent().getClassName());
        // Both times are cut to whole seconds before comparison, so only the second must match the
        // task's start date.
        assertEquals(tomorrow.getTime() / 1000, ((Date) refresh.getSerializableExtra("date")).getTime() / 1000);
        // A task starting tomorrow refreshes its day but shows no notification.
        assertEquals(0, shown().size());

        // Started an hour ago and due in an hour, so the task is in progress.
        Date started = hoursFromNow(-1);
        FCMMessageService now = receive("taskList", "taskUpdated", Map.of("taskId", 9002, "taskDescription", "Reunião",
                "taskStartDate", started, "taskDueDate", hoursFromNow(1)));
        // The refresh day is the start date here too.
        assertEquals(started.getTime() / 1000, ((Date) shadowOf(now).getNextStartedService().getSerializableExtra("date")).getTime() / 1000);
        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("O compromisso Reunião foi atualizado", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Task notifications use the "general" channel and open Home.
        assertEquals("general", notification.getChannelId());
        assertEquals(HomeActivity.class.getName(), opens(notification));
    }

    @Test
    public void anAnnouncementIsShownWithItsTitleAndOpensHome() {
        signIn("bruno", "bruno123");

        receive("notification", null, Map.of("title", "Aviso", "message", "Inventário geral na sexta"));
        receive("notification", null, Map.of("title", "Lembrete", "message", "Atualize o aplicativo"));

        assertEquals(2, shown().size());
        // The two announcements are told apart by title, since both stay shown.
        Notification last = shown().stream()
                .filter(shown -> "Lembrete".equals(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString()))
                .findFirst().get();
        assertEquals("Atualize o aplicativo", last.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(HomeActivity.class.getName(), opens(last));
        // Announcements start no service, which is read on the application's shadow.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aChatPushNotifiesAndItsTapOpensTheConversation() {
        signIn("ana", "ana123");

        receive("chat", "newMessage", Map.of("userId", 2, "userDisplayName", "Bruno Lima", "message", "Chego em 10 minutos."));
        // A second sender's push must not replace where the first notification leads.
        receive("chat", "newMessage", Map.of("userId", 3, "userDisplayName", "Carla Mendes", "message", "Ok."));

        // The older notification still opens its own sender's conversation.
        Notification notification = shown().stream()
                .filter(shown -> "Bruno Lima".equals(shown.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("Bruno Lima", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Chego em 10 minutos.", notification.extras.getString(Notification.EXTRA_TEXT));
        // Home is started with the intent saved in Bruno's notification, and the screen that Home
        // starts next is built as the chat.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextScreen(home)).setup().get();
        assertEquals("Bruno Lima", chat.getSupportActionBar().getTitle());
        // Bruno's user id 2 is the chat room that is loaded for the opened conversation.
        idleFor(() -> ChatManager.getInstance().getChatRoom(2));
    }
}
