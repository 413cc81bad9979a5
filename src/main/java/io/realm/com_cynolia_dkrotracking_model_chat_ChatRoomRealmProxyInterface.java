/*
 * Declares getter and setter pairs for a chat room's stored fields, which Realm's proxy class
 * implements to read and write the room's row.
 */
package io.realm;

import com.cynolia.dkrotracking.model.chat.LocalMessage;

public interface com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$loggedUserId();
    public void realmSet$loggedUserId(long value);
    public long realmGet$userToChat();
    public void realmSet$userToChat(long value);
    public RealmList<LocalMessage> realmGet$messages();
    public void realmSet$messages(RealmList<LocalMessage> value);
}
