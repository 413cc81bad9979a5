/*
 * Robolectric tests for one-to-one chat between team members, driven through the UserSteps
 * helpers. The first test has one user write, then signs the other in, opens the chat from Home's
 * team list, replies, signs out and checks the first user's unread badge. The second points the
 * chat socket at an unreachable address and checks that a blank message is dropped and a real one
 * is refused but kept in the field. The socket URL is a JVM system property, so it is restored in
 * a finally block.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.bubbles;
import static com.cynolia.dkrotracking.UserSteps.member;
import static com.cynolia.dkrotracking.UserSteps.openChat;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.openHomeOnline;
import static com.cynolia.dkrotracking.UserSteps.send;
import static com.cynolia.dkrotracking.UserSteps.signOut;
import static com.cynolia.dkrotracking.UserSteps.teamList;
import static com.cynolia.dkrotracking.UserSteps.text;
import static com.cynolia.dkrotracking.UserSteps.writes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Chatting with a team member: the conversation, sending, read marks. */
@RunWith(AppTestRunner.class)
public class ChatActivityTest {

    @Test
    public void twoMembersChatAndEachSeesTheOthersMessages() {
        // Bruno's message is sent before Ana signs in, so her team list and chat already hold it.
        writes("bruno", "bruno123", "Ana Souza", "Ana, pode me ligar?");

        ActivityController<HomeActivity> ana = openHomeOnline("ana", "ana123");
        RecyclerView team = teamList(ana.get(), 2);
        // The team-list row is matched by the member's name and by the last message it should
        // show.
        ActivityController<ChatActivity> toBruno = openChat(ana.get(), member(team, "Bruno Lima", "Ana, pode me ligar?"));
        ChatActivity chat = toBruno.get();
        assertEquals(Collections.singletonList("Ana, pode me ligar?"), bubbles(chat, "Ana, pode me ligar?"));
        View received = ((RecyclerView) chat.findViewById(R.id.messages)).getChildAt(0);
        // A received bubble is labelled with the sender's name followed by a time.
        assertTrue(text(received, R.id.messageUserTime).startsWith("Bruno Lima, "));
        send(chat, "Ligo em 5 minutos.");
        assertEquals(Arrays.asList("Ana, pode me ligar?", "Ligo em 5 minutos."), bubbles(chat, "Ligo em 5 minutos."));
        // After a send, the message field is cleared.
        assertEquals("", text(chat.findViewById(android.R.id.content), R.id.messageField));
        // Back on Ana's team list, Bruno's row now shows her reply as its last message, with no
        // unread badge.
        View read = member(team, "Bruno Lima", "Ligo em 5 minutos.");
        assertEquals(View.GONE, read.findViewById(R.id.unreadCountLayout).getVisibility());
        // Both screens are closed and the session ends, so Bruno can sign in next on the same app.
        signOut(toBruno, ana);

        HomeActivity brunoAgain = openHomeOnline("bruno", "bruno123").get();
        View reply = member(teamList(brunoAgain, 2), "Ana Souza", "Ligo em 5 minutos.");
        // Bruno has one unread message: Ana's single reply.
        assertEquals("1", text(reply, R.id.unreadCount));
    }

    /** Out of reach of the chat server a message is refused and kept; an empty one is not sent. */
    @Test
    public void offlineAMessageIsRefusedAndKeptAndAnEmptyOneIsNotSent() {
        String server = System.getProperty("dkro.socket.url");
        // Port 1 on the loopback address is used as an unreachable chat server, so any send fails
        // to connect.
        System.setProperty("dkro.socket.url", "http://127.0.0.1:1");
        try {
            ActivityController<HomeActivity> home = openHome("ana", "ana123");
            ActivityController<ChatActivity> chat = openChat(home.get(), member(teamList(home.get(), 2), "Carla Mendes", ""));

            // A message of only a space is not sent, so no toast appears.
            send(chat.get(), " ");
            assertNull(ShadowToast.getLatestToast());
            send(chat.get(), "Estou sem sinal.");
            assertEquals("Não foi possível enviar a mensagem", ShadowToast.getTextOfLatestToast());
            // The refused text stays in the field, so the user can retry without retyping.
            assertEquals("Estou sem sinal.", text(chat.get().findViewById(android.R.id.content), R.id.messageField));
            signOut(chat, home);
        } finally {
            System.setProperty("dkro.socket.url", server);
        }
    }
}
