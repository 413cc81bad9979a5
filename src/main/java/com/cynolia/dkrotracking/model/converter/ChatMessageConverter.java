/*
 * Two one-way copies for chat messages: receivedToLocal turns a socket Message into a
 * LocalMessage, flattening the sender and recipient objects to their ids, and localToUI copies a
 * LocalMessage field by field into a MessageUI with the same id.
 */
package com.cynolia.dkrotracking.model.converter;

import com.cynolia.dkrotracking.model.chat.LocalMessage;
import com.cynolia.dkrotracking.model.chat.MessageUI;
import com.cynolia.dkrotracking.model.socket.receive.Message;

public class ChatMessageConverter
{

    public static LocalMessage receivedToLocal(Message message)
    {
        LocalMessage localMessage = new LocalMessage(message.getId());

        localMessage.setText(message.getText());
        // Sender and recipient must be non-null here, since only their ids are read and kept.
        localMessage.setUserFrom(message.getUserFrom().getId());
        localMessage.setUserTo(message.getUserTo().getId());
        localMessage.setSendDate(message.getSendDate());
        localMessage.setRead(message.isRead());

        return localMessage;
    }

    public static MessageUI localToUI(LocalMessage localMessage)
    {
        MessageUI messageUI = new MessageUI(localMessage.getId());

        messageUI.setText(localMessage.getText());
        messageUI.setUserFrom(localMessage.getUserFrom());
        messageUI.setUserTo(localMessage.getUserTo());
        messageUI.setSendDate(localMessage.getSendDate());
        messageUI.setRead(localMessage.isRead());

        return messageUI;
    }


}
