/*
 * A Realm-stored chat message keyed by a numeric id, with text, sender and recipient ids, an
 * indexed send date and an indexed read flag. Messages are held in ChatRoom lists, and Realm fills
 * the rooms backlink with those rooms.
 */
package com.cynolia.dkrotracking.model.chat;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class LocalMessage extends RealmObject {

    @PrimaryKey
    private long id;
    private String text;
    private long userTo;
    private long userFrom;
    @Index
    private Date sendDate;
    @Index
    private Boolean isRead;

    @LinkingObjects("messages")
    private final RealmResults<ChatRoom> rooms = null;

    public LocalMessage() {
    }

    /**
     * Sets only the key; text, date and read flag stay null and both user ids stay 0 until set.
     */
    public LocalMessage(long id) {
        setId(id);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getUserTo() {
        return userTo;
    }

    public void setUserTo(long userTo) {
        this.userTo = userTo;
    }

    public long getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(long userFrom) {
        this.userFrom = userFrom;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public RealmResults<ChatRoom> getRooms() {
        return rooms;
    }
}
