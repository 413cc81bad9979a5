/*
 * Marker object with no fields; only its type carries meaning.
 */
package com.cynolia.dkrotracking.model.bus.messages;

public class ChatMessageRefresh {

    public ChatMessageRefresh() {
    }
}
