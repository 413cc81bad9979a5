package com.cynolia.dkrotracking.service;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.manager.ChatManager;
import com.cynolia.dkrotracking.view.activity.ChatActivity;
import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The chat message push, its notification and the conversation its tap opens (J46, J4's chat route). */
@RunWith(AppTestRunner.class)
public class FCMMessageServiceTest {

    @Test
    public void aChatPushNotifiesAndItsTapOpensTheConversation() {
        signIn("ana", "ana123");
        Map<String, String> data = new HashMap<>();
        data.put("group", "chat");
        data.put("action", "newMessage");
        data.put("payload", "{\"userId\":2,\"userDisplayName\":\"Bruno Lima\",\"message\":\"Chego em 10 minutos.\"}");

        Robolectric.setupService(FCMMessageService.class).onMessageReceived(new RemoteMessage.Builder("ana").setData(data).build());

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Bruno Lima", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Chego em 10 minutos.", shown.extras.getString(Notification.EXTRA_TEXT));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        Intent opened;
        do {
            opened = shadowOf(home).getNextStartedActivity();
        } while (opened.getComponent() == null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        assertEquals("Bruno Lima", chat.getSupportActionBar().getTitle());
        idleFor(() -> ChatManager.getInstance().getChatRoom(2));
    }
}
