/*
 * Event object holding one chat room id, which can be read and replaced after construction.
 */
package com.cynolia.dkrotracking.model.bus.messages;

public class ChatListRefresh {
    private long chatRoomId;

    public ChatListRefresh(long chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public long getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(long chatRoomId) {
        this.chatRoomId = chatRoomId;
    }
}
