package com.cynolia.dkrotracking.model.socket.receive;

import com.cynolia.dkrotracking.model.ChatUser;

import java.util.Date;

/**
 * A chat message as the socket sends it; sender and recipient come as user objects.
 */
public class Message {

    private long id;
    private String text;
    /**
     * Sender and recipient arrive as full user objects; MessageUI keeps only their ids.
     */
    private ChatUser userFrom;
    private ChatUser userTo;
    private Date sendDate;
    private boolean isRead;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public ChatUser getUserFrom() {
        return userFrom;
    }

    public ChatUser getUserTo() {
        return userTo;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public boolean isRead() {
        return isRead;
    }
}
