/*
 * Declares getter and setter pairs for a chat message's stored fields, which Realm's proxy class
 * implements over the message's row.
 */
package io.realm;

import com.cynolia.dkrotracking.model.chat.ChatRoom;

import java.util.Date;

public interface com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$userFrom();
    public void realmSet$userFrom(long value);
    public long realmGet$userTo();
    public void realmSet$userTo(long value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public Date realmGet$sendDate();
    public void realmSet$sendDate(Date value);
    /**
     * The boxed Boolean lets the read flag hold null, unlike the primitive id and user fields.
     */
    public Boolean realmGet$isRead();
    public void realmSet$isRead(Boolean value);
    /**
     * There is only a getter: the rooms come back as a query result of chat rooms and cannot be
     * assigned through this interface.
     */
    public RealmResults<ChatRoom> realmGet$rooms();
}
