package com.cynolia.dkrotracking.model;

import com.cynolia.dkrotracking.manager.ChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The logged user's team as the server returns it: the members and their manager.
 */
public class Team {

    private List<Person> team;
    private Person manager;

    public List<Person> getTeam() {
        return team;
    }

    public Person getManager() {
        return manager;
    }

    /**
     * A sorted copy of the members: the most recent chat message first, members without messages
     * last. The team list itself keeps its order.
     */
    public List<Person> getTeamSortedByMessage() {
        ChatManager chatManager = ChatManager.getInstance();
        // team must not be null, since the ArrayList copy constructor throws on null.
        List<Person> sorted = new ArrayList<>(team);
        // Collections.sort is stable, so members with equal dates keep their team order. This
        // includes all members without messages.
        Collections.sort(sorted, (first, second) -> {
            Date firstDate = chatManager.getLastRoomMessageDate(first.getUserId());
            Date secondDate = chatManager.getLastRoomMessageDate(second.getUserId());
            if (firstDate == null && secondDate == null) return 0;
            if (firstDate == null) return 1;
            if (secondDate == null) return -1;
            // The arguments are reversed so the newest date comes first.
            return secondDate.compareTo(firstDate);
        });
        return sorted;
    }
}
