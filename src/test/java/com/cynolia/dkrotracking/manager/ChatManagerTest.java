/*
 * Checks the chat socket of a signed-in user against the test server, driving the app through
 * UserSteps. One test follows the socket's events from sign-in, through the synced messages of a
 * room, to logout. The other compares the server's connected sessions before, during and after
 * Home to show that closing Home leaves none behind.
 */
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
import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** The chat socket of a signed-in user and the messages it stores. */
@RunWith(AppTestRunner.class)
public class ChatManagerTest {

    @Test
    public void theSocketSignsInStoresTheSyncedMessagesAndDisconnectsAtLogout() {
        // Watching starts before Home opens, so the CONNECTED event raised during sign-in is
        // caught.
        ChatSocket socket = ChatSocket.watch();
        HomeActivity home = openHomeOnline("ana", "ana123").get();
        assertTrue(socket.events.contains(ChatManager.SocketEvent.CONNECTED));

        member(teamList(home, 2), "Carla Mendes", "Bom dia! Pode deixar, já estou a caminho.");
        // Room 3 must hold exactly these two texts in this order: first the synced one, then the
        // text just passed to member.
        assertEquals(Arrays.asList("Bom dia, Ana! A vistoria do Bom Preço é às 9h.", "Bom dia! Pode deixar, já estou a caminho."),
                ChatManager.getInstance().getChatRoom(3).getMessages().stream().map(MessageUI::getText).collect(Collectors.toList()));

        // Clearing the session is the logout; the disconnect arrives later, so idleUntil waits for
        // it instead of asserting at once.
        SessionHelper.clearSession();
        idleUntil(() -> socket.events.contains(ChatManager.SocketEvent.DISCONNECTED));
    }

    @SuppressWarnings("unchecked")
    private static Set<UUID> serverSessions() {
        // The runner is loaded from the system class loader because that instance started the
        // server; the sandbox's own copy of AppTestRunner is a separate class.
        try {
            return (Set<UUID>) ClassLoader.getSystemClassLoader().loadClass(AppTestRunner.class.getName())
                    .getMethod("socketSessions").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void closingHomeLeavesNoSocketConnected() throws InterruptedException {
        // Sessions left from earlier tests are taken as the baseline, so only this Home's sockets
        // are judged.
        Set<UUID> before = serverSessions();
        ActivityController<HomeActivity> home = openHomeOnline("ana", "ana123");
        Set<UUID> homes = serverSessions();
        homes.removeAll(before);

        home.pause().stop().destroy();
        idleUntil(() -> Collections.disjoint(homes, serverSessions()));
        // After this Home's sessions are gone, the wait gives any reconnect time to show up as a
        // new session, which the final check would catch.
        Thread.sleep(1000);
        Set<UUID> after = serverSessions();
        after.removeAll(before);
        assertEquals(Collections.emptySet(), after);
    }
}
