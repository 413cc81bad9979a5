/*
 * Connects the chat screen to a conversation with one person through the shared `ChatManager`
 * instance, keyed on that person's user id. Every action (connect, reconnect, send, mark read,
 * history, room lookup) passes `to.getUserId()`, and results come back through the manager rather
 * than through this class, except for the send result.
 */
package com.cynolia.dkrotracking.view.presenter;

import android.widget.Toast;

import com.cynolia.dkrotracking.manager.ChatManager;
import com.cynolia.dkrotracking.model.Person;
import com.cynolia.dkrotracking.model.chat.ChatRoomUI;
import com.cynolia.dkrotracking.model.chat.MessageUI;
import com.cynolia.dkrotracking.view.contract.ChatContract;

import java.util.UUID;

public class ChatPresenter implements ChatContract.Presenter {

    ChatContract.ChatView view;
    Person to;
    ChatManager chatManager;

    public ChatPresenter(ChatContract.ChatView view, Person to) {
        this.view = view;
        this.to = to;
        this.chatManager = ChatManager.getInstance();
    }

    @Override
    public void subscribe() {
        // `subscribe` and `reconnect` make the same call, so connecting a second time is left to
        // the manager.
        chatManager.connectToChat(to.getUserId());
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void reconnect() {
        chatManager.connectToChat(to.getUserId());
    }

    @Override
    public void sendMessage(String content) {
        // Each message gets a new random UUID string as its third argument; on a `true` result the
        // input is cleared, otherwise a short toast reports the failure.
        if (chatManager.sendMessage(
                to.getUserId(),
                content,
                UUID.randomUUID().toString()
        )) {
            view.clearMessageField();
        } else {
            Toast.makeText(view.getContext(), "Não foi possível enviar a mensagem", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void readMessage(MessageUI message) {

        // Only messages with an id above zero are reported as read; ids of zero or below are
        // skipped.
        if (message.getId() > 0) {
            chatManager.readMessage(
                    to.getUserId(),
                    message.getId()
            );
        }
    }

    @Override
    public ChatRoomUI getChatRoom() {
        return chatManager.getChatRoom(to.getUserId());
    }

    @Override
    public void fetchHistory() {
        chatManager.chatHistory(to.getUserId());
    }
}
