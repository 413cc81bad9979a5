package com.cynolia.dkrotracking.model.socket.receive;

import java.util.List;

/**
 * A batch of chat messages from the socket, all from the chat with one user.
 */
public class Messages {

    private long userId;
    /**
     * Kept as received; nothing here replaces a missing list with an empty one.
     */
    private List<Message> messages;

    public long getUserId() {
        return userId;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
