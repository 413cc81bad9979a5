/*
 * Declares a chat view that adds only message-field clearing to BaseView, and a presenter that
 * sends text, reads a MessageUI, reconnects, fetches history and returns the ChatRoomUI.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.chat.ChatRoomUI;
import com.cynolia.dkrotracking.model.chat.MessageUI;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

public interface ChatContract {

    interface ChatView extends BaseView {

        void clearMessageField();
    }

    interface Presenter extends BasePresenter {

        void sendMessage(String messageContent);

        void readMessage(MessageUI message);

        void reconnect();

        void fetchHistory();

        ChatRoomUI getChatRoom();
    }
}
