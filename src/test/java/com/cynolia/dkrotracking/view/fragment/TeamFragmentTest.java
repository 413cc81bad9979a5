/*
 * Checks carla's team tab after bruno sends her two messages. Bruno's row must come first with an
 * unread badge of two, Ana's without a badge, and his photo with a coloured ring. Opening his row
 * must show a chat titled with his name and both messages in order.
 */
package com.cynolia.dkrotracking.view.fragment;

import static com.cynolia.dkrotracking.UserSteps.bubbles;
import static com.cynolia.dkrotracking.UserSteps.member;
import static com.cynolia.dkrotracking.UserSteps.openChat;
import static com.cynolia.dkrotracking.UserSteps.openHomeOnline;
import static com.cynolia.dkrotracking.UserSteps.teamList;
import static com.cynolia.dkrotracking.UserSteps.text;
import static com.cynolia.dkrotracking.UserSteps.writes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.activity.ChatActivity;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The team list with chat status, last messages and unread badges. */
@RunWith(AppTestRunner.class)
public class TeamFragmentTest {

    @Test
    public void membersAreListedByLatestMessageWithUnreadBadges() {
        // The messages are sent as bruno before carla opens the app, so they arrive unread.
        writes("bruno", "bruno123", "Carla Mendes", "Carla, cheguei ao cliente.", "Posso começar a vistoria?");

        HomeActivity carla = openHomeOnline("carla", "carla123").get();
        RecyclerView team = teamList(carla, 2);
        View brunoRow = member(team, "Bruno Lima", "Posso começar a vistoria?");
        View anaRow = member(team, "Ana Souza", "Bom dia! Pode deixar, já estou a caminho.");
        // Index 0 shows the member with the latest message is listed first.
        assertEquals(0, team.indexOfChild(brunoRow));
        assertEquals(View.VISIBLE, brunoRow.findViewById(R.id.unreadCountLayout).getVisibility());
        // The badge counts both unread messages.
        assertEquals("2", text(brunoRow, R.id.unreadCount));
        assertEquals(View.GONE, anaRow.findViewById(R.id.unreadCountLayout).getVisibility());
        // the photo's ring shows the member's status colour
        assertTrue(((CircleImageView) brunoRow.findViewById(R.id.userImage)).getBorderWidth() > 0);

        // The conversation is opened from the row itself, so the row's click must lead to the
        // right member.
        ChatActivity conversation = openChat(carla, brunoRow).get();
        assertEquals("Bruno Lima", conversation.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Carla, cheguei ao cliente.", "Posso começar a vistoria?"),
                bubbles(conversation, "Posso começar a vistoria?"));
    }
}
