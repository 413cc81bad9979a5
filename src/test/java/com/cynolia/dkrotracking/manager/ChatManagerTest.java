package com.cynolia.dkrotracking.manager;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.member;
import static com.cynolia.dkrotracking.UserSteps.openHomeOnline;
import static com.cynolia.dkrotracking.UserSteps.teamList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.UserSteps.ChatSocket;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.chat.MessageUI;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The chat socket of a signed-in user and the messages it stores. */
@RunWith(AppTestRunner.class)
public class ChatManagerTest {

    @Test
    public void theSocketSignsInStoresTheSyncedMessagesAndDisconnectsAtLogout() {
        // The watcher is set up before the home screen opens, so it records the connect that
        // happens during sign-in.
        ChatSocket socket = ChatSocket.watch();
        HomeActivity home = openHomeOnline("ana", "ana123").get();
        assertTrue(socket.events.contains(ChatManager.SocketEvent.CONNECTED));

        // After sending this message, room 3 holds the synced message first and then the one just
        // sent.
        member(teamList(home, 2), "Carla Mendes", "Bom dia! Pode deixar, já estou a caminho.");
        assertEquals(Arrays.asList("Bom dia, Ana! A vistoria do Bom Preço é às 9h.", "Bom dia! Pode deixar, já estou a caminho."),
                ChatManager.getInstance().getChatRoom(3).getMessages().stream().map(MessageUI::getText).collect(Collectors.toList()));

        // Clearing the session must close the socket; the disconnect can come after this call
        // returns, so the test waits for it.
        SessionHelper.clearSession();
        idleUntil(() -> socket.events.contains(ChatManager.SocketEvent.DISCONNECTED));
    }
}
