/*
 * An in-memory, non-persisted pairing of one user id with a list of MessageUI items.
 */
package com.cynolia.dkrotracking.model.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for the messages exchanges with a given user
 */

public class ChatRoomUI {
    private long userId;
    private List<MessageUI> messages;

    public ChatRoomUI(long userId) {
        this.userId = userId;
        this.messages = new ArrayList<>();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<MessageUI> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageUI> messages) {
        this.messages = messages;
    }

    /**
     * Treats the list's end as the latest message: with three items it returns index 2; an empty
     * list gives null, so callers must check. If setMessages was given null, size() throws.
     */
    public MessageUI getLastMessage() {
        if (messages.size() > 0) {
            return messages.get(messages.size() - 1);
        } else
            return null;
    }
}
