/*
 * A Realm-stored record tying a logged-in user id to the id of another user, plus an ordered list
 * of LocalMessage records. The two-argument constructor sets both ids, builds the string primary
 * key from them and starts an empty message list. Both user ids are indexed for lookup.
 */
package com.cynolia.dkrotracking.model.chat;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Container for the messages exchanges with a given user
 */

public class ChatRoom extends RealmObject {
    @PrimaryKey
    private String id;
    @Index
    private long loggedUserId;
    @Index
    private long userToChat;
    private RealmList<LocalMessage> messages;

    public ChatRoom(long loggedUserId, long userToChat) {
        this.setUserToChat(userToChat);
        this.setLoggedUserId(loggedUserId);
        // The key joins the ids in order, so (7, 42) gives "7-42" while (42, 7) gives "42-7": each
        // direction is a separate room.
        this.setId(String.format("%d-%d", loggedUserId, userToChat));
        this.setMessages(new RealmList<>());
    }

    /**
     * Realm models need a public no-argument constructor; this one leaves id and messages null.
     */
    public ChatRoom() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUserToChat() {
        return userToChat;
    }

    public void setUserToChat(long userToChat) {
        this.userToChat = userToChat;
    }

    public long getLoggedUserId() {
        return loggedUserId;
    }

    public void setLoggedUserId(long loggedUserId) {
        this.loggedUserId = loggedUserId;
    }

    public RealmList<LocalMessage> getMessages() {
        return messages;
    }

    public void setMessages(RealmList<LocalMessage> messages) {
        this.messages = messages;
    }
}
