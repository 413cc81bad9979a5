/*
 * Keeps one socket.io connection to the chat server for the signed-in user and stores incoming
 * messages locally through ChatRoomDS. On connect the user token is sent with "user connect".
 * connectToChat then joins a room per peer with "chat connect". The "chat connect ok" reply
 * records the room and requests messages with "chat sync". Replies arriving as "chat messages" or
 * "new message" are written to the store, and ChatMessageRefresh and ChatListRefresh are posted on
 * the EventBus. The chatRooms set is shared by the listeners and the public methods and gates
 * sendMessage; it is emptied on every connect, so rooms must be joined again after a reconnection.
 */
package com.cynolia.dkrotracking.manager;

import android.location.Location;

import com.cynolia.dkrotracking.datasource.database.ChatRoomDS;
import com.cynolia.dkrotracking.datasource.network.RetrofitProvider;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.ChatUser;
import com.cynolia.dkrotracking.model.bus.messages.ChatListRefresh;
import com.cynolia.dkrotracking.model.bus.messages.ChatMessageRefresh;
import com.cynolia.dkrotracking.model.bus.messages.UserConnected;
import com.cynolia.dkrotracking.model.chat.ChatRoom;
import com.cynolia.dkrotracking.model.chat.ChatRoomUI;
import com.cynolia.dkrotracking.model.socket.receive.Message;
import com.cynolia.dkrotracking.model.socket.receive.Messages;
import com.cynolia.dkrotracking.view.GPSWatcher;
import com.google.gson.JsonSyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatManager {

    /**
     * Shared manager; getInstance replaces it whenever its socket field is null.
     */
    private static ChatManager instance;

    private ChatUser connectedUser;
    /**
     * Ids of rooms joined on the current connection, formatted as "ownId-peerId"; own id 5 with
     * peer 12 gives "5-12".
     */
    private Set<String> chatRooms = new HashSet<>();
    private ChatRoomDS chatRoomDS;
    private Socket socket;

    public static ChatManager getInstance() {
        // A null socket, left by disconnect() or by an unparseable URL in the constructor, also
        // triggers a rebuild from the session's current user id and token.
        if (instance == null || instance.socket == null) {
            ChatUser connectedUser = new ChatUser();
            connectedUser.setId(SessionHelper.getUserId());
            connectedUser.setToken(SessionHelper.getToken());
            instance = new ChatManager(connectedUser);
        }
        return instance;
    }

    /**
     * After this call the next getInstance builds a new manager with a new socket.
     */
    public static void clearInstance() {
        if (instance != null &&
                instance.socket != null) {
            // Dropped from the instance first, so that its disconnect listener does not connect it
            // again.
            Socket socket = instance.socket;
            instance.socket = null;
            socket.disconnect();
            socket.close();
        }
        instance = null;
    }

    /**
     * If the URL cannot be parsed, the exception is dropped and socket stays null, so getInstance
     * builds another manager on its next call.
     */
    private ChatManager(ChatUser user) {
        try {
            chatRoomDS = new ChatRoomDS();
            connectedUser = user;
            // Both factories are set globally on IO before IO.socket, so the socket created next
            // uses this client.
            IO.setDefaultOkHttpCallFactory(RetrofitProvider.getSocketOkHttpClient());
            IO.setDefaultOkHttpWebSocketFactory(RetrofitProvider.getSocketOkHttpClient());
            socket = IO.socket(System.getProperty("dkro.socket.url", "https://notification.chat-server.example:1337"));
            addListeners();
            // The connection timeout is given in milliseconds.
            socket.io().timeout(1000);
        } catch (URISyntaxException ignored) {
        }
    }

    private void addListeners(){
        socket.on(Socket.EVENT_CONNECT,
                args -> {
                    // Rooms from an earlier connection are forgotten, and the stored token is
                    // registered again on the new connection.
                    chatRooms = new HashSet<>();
                    connectUser(connectedUser.getToken());
                    EventBus.getDefault().post(SocketEvent.CONNECTED);
                }).on(Socket.EVENT_CONNECT_ERROR,
                args -> {
                    EventBus.getDefault().post(SocketEvent.CONNECTION_ERROR);
                    // Reconnects at once; the null check stops the loop once clearInstance or
                    // disconnect has removed the socket.
                    if (socket != null) {
                        socket.connect();
                    }
                }).on(Socket.EVENT_DISCONNECT,
                args -> {
                    EventBus.getDefault().post(SocketEvent.DISCONNECTED);
                    if (socket != null) {
                        socket.connect();
                    }
                }).on(ChatConnectListener.EVENT, new ChatConnectListener())
                .on(UserConnectListener.EVENT, new UserConnectListener())
                .on(ChatMessageListener.EVENT, new ChatMessageListener())
                .on(NewMessageListener.EVENT, new NewMessageListener());
    }

    /**
     * On a new non-null token while connected, only disconnect is called; the disconnect listener
     * reconnects, and the connect listener then sends the new token. A null or unchanged token
     * just makes sure a connection is open.
     */
    public void connectWithUser(String token) {
        if (token != null && !token.equals(connectedUser.getToken())) {
            connectedUser.setToken(token);
            if (socket.connected()) {
                socket.disconnect();
            } else {
                socket.connect();
            }
        } else if (!socket.connected()) {
            socket.connect();
        }
    }

    /**
     * Leaving socket null makes getInstance replace this manager on its next call.
     */
    public void disconnect() {
        if (socket.connected()) {
            socket.disconnect();
        }
        socket = null;
    }

    /**
     * The server's acknowledgement arrives as "user connect ok" and is handled by
     * UserConnectListener.
     */
    public void connectUser(String token) {
        try {
            JSONObject connectUser = new JSONObject();
            connectUser.put("token", token);
            emit(ServerEvents.USER_CONNECT, connectUser);
        } catch (JSONException ignored) {
        }
    }

    private class UserConnectListener implements Emitter.Listener {
        private static final String EVENT = "user connect ok";

        @Override
        public void call(Object... args) {
            // Rooms are cleared again so that each room is joined under the user the server has
            // just confirmed.
            chatRooms.clear();
            EventBus.getDefault().post(new UserConnected());
        }
    }

    /**
     * When not connected, this only starts connecting and joins nothing, so the caller has to call
     * again once connected. A room not yet joined is requested with "chat connect"; a room already
     * joined gets a refresh event and a sync starting from the newest stored message.
     */
    public void connectToChat(long userId) {
        if (!socket.connected()) {
            socket.connect();
        } else {
            String chatId = String.format("%d-%d", connectedUser.getId(), userId);
            if (!chatRooms.contains(chatId)) {
                try {
                    JSONObject connectChat = new JSONObject();
                    connectChat.put("userId", userId);
                    emit(ServerEvents.CHAT_CONNECT, connectChat);
                } catch (JSONException ignored) {
                }
            } else {
                EventBus.getDefault().post(new ChatMessageRefresh());
                syncChat(userId, DateHelper.formatAsSocketTimestamp(chatRoomDS.findLastMessageFromChatRoom(connectedUser.getId(), userId)));
            }
        }
    }

    private class ChatConnectListener implements Emitter.Listener {
        private static final String EVENT = "chat connect ok";
        @Override
        public void call(Object... args) {
            // The first argument is expected to be a JSONObject carrying userId; a missing or
            // non-numeric userId ends the call through the ignored JSONException.
            JSONObject data = (JSONObject) args[0];
            try {
                long userId = data.getLong("userId");
                String chatId = String.format("%d-%d", connectedUser.getId(), userId);
                if (!chatRooms.contains(chatId)) {
                    chatRooms.add(chatId);
                }
                // A peer with no local room gets one first, and the sync runs only after the
                // insert completes, with a null timestamp. JSONObject.put with a null value
                // removes the key, so the request then carries no lastMessageTimestamp.
                if (chatRoomDS.find(connectedUser.getId(), userId) == null) {
                    chatRoomDS.add(new ChatRoom(connectedUser.getId(), userId)).subscribe(() -> syncChat(userId, null));
                } else {
                    syncChat(userId, DateHelper.formatAsSocketTimestamp(chatRoomDS.findLastMessageFromChatRoom(connectedUser.getId(), userId)));
                }
            } catch (JSONException e) {
            }
        }
    }

    public void syncChat(long userId, String lastMessageTimestamp) {
        try {
            JSONObject syncChat = new JSONObject();
            syncChat.put("userId", userId);
            syncChat.put("lastMessageTimestamp", lastMessageTimestamp);
            emit(ServerEvents.CHAT_SYNC, syncChat);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Asks for messages older than the oldest stored one, using that message's date formatted as a
     * socket timestamp.
     */
    public void chatHistory(long userId) {
        try {
            JSONObject chatHistory = new JSONObject();
            chatHistory.put("userId", userId);
            chatHistory.put("firstMessageTimestamp", DateHelper.formatAsSocketTimestamp(chatRoomDS.findFirstMessageFromChatRoom(connectedUser.getId(), userId)));
            emit(ServerEvents.CHAT_HISTORY, chatHistory);
        } catch (JSONException ignored) {
        }
    }


    /**
     * Returns true only when the socket is connected and the room with toUserId has been joined.
     * Otherwise nothing is sent and it returns false. The last known GPS position is attached as
     * lat and lon when one exists.
     */
    public boolean sendMessage(long toUserId, String message, String clientGuid) {
        String chatId = String.format("%d-%d", connectedUser.getId(), toUserId);
        if (socket != null && socket.connected() && chatRooms.contains(chatId)) {
            try {
                JSONObject json = new JSONObject();
                json.put("userId", toUserId);
                json.put("clientGuid", clientGuid);
                json.put("message", message);
                Location location = GPSWatcher.getPreviousBestLocation();
                if (location != null) {
                    json.put("lat", location.getLatitude());
                    json.put("lon", location.getLongitude());
                }
                emit(ServerEvents.SEND_MESSAGE, json);
            } catch (JSONException ignored) {
            }
            return true;
        }
        return false;
    }

    /**
     * Sends the message id to the server and also marks the room's messages as read in the local
     * store.
     */
    public void readMessage(long userId, long messageID) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("id", messageID);
            emit(ServerEvents.READ_MESSAGE, json);
            chatRoomDS.updateReadMessages(connectedUser.getId(), userId);
        } catch (JSONException ignored) {
        }
    }

    private class NewMessageListener implements Emitter.Listener {
        private static final String EVENT = "new message";
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            Message message = JsonHelper.gsonNewInstance().fromJson(data.toString(), Message.class);
            // The peer is whichever side is not the connected user. With own id 5, a message from
            // 5 to 12 and a message from 12 to 5 both give 12.
            long remoteUserId = message.getUserFrom().getId() == connectedUser.getId() ? message.getUserTo().getId() : message.getUserFrom().getId();
            // Refresh events are posted only after the store insert completes, so listeners read
            // the new message.
            chatRoomDS.addMessageToChatRoom(message, connectedUser.getId(), remoteUserId)
                    .subscribe(() -> {
                        EventBus.getDefault().post(new ChatMessageRefresh());
                        EventBus.getDefault().post(new ChatListRefresh(remoteUserId));
                    });
        }
    }

    private class ChatMessageListener implements Emitter.Listener {

        private static final String EVENT = "chat messages";
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                // A payload that Gson cannot parse is dropped without storing anything or posting
                // events.
                Messages messages = JsonHelper.gsonNewInstance().fromJson(data.toString(), Messages.class);
                chatRoomDS.addMessages(connectedUser.getId(), messages).subscribe(() -> {
                    EventBus.getDefault().post(new ChatMessageRefresh());
                    EventBus.getDefault().post(new ChatListRefresh(messages.getUserId()));
                });
            } catch (JsonSyntaxException ignored) {
            }
        }
    }

    /**
     * Silently does nothing when the socket has been removed.
     */
    private void emit(String event, Object... args) {
        if (socket != null) {
            socket.emit(event, args);
        }
    }

    public ChatRoomUI getChatRoom(long userIdTo) {
        return chatRoomDS.find(connectedUser.getId(), userIdTo);
    }

    public long getUnreadCountFromChatRoom(long roomId) {
        return chatRoomDS.getUnreadCount(connectedUser.getId(), roomId);
    }

    public long getUnreadCount() {
        return chatRoomDS.getUnreadCount(connectedUser.getId());
    }

    public Date getLastRoomMessageDate(long id) {
        return chatRoomDS.findLastMessageFromChatRoom(connectedUser.getId(), id);
    }

    public boolean isEmpty() {
        return chatRoomDS.isEmpty();
    }

    /**
     * Names of the events this manager emits to the server.
     */
    @interface ServerEvents {
        String USER_CONNECT = "user connect";
        String CHAT_CONNECT = "chat connect";
        String CHAT_SYNC = "chat sync";
        String CHAT_HISTORY = "chat history";
        String SEND_MESSAGE = "send message";
        String READ_MESSAGE = "read messages";
    }

    /**
     * Connection states posted on the EventBus by the connect, disconnect and connect-error
     * listeners.
     */
    public @interface SocketEvent {
        String CONNECTED = "connected";
        String DISCONNECTED = "disconnected";
        String CONNECTION_ERROR = "connectionerror";
    }
}
